/*
 * Drives the ad handler through a RecordingAdDisplayer registered on a FragmentActivity: loads
 * records one string per ad load, containers records the views ads went into, and finished lists,
 * in order, the names of callbacks that reached onFinish. Tests change the gates directly: the
 * enable flags of aftConfigs entries, adBlocked, a null adConfig, and the Advanced page settings
 * that pageConfig installs on the manager's shared config. The page ad tests also find and click
 * the confirm dialog through the decor view.
 */
package com.huawei.hms.videoeditor.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import queek.huazhi.magic.R;

import stark.common.basic.event.AdEventHandler;
import stark.common.core.appconfig.AppConfigManager;

/** The ad handler's calls: each reaches the platform or stops at its gate, and ends with onFinish. */
@RunWith(RobolectricTestRunner.class)
public class AdCallsTest {
    private FragmentActivity activity;
    private RecordingAdDisplayer ads;
    /**
     * Names of callbacks in the order they finished.
     */
    private final List<String> finished = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Registered per test and unregistered in tearDown.
        ads = RecordingAdDisplayer.register(activity);
    }

    @After
    public void tearDown() {
        RecordingAdDisplayer.unregister();
    }

    private AdEventHandler.AdCallback callback(String name) {
        return () -> finished.add(name);
    }

    private static AppConfigManager.AppConfig config() {
        return AppConfigManager.AppConfigManagerHolder.sManager.appConfig;
    }

    @Test
    public void bannersAreGatedBySlotBlockAndConfig() {
        ViewGroup box = new FrameLayout(activity);
        ads.showAdaptiveBanner(activity, box, 300, 50);
        ads.showBottomBanner(activity, box);
        ads.showExpressBanner(activity, box, 300, 300);
        assertEquals(Arrays.asList("banner:banner", "banner:banner", "express:express"), ads.loads);

        ads.loads.clear();
        config().aftConfigs.get(1).enable = false;
        config().aftConfigs.get(2).enable = false;
        ads.showAdaptiveBanner(activity, box, 300, 50);
        ads.showBannerAd(activity, box);
        config().aftConfigs.get(1).enable = true;
        config().aftConfigs.get(2).enable = true;
        ads.adBlocked = true;
        ads.showAdaptiveBanner(activity, box, 300, 50);
        ads.showBannerAd(activity, box);
        ads.adBlocked = false;
        ads.adConfig = null;
        ads.showAdaptiveBanner(activity, box, 300, 50);
        ads.showBannerAd(activity, box);
        assertEquals(new ArrayList<String>(), ads.loads);
    }

    @Test
    public void expressAdFinishesShownOrBlocked() {
        ViewGroup box = new FrameLayout(activity);
        ads.showExpressAd(activity, box, 300, 300, callback("shown"));
        ads.adBlocked = true;
        ads.showExpressAd(activity, box, 300, 300, callback("blocked"));
        assertEquals(Arrays.asList("express:express"), ads.loads);
        assertEquals(Arrays.asList("shown", "blocked"), finished);
    }

    @Test
    public void adByTypeLoadsEachKindAndFinishes() {
        for (int type = 1; type <= 5; type++) {
            ads.showAdByType(activity, type, callback("type" + type));
        }
        assertEquals(Arrays.asList("type1", "type2", "type3", "type4", "type5"), finished);
        assertEquals(Arrays.asList("interstitial:interstitial", "fullVideo:fullVideo", "rewardVideo:rewardVideo"),
                ads.loads.subList(0, 3));
        // type 4 picks one of the three at random; any other type loads nothing
        assertEquals(4, ads.loads.size());
        assertTrue(ads.loads.subList(0, 3).contains(ads.loads.get(3)));
    }

    @Test
    public void exitAdRefreshesConfigAndShowsItsSlotAd() {
        AppConfigManager.AppConfig held = config();
        config().aftConfigs.get(3).type = 3;
        ads.showExitAd(activity);
        assertSame(held, config());
        assertEquals(Arrays.asList("rewardVideo:rewardVideo"), ads.loads);

        config().aftConfigs.get(3).enable = false;
        ads.showExitAd(activity);
        assertEquals(1, ads.loads.size());
    }

    /**
     * Installs an Advanced config with a single type 1 page entry and the given dialog flag and
     * texts, and returns the page so tests can read its count.
     */
    private AppConfigManager.PageFFTConfig pageConfig(int pageId, int frequency, boolean dialog) {
        AppConfigManager.PageFFTConfig page = new AppConfigManager.PageFFTConfig();
        page.type = 1;
        page.frequency = frequency;
        AppConfigManager.Advanced advanced = new AppConfigManager.Advanced();
        advanced.pageConfigs.put(pageId, page);
        advanced.dialogConfig = new AppConfigManager.CFMConfig();
        advanced.dialogConfig.showDlg = dialog;
        advanced.dialogConfig.showVIPBtn = true;
        advanced.dialogConfig.showDlgAd = true;
        advanced.dialogTextConfig = new AppConfigManager.CFMTextConfig();
        advanced.dialogTextConfig.vipText = "Go VIP";
        advanced.dialogTextConfig.content = "Watch an ad to go on?";
        advanced.dialogTextConfig.cancelText = "No";
        advanced.dialogTextConfig.sureText = "Yes";
        config().advanced = advanced;
        return page;
    }

    @Test
    public void pageAdShowsOnceEveryFrequencyVisitsAndAlwaysFinishes() {
        pageConfig(5, 2, false);
        ads.showPageAd(activity, 5, callback("visit1"));
        assertEquals(new ArrayList<String>(), ads.loads);
        ads.showPageAd(activity, 5, callback("visit2"));
        ads.showPageAd(activity, 5, callback("visit3"));
        ads.showPageAd(activity, 6, callback("unconfigured"));
        ads.adConfig = null;
        ads.showPageAd(activity, 5, callback("noAdConfig"));
        assertEquals(Arrays.asList("visit1", "visit2", "visit3", "unconfigured", "noAdConfig"), finished);
        assertEquals(Arrays.asList("interstitial:interstitial"), ads.loads);
    }

    /**
     * Takes the last child of the decor view and returns it only if it holds the confirm button,
     * so null means the dialog is gone.
     */
    private ViewGroup popup() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View popup = decor.getChildAt(decor.getChildCount() - 1);
        return popup.findViewById(R.id.tv_confirm) != null ? (ViewGroup) popup : null;
    }

    @Test
    public void pageAdAsksFirstInTheConfirmDialog() {
        AppConfigManager.PageFFTConfig page = pageConfig(5, 1, true);
        ads.showPageAd(activity, 5, callback("confirmed"));
        ViewGroup popup = popup();
        assertEquals("Watch an ad to go on?", ((TextView) popup.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("No", ((TextView) popup.findViewById(R.id.tv_cancel)).getText().toString());
        TextView vip = popup.findViewById(R.id.tv_middle);
        assertEquals(View.VISIBLE, vip.getVisibility());
        assertEquals("Go VIP", vip.getText().toString());
        // the dialog's ad box gets an express ad; no page ad and no onFinish before the user answers
        assertEquals(Arrays.asList("express:express"), ads.loads);
        assertSame(popup.findViewById(R.id.rl_container), ads.containers.get(0));
        assertEquals(new ArrayList<String>(), finished);

        popup.findViewById(R.id.tv_confirm).performClick();
        assertNull(popup());
        assertEquals(Arrays.asList("express:express", "interstitial:interstitial"), ads.loads);
        assertEquals(Arrays.asList("confirmed"), finished);
        // The page's visit count is back at 0 once the ad has shown.
        assertEquals(0, page.count);

        // the VIP button and the cancel button only close the dialog
        ads.showPageAd(activity, 5, callback("vip"));
        popup().findViewById(R.id.tv_middle).performClick();
        assertNull(popup());
        ads.showPageAd(activity, 5, callback("cancel"));
        popup().findViewById(R.id.tv_cancel).performClick();
        assertNull(popup());
        assertEquals(Arrays.asList("express:express", "interstitial:interstitial", "express:express", "express:express"),
                ads.loads);
        assertEquals(Arrays.asList("confirmed"), finished);
    }
}
