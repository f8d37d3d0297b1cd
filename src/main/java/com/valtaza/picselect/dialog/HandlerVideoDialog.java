package com.valtaza.picselect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import queek.huazhi.magic.R;

/**
 * Progress of copying the picked items into app storage.
 */
public class HandlerVideoDialog extends Dialog {
    private final ProgressBar progressBar;
    private final TextView tvProgress;

    public HandlerVideoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_handler_video);
        progressBar = findViewById(R.id.progressBar);
        tvProgress = findViewById(R.id.tvProgress);
        setProgress(0, 0);
    }

    /** @param index 0-based index of the item being copied */
    public void setProgress(int percent, int index) {
        progressBar.setProgress(percent);
        tvProgress.setText(getContext().getString(R.string.select_handler_progress, index + 1, percent));
    }
}
