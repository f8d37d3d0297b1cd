/*
 * Abstract ViewDataBinding that holds five non-null final views: an ImageView, a FrameLayout
 * container, top and bottom RelativeLayouts, and a SubsamplingScaleImageView, which displays large
 * images in tiles.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class SubsamplingImageBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final FrameLayout frameContainer;
  @NonNull
  public final RelativeLayout topLayout;
  @NonNull
  public final RelativeLayout bottomLayout;
  @NonNull
  public final SubsamplingScaleImageView subsamplingImageView;

  /**
   * The two RelativeLayout arguments share a type, so topLayout and bottomLayout must be passed in
   * this order; the base constructor first receives the component, root view and local field
   * count.
   */
  public SubsamplingImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout frameContainer, RelativeLayout topLayout,
      RelativeLayout bottomLayout, SubsamplingScaleImageView subsamplingImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.frameContainer = frameContainer;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.subsamplingImageView = subsamplingImageView;
  }
}
