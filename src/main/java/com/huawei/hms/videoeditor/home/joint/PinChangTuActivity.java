/*
 * The concrete stitching screen. It reads a light or night theme mode along with the base extras,
 * and sets the status bar, background and title bar style to match. The title bar's left icon goes
 * back and its right icon saves. A toggle button re-runs doPinTu in the other direction. Launching
 * goes through a Bundle with the same keys that the base class reads.
 */
package com.huawei.hms.videoeditor.home.joint;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.bar.initializer.LightBarInitializer;
import com.hjq.bar.initializer.NightBarInitializer;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.SubsamplingImageBindingBase;

import java.util.ArrayList;

import queek.huazhi.magic.R;

import stark.common.basic.constant.ThemeMode;
import stark.common.basic.event.AdManager;
import stark.common.basic.utils.ActivityUtils;
import stark.common.basic.utils.StatusBarUtils;

public class PinChangTuActivity extends BasePinChangTuActivity<SubsamplingImageBindingBase> {

    /**
     * Overwritten from the "mode" extra in initMyData. If that extra is absent the value becomes
     * null, and both mode checks then fall to the night branch.
     */
    public ThemeMode mThemeMode = ThemeMode.NIGHT;

    private void initViewByMode(ThemeMode currentMode) {

        if (currentMode == ThemeMode.LIGHT) {
            mDataBinding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));
            // The default initializer is static, so it is set here before the TitleBar below is
            // created and can pick it up.
            TitleBar.setDefaultInitializer(new LightBarInitializer());
        } else {
            mDataBinding.getRoot().setBackgroundColor(Color.parseColor("#000000"));
            TitleBar.setDefaultInitializer(new NightBarInitializer());
        }

        mDataBinding.imageView.setBackgroundResource(isVertical ? R.drawable.aaheng : R.drawable.aashu);
        mDataBinding.imageView.setOnClickListener((v) -> {
            // The icon flips at once and the opposite direction is passed to doPinTu. isVertical
            // itself changes only when that stitch succeeds.
            mDataBinding.imageView.setBackgroundResource(!isVertical ? R.drawable.aaheng : R.drawable.aashu);
            doPinTu(!isVertical);
        });

        TitleBar mTitleBar = new TitleBar(this, null, 0);
        mTitleBar.setLeftIcon(R.drawable.aafanhui);
        mTitleBar.setTitle(R.string.photo_joint);
        mTitleBar.setRightIcon(R.drawable.aabaocun);
        mTitleBar.setLineVisible(false);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onRightClick(View v) {
                // Goes to JigsawEntry.sCallback if one is set, otherwise saves to the gallery.
                save();
            }
        });

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mDataBinding.frameContainer.addView(mTitleBar, layoutParams);
    }

    public static void start(Context context, ThemeMode themeMode, ArrayList<String> paths
            , boolean isVertical) {
        // A null request code makes this a plain start with no result expected.
        startForRet(context, themeMode, paths, isVertical, null);
    }

    public static void startForRet(Context context, ThemeMode themeMode, ArrayList<String> paths
            , boolean isVertical, @Nullable Integer requestCode) {
        Bundle data = new Bundle();
        data.putSerializable("mode", themeMode);
        data.putStringArrayList("path", paths);
        data.putBoolean("is_vertical", isVertical);
        // The "path" and "is_vertical" keys match the ones BasePinChangTuActivity.initMyData reads
        // back.
        ActivityUtils.startActivity(context, PinChangTuActivity.class, data, requestCode);
    }

    @Override
    public SubsamplingScaleImageView getScaleImageView() {
        return mDataBinding.subsamplingImageView;
    }


    @Override
    public void initMyData() {
        // The base extras are read first, so mPaths and isVertical are set with the theme.
        super.initMyData();

        Intent intent = getIntent();
        if (intent != null) {
            mThemeMode = (ThemeMode) intent.getSerializableExtra("mode");
        }

        if (mThemeMode == ThemeMode.LIGHT) {
            StatusBarUtils.setSystemUiVisibility(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setSystemUiVisibility(this, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public void initView() {
        // The ads fill the top and bottom containers of the layout.
        AdManager.Holder.INSTANCE.adDisplayer.showBanner(this, mDataBinding.bottomLayout);
        AdManager.Holder.INSTANCE.adDisplayer.showNative(this, mDataBinding.topLayout);

        initViewByMode(mThemeMode);

    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        // Returns the layout resource the base class inflates for this screen.
        return R.layout.activity_jigsaw_pinct_fc;
    }
}
