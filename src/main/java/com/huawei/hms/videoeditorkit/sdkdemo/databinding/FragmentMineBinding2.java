package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_mine with no variables. Slot 0 is the root.
 */
public class FragmentMineBinding2 extends FragmentMineBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.rlContainer, 1);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivSetting, 2);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivFeedback, 3);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivAbout, 4);
    sViewsWithIds.put(queek.huazhi.magic.R.id.ivPolicy, 5);
  }

  public FragmentMineBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentMineBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[5],
        (ImageView) bindings[2], (RelativeLayout) bindings[1]);
    root.setTag(null);
    setRootTag(root);
  }
}
