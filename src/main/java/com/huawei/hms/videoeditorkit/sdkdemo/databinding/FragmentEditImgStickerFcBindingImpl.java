/*
 * Finds the sticker list and six tab labels by id and passes them, cast, to
 * FragmentEditImgStickerFcBinding in that class's parameter order.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_edit_img_sticker_fc with no variables. Slot 0 is the root.
 */
public class FragmentEditImgStickerFcBindingImpl extends FragmentEditImgStickerFcBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.rvSticker, 1);
    sViewsWithIds.put(queek.huazhi.magic.R.id.tvTab1, 2);
    sViewsWithIds.put(queek.huazhi.magic.R.id.tvTab2, 3);
    sViewsWithIds.put(queek.huazhi.magic.R.id.tvTab3, 4);
    sViewsWithIds.put(queek.huazhi.magic.R.id.tvTab4, 5);
    sViewsWithIds.put(queek.huazhi.magic.R.id.tvTab5, 6);
    sViewsWithIds.put(queek.huazhi.magic.R.id.tvTab6, 7);
  }

  public FragmentEditImgStickerFcBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0, the list at 1 and the tabs at 2 to 7; the array is built here
    // because it must exist before super runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FragmentEditImgStickerFcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot n+1 goes to tvTab n, so tvTab6 comes from bindings[7].
    super(bindingComponent, root, 0, (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
    root.setTag(null);
    setRootTag(root);
  }
}
