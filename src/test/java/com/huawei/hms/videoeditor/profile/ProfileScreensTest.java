package com.huawei.hms.videoeditor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.huawei.hms.videoeditor.activity.SettingActivity;
import com.huawei.hms.videoeditor.fragment.MineFragment;
import com.valtaza.more.MoreUiUtil;
import com.valtaza.more.about.DefAboutActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import queek.huazhi.magic.R;

import stark.common.basic.base.BaseWebviewActivity;

/** The profile tab and the screens it opens: settings, privacy policy, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @After
    public void tearDown() {
        RecordingAdDisplayer.unregister();
        SPUtils.getInstance("more_pref").clear(true);
    }

    private static FragmentActivity showProfileTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return host;
    }

    private static Intent tap(FragmentActivity host, int id) {
        host.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void profileTabShowsBannerAndEntriesOpenTheirScreens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordingAdDisplayer ads = RecordingAdDisplayer.register(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();

        // the banner goes through AdManager to the express slot, into the tab's banner box
        assertEquals("express:express", ads.loads.get(0));
        assertSame(host.findViewById(R.id.rlContainer), ads.containers.get(0));

        assertEquals(View.VISIBLE, host.findViewById(R.id.ivSetting).getVisibility());
        assertEquals(SettingActivity.class.getName(), tap(host, R.id.ivSetting).getComponent().getClassName());
        assertEquals(DefAboutActivity.class.getName(), tap(host, R.id.ivAbout).getComponent().getClassName());
        Intent policy = tap(host, R.id.ivPolicy);
        assertEquals(BaseWebviewActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(BaseWebviewActivity.PRIVACY_URL, policy.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        Intent feedback = tap(host, R.id.ivFeedback);
        assertEquals(BaseWebviewActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(BaseWebviewActivity.FEEDBACK_URL, feedback.getStringExtra(BaseWebviewActivity.EXTRA_URL));
    }

    @Test
    public void settingsEntryHiddenWhenTheAppDoesNotOfferIt() {
        SPUtils.getInstance("more_pref").put("show_personal_recommend", false, true);
        FragmentActivity host = showProfileTab();
        assertEquals(View.GONE, host.findViewById(R.id.ivSetting).getVisibility());
    }

    @Test
    public void recommendationSwitchFlipsAndSurvivesRestartOfTheScreen() {
        MoreUiUtil.setPersonalRecommendOpened(true);
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        View sw = first.get().findViewById(R.id.ivSwitch);
        assertTrue(sw.isSelected());
        sw.performClick();
        assertFalse(sw.isSelected());
        assertFalse(MoreUiUtil.isPersonalRecommendOpened());
        first.pause().stop().destroy();

        SettingActivity second = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View sw2 = second.findViewById(R.id.ivSwitch);
        assertFalse(sw2.isSelected());
        sw2.performClick();
        assertTrue(sw2.isSelected());
        assertTrue(MoreUiUtil.isPersonalRecommendOpened());

        second.findViewById(R.id.ivBack).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void privacyAndFeedbackPagesLoadFromAssets() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (String title : new String[]{"Privacy policy", "Feedback"}) {
            if (title.equals("Feedback")) {
                BaseWebviewActivity.openFeedback(host);
            } else {
                BaseWebviewActivity.openAssetPrivacy(host);
            }
            Intent intent = shadowOf(host).getNextStartedActivity();
            BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
            assertEquals(title, ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url, url.startsWith("file:///android_asset/"));
            try (InputStream in = page.getAssets().open(url.substring("file:///android_asset/".length()))) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>" + title + "</h2>"));
            }
            page.findViewById(R.id.ivBack).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void aboutShowsLogoNameAndVersion() {
        DefAboutActivity about = Robolectric.buildActivity(DefAboutActivity.class).setup().get();
        assertEquals(R.mipmap.ic_logo, shadowOf(((android.widget.ImageView) about.findViewById(R.id.ivLogo)).getDrawable()).getCreatedFromResId());
        assertEquals("Magic Photo", ((TextView) about.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }
}
