/*
 * Abstract ViewDataBinding exposing one final RelativeLayout, container, which is set once in the
 * constructor after the base class receives the component, root view and field count.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
