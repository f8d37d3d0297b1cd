package stark.common.basic.utils;

import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Dismisses the popup on a click, then passes the click on to the listener, if any.
 */
public class ClickDismissListener implements View.OnClickListener {
    private final BasePopupView popup;
    private final View.OnClickListener listener;

    public ClickDismissListener(BasePopupView popup, View.OnClickListener listener) {
        this.popup = popup;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
