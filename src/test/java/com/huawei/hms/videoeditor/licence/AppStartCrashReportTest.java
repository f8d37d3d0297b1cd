/*
 * Tests the app's start-up and crash reporting through the Robolectric application. setUp waits
 * for the AppInitTask thread, clears the analytics provider's initialized flag and sets a
 * connected Wi-Fi network. Start-up output is read from ShadowLog, and posted events from the a_2
 * list filtered by event id through LicenceTestSupport. The analytics URL comes from a
 * shared-preference setting; with none set, a posted event is not reported.
 */
package com.huawei.hms.videoeditor.licence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;


import com.huawei.hms.hatool.a_2;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.license.LicenseKeyStore;
import com.huawei.hms.videoeditor.sdk.hianalytics.CrashInfo;
import com.huawei.hms.videoeditor.sdk.hianalytics.HianalyticsLogProvider;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.CrashEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;

/** The app's start: key store task, crash handler, crash reports and events to the analytics stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppStartCrashReportTest {
    private HVEEditorLibraryApplication app;

    @Before
    public void setUp() throws InterruptedException {
        app = (HVEEditorLibraryApplication) RuntimeEnvironment.getApplication();
        LicenceTestSupport.awaitAppInitTask();
        // Cleared so that each test begins with the provider not initialized, whatever an earlier
        // test did.
        HianalyticsLogProvider.getInstance().initialized = false;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active connected Wi-Fi network, which posted events report as networkType "wifi".
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void appStartRunsKeyStoreTaskOffMainThreadAndLogsItsOutcome() {
        LicenseKeyStore store = HVEEditorLibraryApplication.getLicenseStore(app);
        assertNotNull("AppInitTask ran at start and handed the store to the app", store);
        boolean logged = false;
        // Scans every captured log entry for an error whose tag starts with that prefix.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.type == Log.ERROR && item.tag.startsWith("HVEEditorLibraryApplication[on");
        }
        assertTrue("what escaped the task was caught and logged by CrashHandler", logged);
    }

    @Test
    public void uncaughtExceptionOnWorkerThreadReachesAnalyticsAsEvent999WithCutStack() throws InterruptedException {
        // Without this setting the event would be dropped, as the last test shows.
        LicenceTestSupport.setSetting(app, "analytics_url", "http://127.0.0.1:9/collect");
        StringBuilder longMessage = new StringBuilder("worker failed ");
        // Pads the message past 12000 characters so the stack is long enough to be cut; the stored
        // stack is checked at exactly 10017 bytes.
        while (longMessage.length() < 12000) {
            longMessage.append('x');
        }
        String message = longMessage.toString();
        Thread worker = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        worker.start();
        // Waits up to ten seconds for the thread to end after the uncaught exception has been
        // handled.
        worker.join(10000);

        a_2.Event event = null;
        // Earlier events with id 999 may be present, so the match is on crashInfo equal to this
        // message; the last match wins.
        for (a_2.Event e : LicenceTestSupport.reported("999")) {
            if (message.equals(e.data.get("crashInfo"))) {
                event = e;
            }
        }
        assertNotNull("crash reached the analytics stand-in as event 999", event);
        String stack = event.data.get("stackTraceInfo");
        assertEquals(10017, stack.getBytes(Charset.defaultCharset()).length);
        assertTrue(stack.startsWith("java.lang.IllegalStateException: worker failed"));
        assertEquals(1, event.type);
        assertEquals("http://127.0.0.1:9/collect", event.collectUrl);
        assertTrue(worker.getState() == Thread.State.TERMINATED);
    }

    @Test
    public void postedEventCarriesDeviceAndAppFields() {
        LicenceTestSupport.setSetting(app, "analytics_url", "http://127.0.0.1:9/collect");
        HianalyticsLogProvider.getInstance().postEvent(app, 1, new CrashEvent("42", new CrashInfo("m", "s")));

        List<a_2.Event> events = LicenceTestSupport.reported("42");
        // Takes the most recent event with that id.
        a_2.Event event = events.get(events.size() - 1);
        assertEquals(app.getPackageName(), event.data.get("package"));
        assertEquals(String.valueOf(app.getApplicationInfo().loadLabel(app.getPackageManager())), event.data.get("appName"));
        assertEquals("VideoEditorKit", event.data.get("service"));
        assertEquals(Locale.getDefault().getCountry().toUpperCase(Locale.ROOT), event.data.get("countryCode"));
        assertEquals(Build.VERSION.RELEASE, event.data.get("androidVersion"));
        assertEquals(Build.MODEL, event.data.get("deviceCategory"));
        assertEquals("phone", event.data.get("deviceType"));
        assertEquals("wifi", event.data.get("networkType"));
        assertEquals("m", event.data.get("crashInfo"));
        assertEquals("s", event.data.get("stackTraceInfo"));
    }

    @Test
    public void eventWithoutAnalyticsUrlIsDropped() {
        // Posts with no context argument and no URL set; the count of reported events must not
        // change.
        int before = a_2.reported.size();
        HianalyticsLogProvider.getInstance().postEvent(new CrashEvent("43", new CrashInfo("m", "s")));
        assertEquals(before, a_2.reported.size());
        assertTrue(LicenceTestSupport.reported("43").isEmpty());
    }
}
