package com.huawei.hms.videoeditor.ui.common;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's plain screens (those that set their own content view, like the settings screen).
 */
public class BaseActivity extends FragmentActivity {
}
