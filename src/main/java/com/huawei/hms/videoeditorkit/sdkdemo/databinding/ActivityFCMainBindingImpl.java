/*
 * Binds a layout with no data variables: the root RelativeLayout plus a RelativeLayout, a
 * RadioGroup and three RadioButtons, all looked up once by mapBindings in the constructor and
 * handed to the superclass. After that the only state is the dirty flag, which invalidateAll sets
 * and executeBindings clears under the binding's lock.
 */
package com.huawei.hms.videoeditorkit.sdkdemo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityFCMainBindingImpl extends ActivityFCMainBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to its slot in the bindings array; slot 0 is the root, so the ids fill slots 1
    // to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(queek.huazhi.magic.R.id.rlFragment, 1);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rg, 2);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rb1, 3);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rb2, 4);
    sViewsWithIds.put(queek.huazhi.magic.R.id.rb3, 5);
  }
  @NonNull
  public final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityFCMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 is the slot count, the root plus the five ids; a smaller count would put bindings[5] out
    // of range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ActivityFCMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observable fields; the casts pick slots in the order the superclass constructor takes its
    // views, not in slot order.
    super(bindingComponent, root, 0, (RadioButton) bindings[3], (RadioButton) bindings[4], (RadioButton) bindings[5], (RadioGroup) bindings[2], (RelativeLayout) bindings[1]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // With no expressions to evaluate, the first bind pass only clears the flag set here.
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
