/*
 * Drives the app under Robolectric from the launcher into the profile tab and checks the screens
 * that tab opens. showProfileTab accepts the splash agreement, passes the splash's started intent
 * to the main activity and selects the profile tab. tap clicks a view and returns the intent that
 * click started. The remaining tests build the settings, web page and about activities directly.
 * The first test replaces process-wide ad config and the ad displayer, so tearDown resets them
 * after each test.
 */
package com.huawei.hms.videoeditor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.huawei.hms.videoeditor.FCMainActivity;
import com.huawei.hms.videoeditor.SplashActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import queek.huazhi.magic.R;

import stark.common.basic.base.BaseWebviewActivity;

/** The profile tab and the screens it opens: settings, privacy policy, feedback, about. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    @After
    public void tearDown() {
        // Runs even when a test never registered ads, so one test's ad config cannot carry over
        // into the next.
        RecordingAdDisplayer.unregister();
    }

    /** From the launcher: the splash, the user's agreement, then the main screen's profile tab. */
    private static FCMainActivity showProfileTab() {
        // setup() takes the splash through create, start and resume, so its agreement dialog is
        // already showing when the next line reads the latest dialog.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting posts follow-up work to the main looper, and idling runs it so the splash has
        // started the main activity before its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(splash).getNextStartedActivity();
        // The main activity is built from the splash's own intent, so it gets the same extras the
        // splash passed.
        FCMainActivity host = Robolectric.buildActivity(FCMainActivity.class, main).setup().get();
        ((RadioButton) host.findViewById(R.id.rb2)).performClick();
        // Idling lets the profile tab's fragment transaction commit before callers look the
        // fragment up.
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns from the queue, so
     * consecutive taps each read their own click's intent, and it gives null if the click started
     * nothing.
     */
    private static Intent tap(FragmentActivity host, int id) {
        host.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void profileTabShowsBannerAndEntriesOpenTheirScreens() {
        FCMainActivity host = showProfileTab();
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.rlFragment) instanceof MineFragment);
        // with a config whose ad slots are on, the tab's banner goes through AdManager to the express slot
        RecordingAdDisplayer ads = RecordingAdDisplayer.register(host);
        ((RadioButton) host.findViewById(R.id.rb1)).performClick();
        ((RadioButton) host.findViewById(R.id.rb2)).performClick();
        // The tab was shown before the displayer was registered, so the two clicks above switch
        // away and back to make it load its banner again under the new config, and idling lets
        // that load run.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the latest load is checked; "express:express" is the kind plus the express unit id
        // set up in RecordingAdDisplayer.register.
        assertEquals("express:express", ads.loads.get(ads.loads.size() - 1));
        // assertSame requires the tab's own rlContainer view to be the exact parent handed to the
        // displayer.
        assertSame(host.findViewById(R.id.rlContainer), ads.containers.get(ads.containers.size() - 1));

        assertEquals(View.VISIBLE, host.findViewById(R.id.ivSetting).getVisibility());
        // Each tap is checked by the class name of the activity its intent targets.
        assertEquals(SettingActivity.class.getName(), tap(host, R.id.ivSetting).getComponent().getClassName());
        assertEquals(DefAboutActivity.class.getName(), tap(host, R.id.ivAbout).getComponent().getClassName());
        Intent policy = tap(host, R.id.ivPolicy);
        assertEquals(BaseWebviewActivity.class.getName(), policy.getComponent().getClassName());
        // The policy and feedback entries open the same web activity and differ only in the URL
        // extra.
        assertEquals(BaseWebviewActivity.PRIVACY_URL, policy.getStringExtra(BaseWebviewActivity.EXTRA_URL));
        Intent feedback = tap(host, R.id.ivFeedback);
        assertEquals(BaseWebviewActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(BaseWebviewActivity.FEEDBACK_URL, feedback.getStringExtra(BaseWebviewActivity.EXTRA_URL));
    }

    @Test
    public void recommendationSwitchFlipsAndSurvivesRestartOfTheScreen() {
        // The preference is static app state, so it is set before the screen that reads it at
        // creation is built.
        MoreUiUtil.setPersonalRecommendOpened(true);
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        View sw = first.get().findViewById(R.id.ivSwitch);
        assertTrue(sw.isSelected());
        // Clicking flips the selection and writes the new value to the stored preference, as the
        // next two asserts check.
        sw.performClick();
        assertFalse(sw.isSelected());
        assertFalse(MoreUiUtil.isPersonalRecommendOpened());
        // The first screen is fully destroyed before the second is built, so the second screen can
        // only get its state from the stored value.
        first.pause().stop().destroy();

        SettingActivity second = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View sw2 = second.findViewById(R.id.ivSwitch);
        // The new screen starts unselected, so it reads the stored off value when it is created.
        assertFalse(sw2.isSelected());
        sw2.performClick();
        assertTrue(sw2.isSelected());
        assertTrue(MoreUiUtil.isPersonalRecommendOpened());

        second.findViewById(R.id.ivBack).performClick();
        // The back button is checked only for finishing the activity.
        assertTrue(second.isFinishing());
    }

    @Test
    public void privacyAndFeedbackPagesLoadFromAssets() throws Exception {
        // A bare FragmentActivity only serves as the caller for the two static open methods.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        for (String title : new String[]{"Privacy policy", "Feedback"}) {
            if (title.equals("Feedback")) {
                BaseWebviewActivity.openFeedback(host);
            } else {
                BaseWebviewActivity.openAssetPrivacy(host);
            }
            // Each open method must start an activity, and that intent is then used to build a
            // fresh page activity.
            Intent intent = shadowOf(host).getNextStartedActivity();
            BaseWebviewActivity page = Robolectric.buildActivity(BaseWebviewActivity.class, intent).setup().get();
            assertEquals(title, ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            // The URL is passed as the failure message so that a mismatch shows the actual
            // address.
            assertTrue(url, url.startsWith("file:///android_asset/"));
            // Stripping the asset URL prefix leaves the path relative to the assets root that
            // AssetManager.open expects, and try-with-resources closes the stream even when the
            // check fails.
            try (InputStream in = page.getAssets().open(url.substring("file:///android_asset/".length()))) {
                // The page file must hold an h2 heading equal to the title shown at the top of the
                // page.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h2>" + title + "</h2>"));
            }
            page.findViewById(R.id.ivBack).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void aboutShowsLogoNameAndVersion() {
        DefAboutActivity about = Robolectric.buildActivity(DefAboutActivity.class).setup().get();
        // getCreatedFromResId reports the resource the logo drawable came from, so this checks the
        // image source rather than its pixels.
        assertEquals(R.mipmap.ic_logo, shadowOf(((android.widget.ImageView) about.findViewById(R.id.ivLogo)).getDrawable()).getCreatedFromResId());
        assertEquals("Magic Photo", ((TextView) about.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }
}
