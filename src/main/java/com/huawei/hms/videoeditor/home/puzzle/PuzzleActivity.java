/*
 * Concrete puzzle screen that follows a LIGHT or NIGHT theme taken from the launching intent. The
 * theme chooses the system bar flag, root background, title bar style, piece line colour and
 * layout list item. The screen gives the base class its data-bound puzzle view and layout list.
 * The title bar's left icon goes back and its right icon calls save.
 */
package com.huawei.hms.videoeditor.home.puzzle;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.bar.initializer.LightBarInitializer;
import com.hjq.bar.initializer.NightBarInitializer;
import com.huawei.hms.videoeditorkit.sdkdemo.databinding.ActivityJigsawPuzzleFcBinding;
import com.valtaza.jigsaw.puzzle.PuzzleView;

import java.util.ArrayList;

import queek.huazhi.magic.R;

import stark.common.basic.constant.ThemeMode;
import stark.common.basic.event.AdManager;
import stark.common.basic.utils.ActivityUtils;
import stark.common.basic.utils.StatusBarUtils;

/**
 * 界面：图片拼图
 *
 */
public class PuzzleActivity extends BasePuzzleActivity<ActivityJigsawPuzzleFcBinding> {
    /**
     * Replaced by the "mode" extra; when that extra is absent the field becomes null, and since
     * every check compares with LIGHT, null behaves like NIGHT.
     */
    public ThemeMode mThemeMode = ThemeMode.NIGHT;

    public static void start(Context context, ThemeMode mode, ArrayList<String> paths) {
        // A null request code launches the screen without asking for a result.
        startForRet(context, mode, paths, null);
    }

    public static void startForRet(Context context, ThemeMode mode, ArrayList<String> paths, @Nullable Integer requestCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("mode", mode);
        // The "path" key matches the one BasePuzzleActivity.initMyData reads.
        bundle.putStringArrayList("path", paths);
        ActivityUtils.startActivity(context, PuzzleActivity.class, bundle, requestCode);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_jigsaw_puzzle_fc;
    }

    @Override
    public void initMyData() {
        // super reads the paths first, then the mode is read here; both happen before
        // super.onCreate, so the system bar flags are set early.
        super.initMyData();
        Intent intent = getIntent();
        if (intent != null) {
            mThemeMode = (ThemeMode) intent.getSerializableExtra("mode");
        }
        // LIGHT asks for dark status bar icons to suit its white background.
        if (mThemeMode == ThemeMode.LIGHT) {
            StatusBarUtils.setSystemUiVisibility(this, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            StatusBarUtils.setSystemUiVisibility(this, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    @Override
    public void initView() {
        AdManager.Holder.INSTANCE.adDisplayer.showBanner(this, mDataBinding.rlContainer);
        initViewByMode(mThemeMode);
    }

    private void initViewByMode(ThemeMode mode) {
        if (mode == ThemeMode.LIGHT) {
            mDataBinding.getRoot().setBackgroundColor(Color.parseColor("#FFFFFF"));
            // The initializer is a static default applied before the bar below is built, so this
            // bar takes the theme's style.
            TitleBar.setDefaultInitializer(new LightBarInitializer());
        } else {
            mDataBinding.getRoot().setBackgroundColor(Color.parseColor("#000000"));
            TitleBar.setDefaultInitializer(new NightBarInitializer());
        }

        // The bar is built in code and added to titleContainer at full width and wrapped height.
        TitleBar titlebar = new TitleBar(this, null, 0);
        titlebar.setLeftIcon(R.drawable.aafanhui);//返回
        titlebar.setTitle(R.string.photo_puzzle);//标题
        titlebar.setRightIcon(R.drawable.aabaocun);//保存
        titlebar.setLineVisible(false);
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // Saving follows the base class rules: a gallery file with a result Uri, or the
                // bitmap to JigsawEntry.sCallback.
                save();
            }
        });

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mDataBinding.titleContainer.addView(titlebar, lp);
    }

    @Override
    public void initData() {
    }

    @Override
    public int getPuzzleItemLayoutId() {
        // Matches the list items to the theme; null or NIGHT uses the night item.
        return mThemeMode == ThemeMode.LIGHT ? R.layout.item_jigsaw_puzzle_layout_light : R.layout.item_jigsaw_puzzle_layout_night;
    }

    @NonNull
    @Override
    public PuzzleView getPuzzleView() {
        // Divider lines take the same colour as the root background set in initViewByMode: white
        // for LIGHT and black otherwise.
        if (mThemeMode == ThemeMode.LIGHT) {
            mDataBinding.puzzleView.setLineColor(Color.parseColor("#FFFFFF"));
        } else {
            mDataBinding.puzzleView.setLineColor(Color.parseColor("#000000"));
        }
        return mDataBinding.puzzleView;
    }

    @NonNull
    @Override
    public RecyclerView getRecyclerView() {
        return mDataBinding.rvPuzzleLayout;
    }
}
