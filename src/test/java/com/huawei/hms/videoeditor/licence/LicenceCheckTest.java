/*
 * Tests checkLicense's result codes and their names. With no license_url set the code is "-1", or
 * UNKNOWN_ERROR; a running LicenseServer gives "2001", or AUTH_ERROR; a URL whose server has been
 * stopped gives "1001", or SYSTEM_ERROR. setUp waits for the start-up AppInitTask so it has
 * finished before any check.
 */
package com.huawei.hms.videoeditor.licence;

import static org.junit.Assert.assertEquals;

import android.content.Context;


import com.huawei.hms.videoeditor.AppLicenseManager;
import com.huawei.hms.videoeditor.license.server.LicenseServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppLicenseManager.checkLicense against the licence-URL setting and the refusing server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LicenceCheckTest {
    private Context context;

    @Before
    public void setUp() throws InterruptedException {
        context = RuntimeEnvironment.getApplication();
        LicenceTestSupport.awaitAppInitTask();
    }

    @Test
    public void withoutLicenceUrlAnswersMinusOne() {
        String code = AppLicenseManager.getInstance().checkLicense();
        assertEquals("-1", code);
        assertEquals("UNKNOWN_ERROR", AppLicenseManager.getInstance().toErrorName(code));
    }

    @Test
    public void licenceServerRefuses() throws Exception {
        LicenseServer server = new LicenseServer();
        try {
            LicenceTestSupport.setSetting(context, "license_url", server.url());
            String code = AppLicenseManager.getInstance().checkLicense();
            assertEquals("2001", code);
            assertEquals("AUTH_ERROR", AppLicenseManager.getInstance().toErrorName(code));
        } finally {
            // In finally so the server stops even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void unreachableLicenceServerIsSystemError() throws Exception {
        LicenseServer server = new LicenseServer();
        String url = server.url();
        // Stopped before use, so the URL points at a port that no longer answers.
        server.stop();
        LicenceTestSupport.setSetting(context, "license_url", url);
        String code = AppLicenseManager.getInstance().checkLicense();
        assertEquals("1001", code);
        assertEquals("SYSTEM_ERROR", AppLicenseManager.getInstance().toErrorName(code));
    }
}
