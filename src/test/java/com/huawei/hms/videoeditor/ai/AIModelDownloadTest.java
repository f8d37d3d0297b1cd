/*
 * Tests that the human tracking, hair dye and interactive segmentation factories fetch their
 * models from a local model server and hand back analyzers that work. setUp clears the analyzers'
 * static settings, writes three model zips of random entries into a temporary folder, and starts
 * the server through AITestSupport, which also points the library at it; tearDown stops it. Each
 * test waits on callbacks with await, which idles the main looper between polls. getAnalyzer and
 * Recorder gather the human tracking callbacks, result turns a Task into its value, and picture
 * draws the figure that the analysis checks compare pixels against.
 */
package com.huawei.hms.videoeditor.ai;

import static com.huawei.hms.videoeditor.ai.AITestSupport.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.common.AIFrame;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.network.DownloadListener;
import com.huawei.hms.videoeditor.ai.download.network.DownloadTask;
import com.huawei.hms.videoeditor.ai.grs.ModelServer;
import com.huawei.hms.videoeditor.ai.humantracking.AIDownloadModel;
import com.huawei.hms.videoeditor.ai.humantracking.AIHumanTracking;
import com.huawei.hms.videoeditor.ai.humantracking.AIHumanTrackingAnalyzer;
import com.huawei.hms.videoeditor.ai.humantracking.AIHumanTrackingAnalyzerFactory;
import com.huawei.hms.videoeditor.ai.interactiveseg.InteractiveSegImpl;
import com.huawei.hms.videoeditor.ai.interactiveseg.common.InteractiveSegFrameParcel;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIHairDyeAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIHairDyeAnalyzerFactory;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIHairDyeAnalyzerSetting;
import com.huawei.hms.videoeditor.ai.sdk.interactiveseg.AIInteractiveSegAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.interactiveseg.AIInteractiveSegAnalyzerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.OkHttpClient;

/**
 * Getting an analyzer (human tracking, hair dye, interactive segmentation) through its factory, the model coming from
 * the model server replacement on the loopback address or from the device when the server cannot give it, and
 * running its job.
 */
@RunWith(RobolectricTestRunner.class)
public class AIModelDownloadTest {
    /**
     * Colour of the drawn figure; the checks compare pixels exactly against it to decide which
     * ones should be dyed or masked.
     */
    private static final int PERSON = Color.rgb(40, 30, 90);

    /**
     * Gives each test a fresh folder for the served zips and for download targets.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Started in setUp and stopped in tearDown; the server-down test also stops it partway
     * through.
     */
    private ModelServer server;
    private File models;

