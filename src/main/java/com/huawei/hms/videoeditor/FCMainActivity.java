/*
 * Shows the main screen's bottom tabs and puts the matching page into one container each time the
 * checked tab changes.
 */
package com.huawei.hms.videoeditor;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.fragment.ImageEditFragment;
import com.huawei.hms.videoeditor.fragment.MineFragment;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityFCMainBinding;

import queek.huazhi.magic.R;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Main screen: the bottom tabs show the tools or the profile in rlFragment, one at a time.
 */
public class FCMainActivity extends BaseNoModelActivity<ActivityFCMainBinding> {

    @Override
    protected int onCreate() {
        return R.layout.activity_f_c_main;
    }

    @Override
    protected void initView() {
        mDataBinding.rg.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than rb2 shows the tools page, and each change builds a new
            // fragment, so a page's state is not kept when the user switches tabs.
            Fragment fragment = checkedId == R.id.rb2 ? new MineFragment() : new ImageEditFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.rlFragment, fragment).commit();
        });
        // This runs after the listener is set, so if rb1 is not already checked in the layout, the
        // change fires the listener and fills rlFragment at start.
        mDataBinding.rb1.setChecked(true);
    }

    @Override
    protected void initData() {
    }
}
