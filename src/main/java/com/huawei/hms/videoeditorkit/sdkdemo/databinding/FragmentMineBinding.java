package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for fragment_mine bindings: the banner container and the profile entries.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  public final ImageView ivAbout;
  public final ImageView ivFeedback;
  public final ImageView ivPolicy;
  public final ImageView ivSetting;
  public final RelativeLayout rlContainer;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAbout, ImageView ivFeedback, ImageView ivPolicy, ImageView ivSetting,
      RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAbout = ivAbout;
    this.ivFeedback = ivFeedback;
    this.ivPolicy = ivPolicy;
    this.ivSetting = ivSetting;
    this.rlContainer = rlContainer;
  }
}