    @Before
    public void setUp() throws Exception {
        // These statics outlive a test, so they are cleared so that no earlier load's settings or
        // folder path carry over.
        AIHumanTrackingAnalyzer.appSettingHumanTrackingMap.clear();
        AIHumanTrackingAnalyzer.mFolderPath = "";
        AIHairDyeAnalyzer.appSettingHairDyeMap.clear();

        // A new folder per test, so a zip that one test deletes is back for the next test.
        models = folder.newFolder();
        // Large enough (random, so it does not shrink) for the download to report its progress.
        zip("humantrack-app-10.zip", "detection.ms", "reid.ms", "portraitSeg.ms");
        // The number after the model name is the version the server offers, which the
        // keep-the-file check in the first test relies on.
        zip("hairdye-app-3.zip", "hair_seg.ms", "hair_dyeing.ms", "model_parameter.bin", "source.bin");
        zip("interactiveseg-1.zip", "interactiveSeg.ms");
        // Resets the library's app and model manager statics and sets the model server URL to the
        // port the new server bound.
        server = AITestSupport.newAppWithModelServer(models);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The seed is fixed, so each run writes the same bytes; each entry is 150000 bytes, so the
     * human tracking zip carries about 450000 bytes of entries.
     */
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

    /**
     * The first load has to download, so progress callbacks arrive and detection.ms lands in the
     * folder the analyzer reports; the second load must leave that file untouched.
     */
    @Test
    public void downloadsTheModelAndCreatesTheAnalyzer() throws Exception {
        Recorder recorder = getAnalyzer();

        assertNull(recorder.error);
        assertNotNull(recorder.analyzer);
        assertTrue(recorder.success);
        // progress counts callback calls, not the last percentage.
        assertTrue(recorder.progress > 0);
        File detection = new File(AIHumanTrackingAnalyzer.mFolderPath, "detection.ms");
        assertTrue(detection.isFile());

        // Version 10 is above the engine's model level 2, so the model on the device is kept.
        assertTrue(detection.setLastModified(1000));
        // The modification time still being 1000 shows the second load did not rewrite the file.
        Recorder again = getAnalyzer();
        assertNotNull(again.analyzer);
        assertEquals(1000, detection.lastModified());
    }

    /**
     * After one successful load the server is stopped, and a second load must still succeed from
     * the copy already stored on the device.
     */
    @Test
    public void usesTheModelOnTheDeviceWhenTheServerIsDown() throws Exception {
        assertNotNull(getAnalyzer().analyzer);
        server.stop();
        // Reset so that the folder checked at the end is the one set by the second load, not left
        // over from the first.
        AIHumanTrackingAnalyzer.mFolderPath = "";

        Recorder recorder = getAnalyzer();

        assertNull(recorder.error);
        assertNotNull(recorder.analyzer);
        assertTrue(recorder.success);
        assertTrue(new File(AIHumanTrackingAnalyzer.mFolderPath, "reid.ms").isFile());
    }

    /**
     * With the zip deleted the server cannot supply the model and nothing was stored, so the
     * factory must report the error and no analyzer.
     */
    @Test
    public void reportsAnErrorWhenTheServerHasNoSuchModelAndNoneIsOnTheDevice() throws Exception {
        assertTrue(new File(models, "humantrack-app-10.zip").delete());

        Recorder recorder = getAnalyzer();

        assertEquals("Model not exist", recorder.error);
        assertNull(recorder.analyzer);
        assertFalse(recorder.success);
        // Builds the same model descriptor the analyzer asks for; null shows the local manager
        // holds no file for it.
        assertNull(AILocalModelManager.getInstance().getSyncRecentModelFile(
                new AIDownloadModel.Factory("humantrack-app").create()));
    }

    /**
     * Downloads with two threads through one client; the test passes once onError has fired and
     * every pooled connection is idle.
     */
    @Test
    public void multiThreadDownloadLeavesNoConnectionInUse() throws Exception {
        OkHttpClient client = new OkHttpClient();
        // A one-element array lets the anonymous listener write a result the test thread can read.
        Exception[] error = new Exception[1];
        // The 2 passed to download is the thread count, so the file is requested in ranges.
        new DownloadTask("humantrack-app", "http://127.0.0.1:" + server.getPort()
                + "/files/videoeditorkit-humantrack-app-f32-10.zip", folder.newFile(), new DownloadListener() {
                    @Override
                    public void onProgress(long downloadedBytes, long totalBytes) {
                    }

                    @Override
                    public void onError(String modelName, Exception e) {
                        error[0] = e;
                    }

                    @Override
                    public void onComplete(String modelName, File file) {
                    }
                }).download(client, 2);
        // The server replacement answers each range with the whole file (200), which fails the download.
        await(() -> error[0] != null
                && client.connectionPool().connectionCount() == client.connectionPool().idleConnectionCount());
    }

    /**
     * The saved map carries matching hash values but no version entry, and the strategy must still
     * ask for a new model file.
     */
    @Test
    public void hairDyeModelWithNoSavedVersionNeedsAnUpdate() {
        Map<String, String> saved = new HashMap<>();
        saved.put("currentHash", "abc");
        saved.put("hairdye-app-hash", "abc");
        // Fully qualified because the human tracking AIDownloadModel is the one imported.
        AIRemoteModel model = new com.huawei.hms.videoeditor.ai.sdk.hairdyeing.AIDownloadModel.Factory("hairdye-app")
                .create();
        assertTrue(model.getConfigStrategy().isModelFileNeedUpdate(model, saved));
    }

    /**
     * The first frame puts a 20 x 50 figure at (20, 10), so the expected box is 20..39 by 10..59
     * with inclusive ends; the later frame moves it to (50, 20), giving 50..69 by 20..69 with no
     * new points.
     */
    @Test
    public void humanTrackingBoxesThePersonAtThePointsAndFollowsIt() throws Exception {
        AIHumanTrackingAnalyzer analyzer = getAnalyzer().analyzer;

        // Both points fall inside the figure, which covers x 20..39 and y 10..59.
        AIHumanTracking first = analyzer.analysePreFrame(AIFrame.fromBitmap(picture(100, 80, 20, 10)),
                Arrays.asList(new Point(25, 30), new Point(35, 50))).get(0);
        AIHumanTracking later = result(analyzer.asyncAnalyseFrame(AIFrame.fromBitmap(picture(100, 80, 50, 20)))).get(0);
        analyzer.stop();

        assertArrayEquals(new int[] {20, 10, 39, 59}, box(first));
        assertArrayEquals(new int[] {50, 20, 69, 69}, box(later));
    }

    /**
     * For each of the two modes, every figure pixel must come out as an even mix of the figure
     * colour and red, and every other pixel unchanged.
     */
    @Test
    public void hairDyeColoursOnlyTheDarkHairInPicturesAndVideoFrames() throws Exception {
        // One-element arrays let the callback hand back the analyzer and end the wait.
        AIHairDyeAnalyzer[] analyzer = new AIHairDyeAnalyzer[1];
        // Set by both success and error, so the wait ends either way.
        boolean[] done = new boolean[1];
        AIHairDyeAnalyzerSetting.Factory setting = new AIHairDyeAnalyzerSetting.Factory();
        // The expected colours below are a half-and-half blend, matching this degree of 50.
        setting.degree = 50;
        AIHairDyeAnalyzerFactory.getInstance().getImageSegAnalyzer(setting.create(),
                new AIHairDyeAnalyzerFactory.AIDownloadCallback() {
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
        // In a 40 x 30 picture the figure at (5, 0) is clipped to x 5..24 and y 0..29.
        Bitmap photo = picture(40, 30, 5, 0);
        // 289 x 289, the size video mode scales it to (the host's scaling keeps no pixels).
        Bitmap red = Bitmap.createBitmap(289, 289, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);

        for (int mode : new int[] {0, 1}) {
            Bitmap dyed = result(analyzer[0].asyncAnalyseFrame(AIFrame.fromBitmap(photo), red, mode, true)).get(0)
                    .getMasks();
            for (int y = 0; y < 30; y++) {
                for (int x = 0; x < 40; x++) {
                    int hair = photo.getPixel(x, y);
                    // For PERSON (40, 30, 90) the expected colour is ((40 + 255) / 2, 30 / 2, 90 /
                    // 2) = (147, 15, 45).
                    int expected = hair == PERSON ? Color.rgb((Color.red(hair) + 255) / 2, Color.green(hair) / 2,
                            Color.blue(hair) / 2) : hair;
                    assertEquals("mode " + mode + " at " + x + "," + y, expected, dyed.getPixel(x, y));
                }
            }
        }
        analyzer[0].stop();
    }

    /**
     * After the model download, the engine is driven directly: the marks give a mask, memorize
     * stores it, and segment must find the moved figure in a raw pixel buffer.
     */
    @Test
    public void interactiveSegMasksTheMarkedObjectAndFollowsItToTheNextFrame() throws Exception {
        AIInteractiveSegAnalyzer[] analyzer = new AIInteractiveSegAnalyzer[1];
        boolean[] done = new boolean[1];
        AIInteractiveSegAnalyzerFactory.getInstance().getInteractiveSegAnalyzer(
                new AIInteractiveSegAnalyzerFactory.AIInteractiveSegCallback() {
                    @Override
                    public void onDownloadProgress(int progress) {
                    }

                    @Override
                    public void onDownloadSuccess() {
                        done[0] = true;
                    }

                    @Override
                    public void createInteractiveSegAnalyzer(AIInteractiveSegAnalyzer created) {
                        analyzer[0] = created;
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        done[0] = true;
                    }
                });
        await(() -> done[0]);
        assertNotNull(analyzer[0]);
        InteractiveSegImpl engine = InteractiveSegImpl.getInstance();
        InteractiveSegFrameParcel frame = new InteractiveSegFrameParcel();
        // The figure covers x 40..59 and y 60..109 of this 256 x 256 picture.
        frame.bitmap = picture(256, 256, 40, 60);
        // The mask is 512 x 512, twice the picture's size on each side; the mark at row 140,
        // column 100 is picture pixel (50, 70), and the one at row 150, column 110 is (55, 75),
        // both inside the figure.
        frame.mask = new byte[512 * 512];
        frame.mask[140 * 512 + 100] = 1;
        frame.mask[150 * 512 + 110] = 1;

        byte[] mask = engine.process(frame).get(0).mask;
        // The mask from process is handed back as the frame's mask before memorize is called.
        frame.mask = mask;
        assertEquals(0, engine.memorize(frame).get(0).result);
        InteractiveSegFrameParcel next = new InteractiveSegFrameParcel();
        Bitmap moved = picture(256, 256, 120, 90);
        // The next frame comes as a pixel buffer with its width and height set, not as a bitmap.
        next.byteBuffer = ByteBuffer.allocate(moved.getByteCount());
        moved.copyPixelsToBuffer(next.byteBuffer);
        next.width = 256;
        next.height = 256;
        byte[] followed = engine.segment(next).get(0).mask;
        engine.destroy();

        // Mask index i is column i % 512 and row i / 512, and halving both gives the picture
        // pixel; for example, i = 140 * 512 + 100 maps to (50, 70), so each picture pixel covers
        // four mask cells.
        for (int i = 0; i < 512 * 512; i++) {
            assertEquals(frame.bitmap.getPixel(i % 512 / 2, i / 512 / 2) == PERSON ? 1 : 0, mask[i]);
            assertEquals(moved.getPixel(i % 512 / 2, i / 512 / 2) == PERSON ? 1 : 0, followed[i]);
        }
    }

    /** A grey picture with a dark blue 20 x 50 figure at (left, top). */
    private static Bitmap picture(int width, int height, int left, int top) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 190, 180));
        // Math.min clips the figure at the picture's edges, so a figure at top 0 in a
        // 30-pixel-high picture fills rows 0..29 rather than 0..49.
        for (int y = top; y < Math.min(top + 50, height); y++) {
            for (int x = left; x < Math.min(left + 20, width); x++) {
                bitmap.setPixel(x, y, PERSON);
            }
        }
        return bitmap;
    }

