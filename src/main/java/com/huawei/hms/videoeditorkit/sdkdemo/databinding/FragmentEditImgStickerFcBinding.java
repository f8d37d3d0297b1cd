package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for fragment_edit_img_sticker_fc bindings: the sticker list and its six tabs.
 */
public abstract class FragmentEditImgStickerFcBinding extends ViewDataBinding {
  public final RecyclerView a;
  public final TextView b;
  public final TextView c;
  public final TextView d;
  public final TextView e;
  public final TextView f;
  public final TextView g;

  public FragmentEditImgStickerFcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView a, TextView b, TextView c, TextView d, TextView e, TextView f, TextView g) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }
}
