/*
 * Finds the filter list by id and passes it up to FragmentEditImgFliterFcBinding, which stores it.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_edit_img_fliter_fc with no variables. Slot 0 is the root.
 */
public class FragmentEditImgFliterFcBindingImpl extends FragmentEditImgFliterFcBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.rvFilter, 1);
  }

  public FragmentEditImgFliterFcBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array from mapBindings must be ready before super runs, and Java only allows that inside
    // the this(...) arguments, hence two constructors.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private FragmentEditImgFliterFcBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    root.setTag(null);
    setRootTag(root);
  }
}
