/*
 * Splash screen that picks an ad platform from the remote app config, initializes it and loads the
 * splash ad, then opens the main editor screen. onAppConfig chooses a displayer and a splash
 * callback together, registers both globally, and falls back to an empty ad configuration when
 * none is configured. Once the user agrees to the terms, the application's SDK initialization is
 * triggered.
 */
package com.huawei.hms.videoeditor;

import android.content.Intent;

import queek.huazhi.magic.R;

import stark.ad.gromore.GMSplash;
import stark.ad.gromore.displayer.GMAdDisplayer;
import stark.common.adbd.BDSplash;
import stark.common.adbd.displayer.BDAdDisplayer;
import stark.common.adks.KsSplash;
import stark.common.adks.displayer.KsAdDisplayer;
import stark.common.basic.event.AdManager;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.event.AdDisplayer;
import stark.common.core.splash.ADBaseSplashActivity;
import stark.common.core.splash.Glob;
import stark.common.core.splash.SplashCallback;

public class SplashActivity extends ADBaseSplashActivity {
    /**
     * Non-null once onAppConfig has run; this doubles as the re-entry guard.
     */
    public AppConfigManager.ADConfig config;

    @Override
    public void goToMainActivity() {
        // Only open the main screen when the app is not just returning from the background
        if (!isBackToForeground) {
            startActivity(new Intent(this, FCMainActivity.class));
        }
        super.goToMainActivity();
    }

    @Override
    public int getAgreeType() {
        return 0;
    }

    @Override
    public void onAppConfig(boolean show) {
        // Prevent re-entry from causing repeated initialization
        if (config != null) return;

        AppConfigManager configManager = AppConfigManager.AppConfigManagerHolder.sManager;
        // With no app config, the ad type defaults to 1, which reaches the default branch.
        int adType = configManager.appConfig != null ? configManager.appConfig.ad_type : 1;
        // Pick the ad platform: Kuai Shou, GroMore, or the default one
        AdDisplayer adDisplayer;
        SplashCallback splashCallback;
        // A platform branch is taken only when both its type matches and its config block exists.
        // For example, ad_type 3 with no ksConfig fails both checks and drops to the default
        // branch.
        if ((adType == 3) && (configManager.appConfig != null ? configManager.appConfig.ksConfig : null) != null) {
            config = AppConfigManager.AppConfigManagerHolder.sManager.appConfig.ksConfig;
            adDisplayer = KsAdDisplayer.INSTANCE;
            splashCallback = new KsSplash();
        } else if ((configManager.appConfig != null ? configManager.appConfig.ad_type : 1) == 2 && (configManager.appConfig != null ? configManager.appConfig.gmConfig : null) != null) {
            config = AppConfigManager.AppConfigManagerHolder.sManager.appConfig.gmConfig;
            adDisplayer = GMAdDisplayer.INSTANCE;
            splashCallback = new GMSplash();
        } else {
            // The default branch may still leave config null when adConfig is absent; the fallback
            // below covers that.
            config = AppConfigManager.AppConfigManagerHolder.sManager.appConfig != null ?
                    AppConfigManager.AppConfigManagerHolder.sManager.appConfig.adConfig : null;
            adDisplayer = BDAdDisplayer.INSTANCE;
            splashCallback = new BDSplash();
        }
        if (config == null) {
            // Fall back to an empty ad configuration
            config = new AppConfigManager.ADConfig("", "", "", "", "", "", "");
            config.setLowestSplashId("");
        }
        // The displayer is registered globally and marked uninitialized before initAd runs. Later
        // screens reach it through AdManager, and the splash callback must be in place before
        // loading starts.
        AdManager.Holder.INSTANCE.adDisplayer = adDisplayer;
        adDisplayer.initialized = false;
        Glob.Holder.INSTANCE.splashCallback = splashCallback;
        adDisplayer.initAd(getApplicationContext(), config);
        // Loads the splash ad using the id from the chosen (or empty fallback) configuration.
        loadSplashAd(config.idSplash());
    }

    @Override
    public int getSplashLogoId() {
        return R.mipmap.ic_logo;
    }

    @Override
    public void onUserTermsAgree() {
        // Requires the application object to be an App; any other class throws ClassCastException
        // here.
        super.onUserTermsAgree();
        ((App) getApplication()).initSDK();
    }
}
