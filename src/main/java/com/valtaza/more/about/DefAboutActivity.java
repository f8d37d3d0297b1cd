/*
 * Shows the about screen, where the back button closes it and the app's version name is filled
 * into a formatted string.
 */
package com.valtaza.more.about;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;

import queek.huazhi.magic.R;

/**
 * About page: the app's logo, name and version.
 */
public class DefAboutActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_def_about);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        TextView tvVersion = findViewById(R.id.tvVersion);
        // AppUtils reads the installed package's version name, which goes into the
        // more_about_version format string.
        tvVersion.setText(getString(R.string.more_about_version, AppUtils.getAppVersionName()));
    }
}
