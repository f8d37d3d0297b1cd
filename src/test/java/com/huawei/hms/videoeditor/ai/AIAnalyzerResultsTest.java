/*
 * Tests each analyzer through its public calls on small bitmaps painted pixel by pixel, with
 * native graphics. Before each test, setUp clears the analyzers' static setting maps, writes one
 * zip per model named name-3.zip into a temporary folder, and starts a local model server over
 * that folder; tearDown stops the server. Asynchronous results are collected into arrays or lists
 * from callbacks and waited for with await. picture and paint build the inputs, and assertBox and
 * assertColour compare the results.
 */
package com.huawei.hms.videoeditor.ai;

import static com.huawei.hms.videoeditor.ai.AITestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.feature.dynamic.ObjectWrapper;
import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.grs.ModelServer;
import com.huawei.hms.videoeditor.ai.imageedit.AIDownloadModel;
import com.huawei.hms.videoeditor.ai.imageedit.AIImageEditAnalyzer;
import com.huawei.hms.videoeditor.ai.imageedit.AIImageEditAnalyzerSetting;
import com.huawei.hms.videoeditor.ai.imagetimelapse.ImageTimeLapseImpl;
import com.huawei.hms.videoeditor.ai.imagetimelapse.common.ImageTimeLapseFrameParcel;
import com.huawei.hms.videoeditor.ai.imagetimelapse.common.ImageTimeLapseOptionsParcel;
import com.huawei.hms.videoeditor.ai.imagetimelapse.common.ImageTimeLapseParcel;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.AIFacePrivacy;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.AIFacePrivacyAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.AIFacePrivacyAnalyzerFactory;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.AIFacePrivacyAnalyzerSetting;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.strategy.FileManager;
import com.huawei.hms.videoeditor.ai.sdk.imagetimelapse.download.utils.PhoneTypeUtils;
import com.huawei.hms.videoeditor.ai.sdk.videoselection.AIVideoSelectionAnalyzer;
import com.huawei.hms.videoeditor.ai.sdk.videoselection.AIVideoSelectionAnalyzerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Face privacy, image edit, image time lapse and video selection, each from its public calls on pictures painted
 * here; the models come from the model server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AIAnalyzerResultsTest {
    /**
     * Skin-like colour painted wherever a face should be found.
     */
    private static final int SKIN = Color.rgb(224, 172, 144);

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Started in setUp and stopped in tearDown for each test.
     */
    private ModelServer server;

    @Before
    public void setUp() throws Exception {
        // These static maps outlive a single test in the same process, so they are emptied before
        // each one.
        AIFacePrivacyAnalyzer.appSettingFacePrivacyAnalyzerMap.clear();
        AIImageEditAnalyzer.appSettingImageEditMap.clear();
        File models = temp.newFolder("models");
        for (String name : new String[] {"faceprivacy", "imageedit", "videoselection"}) {
            // Each zip holds one entry, name.ms, containing the bytes of the model name.
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(models, name + "-3.zip")))) {
                zip.putNextEntry(new ZipEntry(name + ".ms"));
                zip.write(name.getBytes());
            }
        }
        // Returns the server so tearDown can stop it.
        server = AITestSupport.newAppWithModelServer(models);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void facePrivacyFindsThePaintedFacesAndKeepsTheirIdsAcrossFrames() throws Exception {
        // A one-element array lets the anonymous callback store the analyzer, because a captured
        // local must be effectively final.
        AIFacePrivacyAnalyzer[] analyzer = new AIFacePrivacyAnalyzer[1];
        AIFacePrivacyAnalyzerFactory.getInstance().getFacePrivacyAnalyzer(
                new AIFacePrivacyAnalyzerFactory.AIFacePrivacyCallback() {
                    @Override
                    public void onDownloadProgress(int progress) {
                    }

                    @Override
                    public void onDownloadSuccess() {
                    }

                    @Override
                    public void createFacePrivacyAnalyzer(AIFacePrivacyAnalyzer created) {
                        analyzer[0] = created;
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Any error is raised as an AssertionError that carries the message.
                        throw new AssertionError(errorMessage);
                    }
                });
        // Blocks until the factory has delivered the analyzer.
        await(() -> analyzer[0] != null);

        Bitmap first = picture(64, 48, Color.rgb(40, 80, 160));
        // paint excludes the right and bottom edges, and the face box is expected with those same
        // values: 8, 8, 24, 28.
        paint(first, SKIN, 8, 8, 24, 28);
        paint(first, SKIN, 50, 40, 53, 43); // too small for a face
        List<AIFacePrivacy> faces = analyzer[0].analyseFrame(first, 0);
        assertEquals(1, faces.size());
        assertBox(faces.get(0), 8, 8, 24, 28);

        Bitmap second = picture(64, 48, Color.rgb(40, 80, 160));
        paint(second, SKIN, 10, 9, 26, 29);
        paint(second, SKIN, 40, 10, 56, 30);
        List<List<AIFacePrivacy>> later = new ArrayList<>();
        // Second frame at timestamp 40000 through the async call: the first face, shifted, should
        // keep its id, and the new block at x 40 should get a new id.
        analyzer[0].asyncAnalyseFrame(second, 40000).addOnSuccessListener(later::add);
        await(() -> !later.isEmpty());
        List<AIFacePrivacy> moved = later.get(0);
        assertEquals(2, moved.size());
        // The first entry is the tracked face, now two pixels right and one down: 10, 9, 26, 29.
        assertBox(moved.get(0), 10, 9, 26, 29);
        assertEquals(faces.get(0).getId(), moved.get(0).getId());
        assertNotEquals(faces.get(0).getId(), moved.get(1).getId());

        // Two templates: the tracked face and the new one.
        assertEquals(2, analyzer[0].getAllFaceTemplates().size());
        Map<String, ArrayList<AIFacePrivacy>> backAdded = analyzer[0].getBackAddFaces();
        // One entry, keyed by the tracked face's id as a string, holding its box from the second
        // frame.
        assertEquals(1, backAdded.size());
        assertBox(backAdded.get(String.valueOf(moved.get(0).getId())).get(0), 10, 9, 26, 29);
        analyzer[0].clear();
        assertTrue(analyzer[0].getAllFaceTemplates().isEmpty());
        analyzer[0].stop();
    }

    @Test
    public void facePrivacyGivesNoAnalyzerOnceItsModelIsDeleted() throws Exception {
        // Fully qualified because the image edit AIDownloadModel is imported under the same simple
        // name.
        AIRemoteModel model = new com.huawei.hms.videoeditor.ai.sdk.faceprivacy.AIDownloadModel.Factory("faceprivacy")
                .create();
        AIFacePrivacyAnalyzerSetting setting = new AIFacePrivacyAnalyzerSetting.Factory().create();
        // complete blocks until the task's success listener runs.
        complete(AILocalModelManager.getInstance().downloadModel(model));
        assertNotNull(AIFacePrivacyAnalyzer.create(AIApplication.getInstance(), setting));
        complete(AILocalModelManager.getInstance().deleteModel(model));
        // Once the model is deleted, create returns null instead of an analyzer.
        assertNull(AIFacePrivacyAnalyzer.create(AIApplication.getInstance(), setting));
    }

    @Test
    public void facePrivacyModelNamedWithDashesIsFoundAfterItsDownload() throws Exception {
        // A model zip with dashes in its name, face-detect-3.zip, holding an empty face.ms.
        try (ZipOutputStream zip = new ZipOutputStream(
                new FileOutputStream(new File(temp.getRoot(), "models/face-detect-3.zip")))) {
            zip.putNextEntry(new ZipEntry("face.ms"));
        }
        AIRemoteModel model = new com.huawei.hms.videoeditor.ai.sdk.faceprivacy.AIDownloadModel.Factory("face-detect")
                .create();
        complete(AILocalModelManager.getInstance().downloadModel(model));
        // The recent model folder must contain face.ms, which shows the dashed name was matched.
        assertTrue(new File(AILocalModelManager.getInstance().getSyncRecentModelFile(model), "face.ms").isFile());
    }

    @Test
    public void imageEditAppliesGeneratesAndImitatesColourMatrixFilters() throws Exception {
        boolean[] downloaded = new boolean[1];
        AILocalModelManager.getInstance().downloadModel(new AIDownloadModel.Factory("imageedit").create())
                .addOnSuccessListener(v -> downloaded[0] = true);
        await(() -> downloaded[0]);
        AIImageEditAnalyzer analyzer = AIImageEditAnalyzer.create(AIApplication.getInstance(),
                new AIImageEditAnalyzerSetting.Factory().create());
        assertNotNull(analyzer);

        // An 8x8 gradient: red rises with x, green rises with y and blue stays at 100, so no two
        // pixels are alike.
        Bitmap source = picture(8, 8, 0);
        for (int i = 0; i < 64; i++) {
            source.setPixel(i % 8, i / 8, Color.rgb(40 + 10 * (i % 8), 60 + 10 * (i / 8), 100));
        }
        // A 4x5 colour matrix in row order: red times 1.5, green times 0.5, blue times 0.8, alpha
        // kept, no offsets.
        float[] matrix = {1.5f, 0, 0, 0, 0, 0, 0.5f, 0, 0, 0, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0};
        // 20 floats of 4 bytes each make 80 bytes, written in ByteBuffer's default big-endian
        // order.
        ByteBuffer bytes = ByteBuffer.allocate(80);
        bytes.asFloatBuffer().put(matrix);
        Bitmap filtered = analyzer.applyFilter(source, bytes.array());
        int c = source.getPixel(3, 5);
        // At (3,5) the source is (70,110,100), so the expected result is (105,55,80).
        assertEquals(Color.rgb(Math.round(1.5f * Color.red(c)), Math.round(0.5f * Color.green(c)),
                Math.round(0.8f * Color.blue(c))), filtered.getPixel(3, 5));

        // The filter imitated from the pair turns the source into the filtered picture.
        Bitmap imitated = analyzer.applyFilter(source, analyzer.imitateFilter(source, filtered));
        for (int i = 0; i < 64; i++) {
            // Each channel may differ by 1, allowing for rounding in the imitated filter.
            assertColour(filtered.getPixel(i % 8, i / 8), imitated.getPixel(i % 8, i / 8));
        }
        // The generated filter gives a grey of the picture's mean level the picture's mean colour.
        Bitmap tinted = analyzer.applyFilter(picture(2, 2, Color.rgb(70, 70, 70)),
                analyzer.generateFilter(picture(2, 2, Color.rgb(105, 35, 70))));
        // 70 is the mean level of (105,35,70): (105+35+70)/3 = 70.
        assertColour(Color.rgb(105, 35, 70), tinted.getPixel(1, 1));

        // The 80-byte matrix is accepted; the 3-byte array on the next line is rejected.
        assertTrue(analyzer.applyTextIdFilter(1, bytes.array(), 8, 8, 1f));
        assertFalse(analyzer.applyTextIdFilter(1, new byte[3], 8, 8, 1f));
        analyzer.stop();
    }

    @Test
    public void imageTimeLapseFindsSkyAndWaterAndMovesTheSkyOnly() throws Exception {
        File folder = temp.newFolder("timelapse");
        // Empty files under the engine's two model file names, placed in the options folder.
        assertTrue(new File(folder, ImageTimeLapseImpl.FILE_NAME).createNewFile());
        assertTrue(new File(folder, ImageTimeLapseImpl.FILE2_NAME).createNewFile());
        ImageTimeLapseImpl engine = ImageTimeLapseImpl.getInstance();
        ImageTimeLapseOptionsParcel options = new ImageTimeLapseOptionsParcel();
        options.bundle = new Bundle();
        options.folderPath = folder.getPath();
        // Expects 0 from initialize, with the application passed wrapped in an ObjectWrapper.
        assertEquals(0, engine.initialize(ObjectWrapper.wrap(RuntimeEnvironment.getApplication()), options));

        // Sky (light blue, shaded across) above, a tree in its right corner, land, then water below.
        Bitmap source = picture(40, 40, Color.rgb(90, 140, 60));
        for (int x = 0; x < 30; x++) {
            // Sky covers columns 0 to 29 and rows 0 to 19; red rises by 4 per column so the sky is
            // not flat.
            paint(source, Color.rgb(100 + 4 * x, 170, 240), x, 0, x + 1, 20);
        }
        // The tree fills columns 30 to 39 of the sky rows.
        paint(source, Color.rgb(30, 120, 30), 30, 0, 40, 20);
        // Water fills rows 30 to 39 across the width; rows 20 to 29 keep the green land colour.
        paint(source, Color.rgb(30, 60, 150), 0, 30, 40, 40);
        ImageTimeLapseFrameParcel frame = new ImageTimeLapseFrameParcel();
        frame.srcBitmap = source;
        // The first call has isNewBitmap true; the second sets it false for the same picture.
        frame.isNewBitmap = true;
        ImageTimeLapseParcel found = engine.detect(frame, options).get(0);
        assertEquals(3, found.classType);
        // The sky measures 30 by 20 without the tree, and the water 40 by 10, matching the painted
        // areas.
        assertEquals(Arrays.asList(30, 20, 40, 10),
                Arrays.asList(found.skyWidth, found.skyHeight, found.waterWidth, found.waterHeight));
        // The sky mask is opaque inside the sky and transparent on the tree at x 35.
        assertNotEquals(0, Color.alpha(found.skyBitmap.getPixel(5, 5)));
        assertEquals(0, Color.alpha(found.skyBitmap.getPixel(35, 5)));

        // With these options the sky is expected to move 3 pixels to the right.
        options.circleNum = 4;
        options.skySpeed = 3;
        frame.isNewBitmap = false;
        Bitmap rendered = engine.detect(frame, options).get(0).frame;
        for (int y = 0; y < 40; y++) {
            for (int x = 0; x < 40; x++) {
                // Sky pixels from x 3 onward take the source pixel 3 to their left; sky columns 0
                // to 2, the tree and all rows from 20 down must stay unchanged.
                boolean movedSky = y < 20 && x >= 3 && x < 30;
                // The message names the coordinates of the failing pixel.
                assertEquals(x + "," + y, source.getPixel(movedSky ? x - 3 : x, y), rendered.getPixel(x, y));
            }
        }
        assertEquals(0, engine.destroy());
    }

    @Test
    public void imageTimeLapseModelFileIsNamedByTheVersionAtTheEndOfTheUrl() {
        // The phone-type part of the URL is replaced by PhoneTypeUtils' value; only the part after
        // the last dash, 1, is taken from the URL.
        assertEquals("videoeditorkit-imagetimelapse-kit-" + PhoneTypeUtils.getPhoneType() + "-1",
                new FileManager().getModelFilePath(new AIDownloadModel.Factory("imagetimelapse-kit").create(),
                        "http://model-server:8080/files/videoeditorkit-imagetimelapse-kit-f32-1.zip"));
    }

    @Test
    public void videoSelectionGivesTheSharpestFrame() throws Exception {
        AIVideoSelectionAnalyzer[] analyzer = new AIVideoSelectionAnalyzer[1];
        AIVideoSelectionAnalyzerFactory.getInstance().getVideoSelectionAnalyzer(
                new AIVideoSelectionAnalyzerFactory.AIVideoSelectionCallback() {
                    @Override
                    public void onDownloadProgress(int progress) {
                    }

                    @Override
                    public void onDownloadSuccess() {
                    }

                    @Override
                    public void createVideoSelectionAnalyzer(AIVideoSelectionAnalyzer created) {
                        analyzer[0] = created;
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        throw new AssertionError(errorMessage);
                    }
                });
        await(() -> analyzer[0] != null);

        // Left half black, right half white: a single transition.
        Bitmap edge = picture(16, 16, Color.BLACK);
        paint(edge, Color.WHITE, 8, 0, 16, 16);
        // One-pixel white columns at even x give 15 transitions across the width.
        Bitmap stripes = picture(16, 16, Color.BLACK);
        for (int x = 0; x < 16; x += 2) {
            paint(stripes, Color.WHITE, x, 0, x + 1, 16);
        }
        List<Long> chosen = new ArrayList<>();
        // Frames are edge (0), stripes (1) and flat grey (2); the stripes have the most edges, so
        // index 1 is expected.
        analyzer[0].analyseFrames(Arrays.asList(edge, stripes, picture(16, 16, Color.GRAY)), chosen::add);
        await(() -> !chosen.isEmpty());
        assertEquals(Long.valueOf(1), chosen.get(0));

        // A failed analysis reports frame 0.
        analyzer[0].analyseFrames(Collections.emptyList(), chosen::add);
        // Waits for a second result so the first one is not mistaken for it.
        await(() -> chosen.size() == 2);
        assertEquals(Long.valueOf(0), chosen.get(1));
    }

    /**
     * Only a success listener is attached, so the wait ends only when the task succeeds.
     */
    private static void complete(Task<?> task) throws InterruptedException {
        boolean[] done = new boolean[1];
        task.addOnSuccessListener(v -> done[0] = true);
        await(() -> done[0]);
    }

    /**
     * ARGB_8888 keeps exact 8-bit channels, so getPixel comparisons and alpha checks are exact.
     */
    private static Bitmap picture(int width, int height, int colour) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    /**
     * Fills the rectangle with left and top included and right and bottom excluded.
     */
    private static void paint(Bitmap bitmap, int colour, int left, int top, int right, int bottom) {
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                bitmap.setPixel(x, y, colour);
            }
        }
    }

    /**
     * Compares all four corners as one list, so a failure shows the whole box.
     */
    private static void assertBox(AIFacePrivacy face, int left, int top, int right, int bottom) {
        assertEquals(Arrays.asList(left, top, right, bottom),
                Arrays.asList(face.getMinx(), face.getMiny(), face.getMaxx(), face.getMaxy()));
    }

    /**
     * Each colour channel may differ by at most 1, and alpha is not compared; on failure the
     * message is the actual colour in hex.
     */
    private static void assertColour(int expected, int actual) {
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) <= 1
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 1
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 1);
    }
}
