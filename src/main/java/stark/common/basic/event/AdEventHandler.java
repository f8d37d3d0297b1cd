/*
 * Ad hooks with no-op defaults, so an implementation overrides only the calls its platform
 * supports. showBanner delegates to showBannerAd, so overriding showBannerAd covers both. By
 * default showPageAd calls the callback at once, so callers carry on as if an ad had finished.
 */
package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The ad calls the screens make. Each does nothing until an ad platform's handler is registered in
 * AdManager.
 */
public interface AdEventHandler {
    default void showBanner(Activity activity, ViewGroup container) {
        showBannerAd(activity, container);
    }

    default void showNative(Activity activity, ViewGroup container) {
    }

    default void loadEvent1(Activity activity, ViewGroup container) {
    }

    default void showBannerAd(Activity activity, ViewGroup container) {
    }

    default void showAdaptiveBanner(Activity activity, ViewGroup container, float width, float height) {
    }

    default void showBottomBanner(Activity activity, ViewGroup container) {
    }

    default void showExpressBanner(Activity activity, ViewGroup container, float width, float height) {
    }

    default void showExitAd(Activity activity) {
    }

    /**
     * Callers may pass null when they need nothing to run afterwards.
     */
    default void showPageAd(Activity activity, int pageId, AdCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    interface AdCallback {
        void onFinish();
    }
}
