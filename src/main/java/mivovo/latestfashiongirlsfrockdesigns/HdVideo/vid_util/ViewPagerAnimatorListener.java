package mivovo.latestfashiongirlsfrockdesigns.HdVideo.vid_util;

import android.animation.Animator;

class ViewPagerAnimatorListener implements Animator.AnimatorListener {
    final vid_EnchantedViewPager pager;

    ViewPagerAnimatorListener(vid_EnchantedViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        pager.pageListener.onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
