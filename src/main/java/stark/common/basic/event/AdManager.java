package stark.common.basic.event;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Holds the one ad handler that the splash registers for the whole app.
 */
public class AdManager {
    public AdEventHandler adDisplayer = new AdEventHandler() {
    };

    public static AdManager getIns() {
        return Holder.INSTANCE;
    }

    public void showBanner(Activity activity, ViewGroup container) {
        adDisplayer.showBanner(activity, container);
    }

    public static class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }
}
