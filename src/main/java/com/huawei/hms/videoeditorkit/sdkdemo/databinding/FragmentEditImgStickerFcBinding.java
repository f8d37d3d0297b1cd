/*
 * Holds the sticker panel's list and its six tab labels, each stored once by the constructor from
 * views a subclass has found.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for fragment_edit_img_sticker_fc bindings: the sticker list and its six tabs, tvTab1 the first.
 */
public abstract class FragmentEditImgStickerFcBinding extends ViewDataBinding {
  public final RecyclerView rvSticker;
  public final TextView tvTab1;
  public final TextView tvTab2;
  public final TextView tvTab3;
  public final TextView tvTab4;
  public final TextView tvTab5;
  public final TextView tvTab6;

  /**
   * The six TextView parameters share one type, so swapped arguments still compile; a subclass
   * must pass tvTab1 to tvTab6 in order.
   */
  public FragmentEditImgStickerFcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSticker, TextView tvTab1, TextView tvTab2, TextView tvTab3, TextView tvTab4,
      TextView tvTab5, TextView tvTab6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSticker = rvSticker;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTab4 = tvTab4;
    this.tvTab5 = tvTab5;
    this.tvTab6 = tvTab6;
  }
}
