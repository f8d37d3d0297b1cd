package stark.common.core.splash;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * An ad platform's splash ad: loads the ad with the given id into the container and calls onFinish
 * once it is over or could not be shown.
 */
public interface SplashCallback {
    void loadSplash(Activity activity, ViewGroup container, String splashId, Runnable onFinish);
}
