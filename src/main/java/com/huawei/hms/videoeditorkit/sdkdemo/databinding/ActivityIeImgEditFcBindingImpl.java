/*
 * Binds a layout with no data variables: a root LinearLayout, a FrameLayout without an id, and
 * seventeen views with ids, among them crop, rotate, paint, mosaic, sticker and zoom image views.
 * All are looked up once by mapBindings in the constructor. After that the only state is the dirty
 * flag, which invalidateAll sets and executeBindings clears under the binding's lock.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.CustomPaintView;
import com.valtaza.imgedit.view.MosaicPaintView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public class ActivityIeImgEditFcBindingImpl extends ActivityIeImgEditFcBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids start at slot 2 because slots 0 and 1 hold the root and the FrameLayout without an id,
    // which mapBindings finds by their tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.container_redo_undo, 2);
    sViewsWithIds.put(queek.huazhi.magic.R.id.fl_tb_container, 3);
    sViewsWithIds.put(queek.huazhi.magic.R.id.imageViewTouch, 4);
    sViewsWithIds.put(queek.huazhi.magic.R.id.stickerView, 5);
    sViewsWithIds.put(queek.huazhi.magic.R.id.cropImgView, 6);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rotateImgView, 7);
    sViewsWithIds.put(queek.huazhi.magic.R.id.txtStickerView, 8);
    sViewsWithIds.put(queek.huazhi.magic.R.id.customPaintView, 9);
    sViewsWithIds.put(queek.huazhi.magic.R.id.mosaicPaintView, 10);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ll_func, 11);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rv_func, 12);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ll_edit, 13);
    sViewsWithIds.put(queek.huazhi.magic.R.id.fl_fragment_container, 14);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rl_bottom_bar, 15);
    sViewsWithIds.put(queek.huazhi.magic.R.id.iv_cancel, 16);
    sViewsWithIds.put(queek.huazhi.magic.R.id.tv_title, 17);
    sViewsWithIds.put(queek.huazhi.magic.R.id.iv_apply, 18);
  }
  @NonNull
  public final LinearLayout mboundView0;
  @NonNull
  public final FrameLayout mboundView1;

  public long mDirtyFlags = -1L;

  public ActivityIeImgEditFcBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // 19 slots, 0 and 1 plus ids 2 to 18; a smaller count would put bindings[18] out of range.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private ActivityIeImgEditFcBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 is passed as a plain View, so any view type may stand at that id; each other cast
    // must match the layout's view type or the constructor throws ClassCastException.
    super(bindingComponent, root, 0, (View) bindings[2], (CropImageView) bindings[6], (CustomPaintView) bindings[9], (FrameLayout) bindings[14], (FrameLayout) bindings[3], (ImageViewTouch) bindings[4], (ImageView) bindings[18], (ImageView) bindings[16], (LinearLayout) bindings[13], (LinearLayout) bindings[11], (MosaicPaintView) bindings[10], (RelativeLayout) bindings[15], (RotateImageView) bindings[7], (RecyclerView) bindings[12], (StickerView) bindings[5], (TextView) bindings[17], (TextStickerView) bindings[8]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 1 is kept only in this class; the superclass gets no reference to it.
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and asks for a first bind pass, so hasPendingBindings is true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
