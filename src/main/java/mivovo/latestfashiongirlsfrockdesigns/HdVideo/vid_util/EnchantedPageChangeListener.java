package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util;

import android.support.v4.view.ViewPager;
import android.view.View;

class EnchantedPageChangeListener implements ViewPager.OnPageChangeListener {
    final vid_EnchantedViewPager pager;

    EnchantedPageChangeListener(vid_EnchantedViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionOffset >= 0 && positionOffset <= 1) {
            View currentView = pager.findViewWithTag("ENCHANTED_VIEWPAGER_POSITION" + position);
            if (currentView != null) {
                if (pager.paddingApplied) {
                    currentView.setScaleY(1 - (positionOffset * 0.100000024F));
                    currentView.setScaleX(1 - (positionOffset * 0.100000024F));
                }
                if (pager.enchantEnabled) {
                    currentView.setAlpha(1 - positionOffset * 0.5F);
                }
            }
            View nextView = pager.findViewWithTag("ENCHANTED_VIEWPAGER_POSITION" + (position + 1));
            if (nextView != null) {
                if (pager.paddingApplied) {
                    nextView.setScaleY(0.9F + (positionOffset * 0.100000024F));
                    nextView.setScaleX(0.9F + (positionOffset * 0.100000024F));
                }
                if (pager.enchantEnabled) {
                    nextView.setAlpha(0.5F + (positionOffset * 0.5F));
                }
            }
            View prevView = pager.findViewWithTag("ENCHANTED_VIEWPAGER_POSITION" + (position - 1));
            if (prevView != null) {
                if (pager.paddingApplied) {
                    prevView.setScaleY(0.9F + (positionOffset * 0.100000024F));
                    prevView.setScaleX(0.9F + (positionOffset * 0.100000024F));
                }
                if (pager.enchantEnabled) {
                    prevView.setAlpha(0.5F + (positionOffset * 0.5F));
                }
            }
            View afterNextView = pager.findViewWithTag("ENCHANTED_VIEWPAGER_POSITION" + (position + 2));
            if (afterNextView != null) {
                if (pager.paddingApplied) {
                    afterNextView.setScaleY(0.9F);
                    afterNextView.setScaleX(0.9F);
                }
                if (pager.enchantEnabled) {
                    afterNextView.setAlpha(0.5F);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }
}
