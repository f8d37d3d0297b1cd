package com.huawei.hms.videoeditor.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.grs.GrsUtils;
import com.huawei.hms.videoeditor.ai.grs.ModelServer;
import com.huawei.hms.videoeditor.ai.humantracking.AIDownloadModel;
import com.huawei.hms.videoeditor.ai.humantracking.AIHumanTrackingAnalyzer;
import com.huawei.hms.videoeditor.ai.humantracking.AIHumanTrackingAnalyzerFactory;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIHairDyeAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIHairDyeAnalyzerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Getting an analyzer (human tracking, hair dye) through its factory: the model comes from the model server
 * replacement on the loopback address, or from the device when the server cannot give it.
 */
@RunWith(RobolectricTestRunner.class)
public class AIModelDownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private ModelServer server;
    private File models;

    @Before
    public void setUp() throws Exception {
        // The library keeps its app and manager in statics; each test has a new app.
        Field app = AIApplication.class.getDeclaredField("instance");
        app.setAccessible(true);
        app.set(null, null);
        AILocalModelManager.instance = null;
        AIHumanTrackingAnalyzer.appSettingHumanTrackingMap.clear();
        AIHumanTrackingAnalyzer.mFolderPath = "";
        AIHairDyeAnalyzer.appSettingHairDyeMap.clear();

        models = folder.newFolder();
        // Large enough (random, so it does not shrink) for the download to report its progress.
        zip("humantrack-app-10.zip", "detection.ms", "reid.ms", "portraitSeg.ms");
        zip("hairdye-app-3.zip", "hair_seg.ms", "hair_dyeing.ms", "model_parameter.bin", "source.bin");
        GrsUtils.modelServerUrl = "http://127.0.0.1:0";
        server = new ModelServer(models);
        GrsUtils.modelServerUrl = "http://127.0.0.1:" + server.getPort();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void zip(String name, String... entries) throws Exception {
        Random random = new Random(1);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(new File(models, name)))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                byte[] data = new byte[150000];
                random.nextBytes(data);
                out.write(data);
            }
        }
    }

    @Test
    public void downloadsTheModelAndCreatesTheAnalyzer() throws Exception {
        Recorder recorder = getAnalyzer();

        assertNull(recorder.error);
        assertNotNull(recorder.analyzer);
        assertTrue(recorder.success);
        assertTrue(recorder.progress > 0);
        File detection = new File(AIHumanTrackingAnalyzer.mFolderPath, "detection.ms");
        assertTrue(detection.isFile());

        // Version 10 is above the engine's model level 2, so the model on the device is kept.
        assertTrue(detection.setLastModified(1000));
        Recorder again = getAnalyzer();
        assertNotNull(again.analyzer);
        assertEquals(1000, detection.lastModified());
    }

    @Test
    public void usesTheModelOnTheDeviceWhenTheServerIsDown() throws Exception {
        assertNotNull(getAnalyzer().analyzer);
        server.stop();
        AIHumanTrackingAnalyzer.mFolderPath = "";

        Recorder recorder = getAnalyzer();

        assertNull(recorder.error);
        assertNotNull(recorder.analyzer);
        assertTrue(recorder.success);
        assertTrue(new File(AIHumanTrackingAnalyzer.mFolderPath, "reid.ms").isFile());
    }

    @Test
    public void reportsAnErrorWhenTheServerHasNoSuchModelAndNoneIsOnTheDevice() throws Exception {
        assertTrue(new File(models, "humantrack-app-10.zip").delete());

        Recorder recorder = getAnalyzer();

        assertEquals("Model not exist", recorder.error);
        assertNull(recorder.analyzer);
        assertFalse(recorder.success);
        assertNull(AILocalModelManager.getInstance().getSyncRecentModelFile(
                new AIDownloadModel.Factory("humantrack-app").create()));
    }

    @Test
    public void hairDyeFactoryDownloadsItsModelAndCreatesTheAnalyzer() throws Exception {
        AIHairDyeAnalyzer[] analyzer = new AIHairDyeAnalyzer[1];
        boolean[] done = new boolean[1];
        AIHairDyeAnalyzerFactory.getInstance().getImageSegAnalyzer(new AIHairDyeAnalyzerFactory.AIDownloadCallback() {
            @Override
            public void onDownloadProgress(int progress) {
            }

            @Override
            public void onDownloadSuccess() {
                done[0] = true;
            }

            @Override
            public void createAnalyzer(AIHairDyeAnalyzer created) {
                analyzer[0] = created;
            }

            @Override
            public void onError(int errorCode, String message) {
                done[0] = true;
            }
        });
        await(() -> done[0]);

        assertNotNull(analyzer[0]);
        assertTrue(new File(AIHairDyeAnalyzer.mFolderPath, "hair_seg.ms").isFile());
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no callback", done.getAsBoolean());
    }

    private Recorder getAnalyzer() throws InterruptedException {
        Recorder recorder = new Recorder();
        AIHumanTrackingAnalyzerFactory.getInstance().getHumanTrackingAnalyzer(recorder);
        await(() -> recorder.done);
        return recorder;
    }

    private static class Recorder implements AIHumanTrackingAnalyzerFactory.AIHumanTrackingCallback {
        volatile boolean done;
        AIHumanTrackingAnalyzer analyzer;
        boolean success;
        String error;
        int progress;

        @Override
        public void onDownloadProgress(int percent) {
            progress++;
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            error = errorMessage;
            done = true;
        }

        @Override
        public void onDownloadSuccess() {
            success = true;
            done = true;
        }

        @Override
        public void createHumanTrackingAnalyzer(AIHumanTrackingAnalyzer humanTrackingAnalyzer) {
            analyzer = humanTrackingAnalyzer;
        }
    }
}
