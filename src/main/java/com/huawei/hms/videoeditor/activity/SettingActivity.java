/*
 * Settings screen with a back button and a switch that toggles personalized recommendation. The
 * switch's selected state is loaded from MoreUiUtil on creation, and each tap flips the stored
 * flag and the view together. A banner ad is shown through the displayer registered in AdManager.
 */
package com.huawei.hms.videoeditor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.videoeditor.ui.common.BaseActivity;
import com.valtaza.more.MoreUiUtil;

import queek.huazhi.magic.R;

import stark.common.basic.event.AdManager;

public class SettingActivity extends BaseActivity {

    public ImageView mIvBack;
    public ImageView mIvSwitch;

    /**
     * Mirror of the stored recommendation flag; it must stay in step with both MoreUiUtil and the
     * switch's selected state.
     */
    public boolean isOpened;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set after super.onCreate but before setContentView so the layout inflates with this
        // theme.
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_setting);

        initView();
    }

    private void initView() {
        // Uses whichever ad displayer the splash screen last registered in AdManager.
        AdManager.Holder.INSTANCE.adDisplayer.showBannerAd(this, findViewById(R.id.rlContainer5));

        isOpened = MoreUiUtil.isPersonalRecommendOpened();

        mIvBack = findViewById(R.id.ivBack);
        mIvSwitch = findViewById(R.id.ivSwitch);

        mIvSwitch.setSelected(isOpened);

        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mIvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap inverts the flag, saves it, and updates the switch, so the view and
                // storage never diverge.
                if (isOpened) {
                    isOpened = false;
                    MoreUiUtil.setPersonalRecommendOpened(isOpened);
                    mIvSwitch.setSelected(false);
                } else {
                    isOpened = true;
                    MoreUiUtil.setPersonalRecommendOpened(isOpened);
                    mIvSwitch.setSelected(true);
                }

            }
        });
    }
}
