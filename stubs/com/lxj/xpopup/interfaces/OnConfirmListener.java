// Stands in for XPopup (not served on Maven Central): the confirm listener of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
