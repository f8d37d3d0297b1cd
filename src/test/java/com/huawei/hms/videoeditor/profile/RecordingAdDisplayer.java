/*
 * Records each ad load that the app sends through the shared ad manager, as a "kind:adUnitId"
 * string and, for banner and express ads, the container view, then passes the call on to
 * PlainAdDisplayer. register writes a config with slots 1 to 3 enabled into the config manager's
 * singleton and installs a new displayer in the ad manager. unregister clears both. Because both
 * are static, every register needs a later unregister.
 */
package com.huawei.hms.videoeditor.profile;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.event.PlainAdDisplayer;

/** The ad platform stand-in, noting each ad it is asked to load ("kind:adUnitId") and where. */
class RecordingAdDisplayer extends PlainAdDisplayer {
    /**
     * Entries are appended in call order, so tests read the last element to get the most recent
     * request.
     */
    final List<String> loads = new ArrayList<>();
    /**
     * Only banner and express loads add a container, so its indices stop lining up with loads once
     * other kinds are requested.
     */
    final List<ViewGroup> containers = new ArrayList<>();

    /** A registered displayer with ids "banner", "express", ... and a config whose slots 1-3 are on. */
    static RecordingAdDisplayer register(Activity activity) {
        AppConfigManager.AppConfig config = new AppConfigManager.AppConfig();
        // Slots 1, 2 and 3 each get an enabled entry of type 1, and any other slot stays absent
        // from the map.
        for (int slot = 1; slot <= 3; slot++) {
            AppConfigManager.AFTConfig aft = new AppConfigManager.AFTConfig();
            aft.enable = true;
            aft.type = 1;
            config.aftConfigs.put(slot, aft);
        }
        // The config goes straight into the manager singleton, replacing whatever config the app
        // held.
        AppConfigManager.AppConfigManagerHolder.sManager.appConfig = config;
        RecordingAdDisplayer displayer = new RecordingAdDisplayer();
        // Each ad unit id is the kind's own name, so a recorded "express:express" means the
        // express slot used its configured id.
        displayer.initAd(activity, new AppConfigManager.ADConfig("app", "splash", "banner", "express",
                "interstitial", "fullVideo", "rewardVideo"));
        // From here on every ad request in the process reaches this displayer until unregister
        // runs.
        stark.common.basic.event.AdManager.Holder.INSTANCE.adDisplayer = displayer;
        return displayer;
    }

    @Override
    public void loadBannerAd(Activity activity, String adUnitId, ViewGroup container, float width, float height) {
        loads.add("banner:" + adUnitId);
        containers.add(container);
        // The call is recorded before delegating, so it is noted even if the parent's load throws.
        super.loadBannerAd(activity, adUnitId, container, width, height);
    }

    @Override
    public void loadExpressAd(Activity activity, String adUnitId, ViewGroup container, float width, float height, AdCallback callback) {
        loads.add("express:" + adUnitId);
        containers.add(container);
        super.loadExpressAd(activity, adUnitId, container, width, height, callback);
    }

    @Override
    public void loadInterstitialAd(Activity activity, String adUnitId, AdCallback callback) {
        loads.add("interstitial:" + adUnitId);
        super.loadInterstitialAd(activity, adUnitId, callback);
    }

    @Override
    public void loadFullVideoAd(Activity activity, String adUnitId, AdCallback callback) {
        loads.add("fullVideo:" + adUnitId);
        super.loadFullVideoAd(activity, adUnitId, callback);
    }

    @Override
    public void loadRewardVideoAd(Activity activity, String adUnitId, AdCallback callback) {
        loads.add("rewardVideo:" + adUnitId);
        super.loadRewardVideoAd(activity, adUnitId, callback);
    }

    /** Puts the app back to no config and the do-nothing handler. */
    static void unregister() {
        // Clearing the config and installing an anonymous AdEventHandler with no overrides undoes
        // both changes register made.
        AppConfigManager.AppConfigManagerHolder.sManager.appConfig = null;
        stark.common.basic.event.AdManager.Holder.INSTANCE.adDisplayer = new stark.common.basic.event.AdEventHandler() {
        };
    }
}
