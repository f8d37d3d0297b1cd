/*
 * Confirm action for the dialog built in AdDisplayer.showPageAd. On confirm, it shows the page's
 * configured ad type through the displayer, passing on the caller's callback, and then resets the
 * page state, the same steps the no-dialog path takes.
 */
package stark.common.core.event;

import android.app.Activity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import stark.common.basic.event.AdEventHandler;
import stark.common.core.appconfig.AppConfigManager;

public class ConfirmListener implements OnConfirmListener {

    public final AppConfigManager.PageFFTConfig pageConfig;
    public final AdDisplayer displayer;
    public final Activity activity;
    public final AdEventHandler.AdCallback callback;

    public ConfirmListener(AdDisplayer displayer, Activity act, AppConfigManager.PageFFTConfig pageConfig, AdEventHandler.AdCallback callback) {
        this.displayer = displayer;
        activity = act;
        this.pageConfig = pageConfig;
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        displayer.showAdByType(activity, pageConfig.getADType(), callback);
        pageConfig.resetState();
    }
}
