/*
 * Base class for image-edit panels: onCreate stores the hosting activity, cast to ImgEditActivity,
 * so subclasses reach its shared image view and main bitmap, and each panel must implement onShow
 * and backToMain.
 */
package com.huawei.hms.videoeditor.home.imageedit;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelFragment;

public abstract class BaseEditFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {
    public ImgEditActivity mImgEditActivity;

    public abstract void backToMain();

    public abstract void onShow();

    /**
     * Fragment initial
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mImgEditActivity = (ImgEditActivity) getActivity();
    }

}
