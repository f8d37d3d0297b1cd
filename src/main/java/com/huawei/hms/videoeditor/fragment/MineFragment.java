/*
 * Shows the profile tab: a banner ad plus four buttons that open settings, feedback, the about
 * screen and the asset privacy page, each dispatched by view id in onClickCallback.
 */
package com.huawei.hms.videoeditor.fragment;

import android.content.Intent;
import android.view.View;

import com.huawei.hms.videoeditor.activity.SettingActivity;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.FragmentMineBinding;
import com.valtaza.more.MorePrefUtil;
import com.valtaza.more.about.DefAboutActivity;

import queek.huazhi.magic.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.base.BaseWebviewActivity;
import stark.common.basic.event.AdManager;

public class MineFragment extends BaseNoModelFragment<FragmentMineBinding> {
    @Override
    public int onCreate() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView() {
        //显示banner
        AdManager.getIns().showBanner(getActivity(), mDataBinding.rlContainer);
        mDataBinding.ivSetting.setOnClickListener(this);
        mDataBinding.ivFeedback.setOnClickListener(this);
        mDataBinding.ivAbout.setOnClickListener(this);
        mDataBinding.ivPolicy.setOnClickListener(this);
        // The settings button appears only when the personal-recommendation preference is on; GONE
        // also removes its space from the layout.
        if (MorePrefUtil.showPersonalRecommend()) {
            mDataBinding.ivSetting.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.ivSetting.setVisibility(View.GONE);
        }


    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivSetting) {
            // Settings and about are started as activities from this fragment, while feedback and
            // privacy go through static helpers of the web-view base activity that take a context.
            startActivity(new Intent(getActivity(), SettingActivity.class));
        } else if (id == R.id.ivPolicy) {
            BaseWebviewActivity.openAssetPrivacy(getContext());
        } else if (id == R.id.ivFeedback) {
            BaseWebviewActivity.openFeedback(getContext());
        } else if (id == R.id.ivAbout) {
            startActivity(new Intent(getContext(), DefAboutActivity.class));
        }

    }
}
