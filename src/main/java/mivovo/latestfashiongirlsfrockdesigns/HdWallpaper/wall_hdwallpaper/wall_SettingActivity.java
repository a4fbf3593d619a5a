/*
 * Shows a notification switch and an ad-consent switch. onCreate reads the saved notification flag
 * from WallSettings and builds a ConsentHelper with SettingConsentListener. It then either syncs
 * the consent switch to the consent SDK status or hides the consent row when consent is not
 * required. Each switch's starting state is set before its change listener is attached, and the
 * consent row has its own click listener.
 */
package mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_hdwallpaper;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import mivovo.latestfashiongirlsfrockdesigns.girlskurtidesign.R;

import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.AdManager;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.ConsentHelper;
import mivovo.latestfashiongirlsfrockdesigns.HdWallpaper.wall_utils.WallSettings;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class wall_SettingActivity extends AppCompatActivity {

    WallSettings preferences;

    LinearLayout consentLayout;
    Switch notificationSwitch, consentSwitch;
    Boolean notificationsEnabled = true;
    ConsentHelper consentHelper;

    Toolbar toolbar;

    AdManager adsHelper;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * The switch is checked only for PERSONALIZED; NON_PERSONALIZED and UNKNOWN leave it off. It
     * reads the status on every call, so it can be re-run after consent changes.
     */
    final void syncConsentSwitch(){
        this.consentSwitch.setChecked(ConsentInformation.getInstance(this).getConsentStatus() ==  ConsentStatus.PERSONALIZED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wall_activity_setting);

        preferences = new WallSettings(this);
        // Built without a click listener; here it only styles the window.
        adsHelper = new AdManager(this);

        adsHelper.makeStatusBarTransparent(getWindow());
        adsHelper.applyRtlLayout(getWindow());

        notificationsEnabled = preferences.isNotificationEnabled();

        toolbar = (Toolbar) findViewById(R.id.toolbar_setting);
        toolbar.setTitle(getString(R.string.action_settings));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.consentHelper = new ConsentHelper(this, new SettingConsentListener(this));

        consentLayout = (LinearLayout) findViewById(R.id.ll_consent);

        notificationSwitch = (Switch) findViewById(R.id.switch_noti);
        consentSwitch = (Switch) findViewById(R.id.switch_consent);

        // Syncing before ConsentToggleListener is attached below keeps this setChecked from firing
        // it. When consent is not required, the row is GONE and the switch keeps its layout
        // default.
        if (this.consentHelper.isConsentRequired()) syncConsentSwitch();
        else this.consentLayout.setVisibility(View.GONE);

        // Set before NotificationToggleListener is attached, so loading the saved value triggers
        // no change callback.
        if (notificationsEnabled) notificationSwitch.setChecked(true);
        else notificationSwitch.setChecked(false);

        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));

        consentSwitch.setOnCheckedChangeListener(new ConsentToggleListener(this));

        consentLayout.setOnClickListener(new ConsentRowClickListener(this));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
