/*
 * Finds the crop panel's ratio list by id and keeps it in a public final field.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for fragment_edit_img_crop_fc with no variables. Slot 0 is the root.
 */
public class FragmentEditImgCropFcBinding extends ViewDataBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.rvRatio, 1);
  }

  public final RecyclerView rvRatio;

  public FragmentEditImgCropFcBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two slots: the root at 0 and rvRatio at 1, so the count is one above the highest slot in the
    // map.
    Object[] bindings = mapBindings(bindingComponent, root, 2, null, sViewsWithIds);
    rvRatio = (RecyclerView) bindings[1];
    root.setTag(null);
    setRootTag(root);
  }
}
