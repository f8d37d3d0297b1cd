// Stands in for the ad platforms' SDKs (Kuaishou, GroMore, Baidu), which are not rebuilt: it keeps the
// config it is given, shows no ad, and reports each ad finished at once so every screen goes on.
package stark.common.core.event;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import stark.common.core.appconfig.AppConfigManager;

public class PlainAdDisplayer extends AdDisplayer {

    @Override
    public void initAd(Context context, AppConfigManager.ADConfig adConfig) {
        this.adConfig = adConfig;
        initialized = true;
    }

    @Override
    public void loadBannerAd(Activity activity, String adUnitId, ViewGroup container, float width, float height) {
    }

    @Override
    public void loadExpressAd(Activity activity, String adUnitId, ViewGroup container, float width, float height, AdCallback callback) {
        finish(callback);
    }

    @Override
    public void loadInterstitialAd(Activity activity, String adUnitId, AdCallback callback) {
        finish(callback);
    }

    @Override
    public void loadFullVideoAd(Activity activity, String adUnitId, AdCallback callback) {
        finish(callback);
    }

    @Override
    public void loadRewardVideoAd(Activity activity, String adUnitId, AdCallback callback) {
        finish(callback);
    }

    private static void finish(AdCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    /** The platforms' splash ads: none is shown, the splash finishes at once. */
    public static class Splash implements stark.common.core.splash.SplashCallback {
        @Override
        public void loadSplash(Activity activity, ViewGroup container, String splashId, Runnable onFinish) {
            onFinish.run();
        }
    }
}
