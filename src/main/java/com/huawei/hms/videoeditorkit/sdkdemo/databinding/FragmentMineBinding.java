/*
 * Holds the views of the fragment_mine layout as final public fields, set once by a constructor
 * that a concrete binding calls with views it has already found; the remaining arguments go
 * unchanged to ViewDataBinding.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.view.View;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for fragment_mine bindings: the banner container and the profile entries.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  public final TextView ivAbout;
  public final TextView ivFeedback;
  public final TextView ivPolicy;
  public final TextView ivSetting;
  public final RelativeLayout rlContainer;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; FragmentMineBindingImpl
   * passes 0.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivAbout, TextView ivFeedback, TextView ivPolicy, TextView ivSetting,
      RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAbout = ivAbout;
    this.ivFeedback = ivFeedback;
    this.ivPolicy = ivPolicy;
    this.ivSetting = ivSetting;
    this.rlContainer = rlContainer;
  }
}
