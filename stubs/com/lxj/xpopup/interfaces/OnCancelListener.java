// Stands in for XPopup (not served on Maven Central): the cancel listener of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
