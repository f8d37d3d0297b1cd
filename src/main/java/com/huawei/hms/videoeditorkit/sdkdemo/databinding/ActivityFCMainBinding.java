/*
 * Abstract ViewDataBinding that holds three radio buttons, their RadioGroup and a RelativeLayout
 * as final fields, and passes the binding component, root view and local field count to the base
 * class.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFCMainBinding extends ViewDataBinding {
  public final RadioButton rb1;
  public final RadioButton rb2;
  public final RadioButton rb3;
  public final RadioGroup rg;
  public final RelativeLayout rlFragment;

  /**
   * The three RadioButton arguments share a type, so their order decides which field gets which
   * button.
   */
  public ActivityFCMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rb1, RadioButton rb2, RadioButton rb3, RadioGroup rg,
      RelativeLayout rlFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rg = rg;
    this.rlFragment = rlFragment;
  }
}
