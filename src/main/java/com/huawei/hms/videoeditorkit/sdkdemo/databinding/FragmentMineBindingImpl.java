/*
 * Builds the fragment_mine binding. mapBindings fills a six-slot array from the root's view tree
 * using the id-to-slot table, and the private constructor casts slots 1 to 5 into the base class's
 * fields in its parameter order, then tags the root.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_mine with no variables. Slot 0 is the root.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.rlContainer, 1);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivSetting, 2);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivFeedback, 3);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivAbout, 4);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivPolicy, 5);
  }

  public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the table: slot 4 is ivAbout, 3 ivFeedback, 5 ivPolicy, 2 ivSetting and 1
    // rlContainer.
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5],
        (TextView) bindings[2], (RelativeLayout) bindings[1]);
    root.setTag(null);
    setRootTag(root);
  }
}
