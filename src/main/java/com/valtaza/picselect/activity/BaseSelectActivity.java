/*
 * Gives the picker screens one shared, non-cancelable loading dialog, which is built lazily when
 * shown and thrown away when hidden.
 */
package com.valtaza.picselect.activity;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import queek.huazhi.magic.R;

/**
 * Base of the picker screens: a modal loading dialog while the media loads.
 */
public class BaseSelectActivity extends FragmentActivity {
    private Dialog loadingDialog;

    public void showLoadingDialog() {
        // A second show before any hide reuses the same dialog, so the calls never stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(R.layout.dialog_select_loading);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // After this, the next show builds a fresh dialog; hiding when nothing is shown does
            // nothing.
            loadingDialog = null;
        }
    }
}