    /**
     * Order is min x, min y, max x, max y, matching the expected arrays.
     */
    private static int[] box(AIHumanTracking box) {
        return new int[] {box.getMinx(), box.getMiny(), box.getMaxx(), box.getMaxy()};
    }

    /**
     * Stores whichever of value or failure arrives first and fails the test on an exception; the
     * success value must be non-null, since null is what the wait polls for.
     */
    private static <T> T result(Task<T> task) throws InterruptedException {
        Object[] result = new Object[1];
        task.addOnSuccessListener(value -> result[0] = value).addOnFailureListener(e -> result[0] = e);
        await(() -> result[0] != null);
        assertFalse(String.valueOf(result[0]), result[0] instanceof Exception);
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /**
     * A new Recorder each call, so results from an earlier load do not mix in.
     */
    private Recorder getAnalyzer() throws InterruptedException {
        Recorder recorder = new Recorder();
        AIHumanTrackingAnalyzerFactory.getInstance().getHumanTrackingAnalyzer(recorder);
        // done is set by onError and onDownloadSuccess only, not by createHumanTrackingAnalyzer,
        // so the analyzer checks depend on it arriving no later than those.
        await(() -> recorder.done);
        return recorder;
    }

    /**
     * Collects the human tracking callbacks for one load.
     */
    private static class Recorder implements AIHumanTrackingAnalyzerFactory.AIHumanTrackingCallback {
        /**
         * volatile so that the polling in await sees a write made on another thread.
         */
        volatile boolean done;
        AIHumanTrackingAnalyzer analyzer;
        boolean success;
        String error;
        int progress;

        @Override
        public void onDownloadProgress(int percent) {
            // Counts calls; the percentage itself is ignored.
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
