/*
 * Abstract ViewDataBinding that exposes fifteen views as non-null final fields: a zoomable touch
 * image view; crop, rotate, paint, mosaic, sticker and text-sticker views; a RecyclerView; apply
 * and cancel image buttons; a title; and several layout containers. The constructor passes the
 * binding component, root view and local field count to ViewDataBinding, then stores fifteen of
 * its view arguments in the fields of the same name.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityIeImgEditFcBinding extends ViewDataBinding {
  /**
   * Because the fields are final, each one refers to the same view for the whole life of the
   * binding and cannot be reassigned after construction.
   */
  @NonNull
  public final View containerRedoUndo;
  @NonNull
  public final CropImageView cropImgView;
  @NonNull
  public final CustomPaintView customPaintView;
  @NonNull
  public final FrameLayout flTbContainer;
  @NonNull
  public final ImageViewTouch imageViewTouch;
  @NonNull
  public final ImageView ivApply;
  @NonNull
  public final ImageView ivCancel;
  @NonNull
  public final LinearLayout llEdit;
  @NonNull
  public final LinearLayout llFunc;
  @NonNull
  public final MosaicPaintView mosaicPaintView;
  @NonNull
  public final RotateImageView rotateImgView;
  @NonNull
  public final RecyclerView rvFunc;
  @NonNull
  public final StickerView stickerView;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextStickerView txtStickerView;

  /**
   * Arguments must follow this exact order, since several share a type, such as the two
   * FrameLayouts and the two LinearLayouts; swapping two of them would compile but bind the wrong
   * view to a field.
   */
  public ActivityIeImgEditFcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View containerRedoUndo, CropImageView cropImgView, CustomPaintView customPaintView,
      FrameLayout flFragmentContainer, FrameLayout flTbContainer,
      ImageViewTouch imageViewTouch, ImageView ivApply, ImageView ivCancel, LinearLayout llEdit,
      LinearLayout llFunc, MosaicPaintView mosaicPaintView, RelativeLayout rlBottomBar,
      RotateImageView rotateImgView, RecyclerView rvFunc, StickerView stickerView,
      TextView tvTitle, TextStickerView txtStickerView) {
    // Java requires the base constructor to run first, so ViewDataBinding is set up before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRedoUndo = containerRedoUndo;
    this.cropImgView = cropImgView;
    this.customPaintView = customPaintView;
    this.flTbContainer = flTbContainer;
    this.imageViewTouch = imageViewTouch;
    this.ivApply = ivApply;
    this.ivCancel = ivCancel;
    this.llEdit = llEdit;
    this.llFunc = llFunc;
    this.mosaicPaintView = mosaicPaintView;
    this.rotateImgView = rotateImgView;
    this.rvFunc = rvFunc;
    this.stickerView = stickerView;
    this.tvTitle = tvTitle;
    this.txtStickerView = txtStickerView;
  }
}
