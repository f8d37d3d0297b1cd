/*
 * Holds the image edit screen's seven ImageView tiles and its container for subclasses that find
 * the views; each field is set once by the constructor.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for fragment_image_edit bindings: the banner container and the seven tool tiles.
 */
public abstract class FragmentImageEditBinding extends ViewDataBinding {
  public final ImageView ivCut;
  public final ImageView ivFilter;
  public final ImageView ivGraffiti;
  public final ImageView ivHue;
  public final ImageView ivJoint;
  public final ImageView ivPaster;
  public final ImageView ivPuzzle;
  public final RelativeLayout rlContainer;

  /**
   * Parameters run in name order with rlContainer last; the seven share the ImageView type, so a
   * subclass that swaps two still compiles and binds the wrong view.
   */
  public FragmentImageEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCut, ImageView ivFilter, ImageView ivGraffiti, ImageView ivHue, ImageView ivJoint,
      ImageView ivPaster, ImageView ivPuzzle, RelativeLayout rlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCut = ivCut;
    this.ivFilter = ivFilter;
    this.ivGraffiti = ivGraffiti;
    this.ivHue = ivHue;
    this.ivJoint = ivJoint;
    this.ivPaster = ivPaster;
    this.ivPuzzle = ivPuzzle;
    this.rlContainer = rlContainer;
  }
}
