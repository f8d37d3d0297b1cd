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
import com.huawei.hms.videoeditor.ai.humantracking.AIDownloadModel;
import com.huawei.hms.videoeditor.ai.humantracking.AIHumanTrackingAnalyzer;
import com.huawei.hms.videoeditor.ai.humantracking.AIHumanTrackingAnalyzerFactory;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIHairDyeAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIHairDyeAnalyzerFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Getting an analyzer (human tracking, hair dye) through its factory: the model comes from a model server this test runs
 * on the loopback address, or from the device when the server cannot give it.
 */
@RunWith(RobolectricTestRunner.class)
public class AIModelDownloadTest {
    private HttpServer server;
    private byte[] zip;
    private String replyHash;
    private volatile String lastQuery = "";
    private final AtomicInteger zipDownloads = new AtomicInteger();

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

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Large enough (random, so it does not shrink) for the download to report its progress.
        Random random = new Random(1);
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (String name : new String[] {"detection.ms", "reid.ms", "portraitSeg.ms"}) {
                out.putNextEntry(new ZipEntry(name));
                byte[] data = new byte[150000];
                random.nextBytes(data);
                out.write(data);
            }
        }
        zip = bytes.toByteArray();
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(zip)) {
            hex.append(String.format("%02x", b));
        }
        replyHash = hex.toString();

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/model/query", exchange -> {
            lastQuery = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String json = "{\"data\":[{\"modelName\":\"humantrack-app\",\"modelVersion\":\"10\",\"downloadUrl\":\"" + base
                    + "/files/videoeditorkit-humantrack-app-f32-10.zip\",\"contentSha256\":\"" + replyHash + "\"}]}";
            send(exchange, json.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/files/", exchange -> {
            zipDownloads.incrementAndGet();
            send(exchange, zip);
        });
        server.start();
        GrsUtils.modelServerUrl = base;
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    @Test
    public void downloadsTheModelAndCreatesTheAnalyzer() throws Exception {
        Recorder recorder = getAnalyzer();

        assertNull(recorder.error);
        assertNotNull(recorder.analyzer);
        assertTrue(recorder.success);
        assertTrue(recorder.progress > 0);
        assertTrue(lastQuery, lastQuery.contains("\"modelName\":\"humantrack-app\""));
        assertTrue(new File(AIHumanTrackingAnalyzer.mFolderPath, "detection.ms").isFile());

        // Version 10 is above the engine's model level 2, so the model on the device is kept.
        Recorder again = getAnalyzer();
        assertNotNull(again.analyzer);
        assertEquals(1, zipDownloads.get());
    }

    @Test
    public void usesTheModelOnTheDeviceWhenTheServerIsDown() throws Exception {
        assertNotNull(getAnalyzer().analyzer);
        server.stop(0);
        AIHumanTrackingAnalyzer.mFolderPath = "";

        Recorder recorder = getAnalyzer();

        assertNull(recorder.error);
        assertNotNull(recorder.analyzer);
        assertTrue(recorder.success);
        assertTrue(new File(AIHumanTrackingAnalyzer.mFolderPath, "reid.ms").isFile());
    }

    @Test
    public void reportsAnErrorWhenTheDownloadDoesNotMatchItsHashAndNoModelIsOnTheDevice() throws Exception {
        replyHash = "0000000000000000000000000000000000000000000000000000000000000000";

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
        assertTrue(lastQuery, lastQuery.contains("\"modelName\":\"hairdye-app\""));
        assertTrue(new File(AIHairDyeAnalyzer.mFolderPath, "portraitSeg.ms").isFile());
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
