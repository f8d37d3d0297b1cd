/*
 * Tests LocalDataManager's saving, listing, loading and deleting of a project draft, and
 * MaterialsManager's requests against a MaterialsCloud run locally over a cache folder of zip
 * archives. Before each test startCloud writes m1.zip and m3.zip into that folder, sets
 * MaterialsCloudClient.serverUrl and starts the cloud; stopCloud stops it afterwards. Asynchronous
 * answers go through Answer, whose latch lets the test thread wait up to 10 seconds for one result
 * or error. Events collects the error codes a DownloadListener receives.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.huawei.hms.videoeditor.sdk.materials.network.MaterialsCloud;
import com.huawei.hms.videoeditor.sdk.materials.network.MaterialsCloudClient;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.store.database.bean.project.HveProjectBean;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataProject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Project drafts kept on disk and in the database; materials from the materials cloud: details, download, reports. */
@RunWith(RobolectricTestRunner.class)
public class ProjectAndMaterialsTest {
    @Test
    public void projectIsSavedListedLoadedAndDeleted() {
        LocalDataManager manager = new LocalDataManager();
        HVEDataProject noTimeline = new HVEDataProject();
        noTimeline.setId("empty");
        // A project with no timeline must be refused.
        assertFalse(manager.saveProject(noTimeline));

        // A draft as it is kept, in JSON.
        HVEDataProject project = new Gson().fromJson("{\"id\":\"p1\",\"name\":\"Trip\",\"timeline\":{\"duration\":5000,"
                + "\"videoCoverLane\":{\"assetList\":[{\"uri\":\"/sdcard/cover.jpg\"}]}}}", HVEDataProject.class);
        assertTrue(manager.saveProject(project));

        // The listing holds one bean built from the draft: its cover comes from the first asset of
        // videoCoverLane and its duration is the timeline's 5000.
        List<HveProjectBean> all = manager.loadAllProjects();
        assertEquals(1, all.size());
        assertEquals("/sdcard/cover.jpg", all.get(0).getCoverUrl());
        assertEquals(5000, all.get(0).getDuration());
        // getProjectUrl points to the JSON file saved on disk.
        File json = new File(all.get(0).getProjectUrl());
        assertTrue(json.isFile());
        assertEquals("Trip", manager.loadProject("p1").getName());

        // Deleting removes the database row, so loading returns null, and removes the folder
        // holding the JSON file.
        assertTrue(manager.deleteProject("p1"));
        assertNull(manager.loadProject("p1"));
        assertFalse(json.getParentFile().exists());
        // A second delete of the same id reports false.
        assertFalse(manager.deleteProject("p1"));
    }

    private static class Events implements DownloadListener {
        final List<Integer> errors = new ArrayList<>();

        @Override
        public void onError(Exception exception) {
            // Exceptions that are not MaterialsException are recorded as -99, so they cannot be
            // mistaken for a real error code.
            errors.add(exception instanceof MaterialsException ? ((MaterialsException) exception).getErrorCode() : -99);
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onPath(String path) {
        }

        @Override
        public void onFileDownloaded(File file) {
        }
    }

    /** Records a materials callback's answer or failure. */
    private static class Answer<T> implements MaterialsCallback<T> {
        /**
         * Count 1: the first callback, success or error, releases await.
         */
        final CountDownLatch done = new CountDownLatch(1);

        /**
         * volatile because callbacks write these on another thread while the test thread reads
         * them.
         */
        volatile T result;

        volatile Integer error;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done.countDown();
        }

        @Override
        public void onError(MaterialsException exception) {
            error = exception.getErrorCode();
            done.countDown();
        }

        T await() throws InterruptedException {
            // Fails the test if no callback came within 10 seconds, or if the callback was an
            // error.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertNull(error);
            return result;
        }
    }

    /**
     * Builds an in-memory zip archive holding one entry with the given UTF-8 text.
     */
    private static byte[] zip(String entry, String text) throws IOException {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // The bytes are taken after try-with-resources closes the stream, so the archive is
        // complete.
        return zip.toByteArray();
    }

    private MaterialsCloud cloud;

    @Before
    public void startCloud() throws IOException {
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cloud");
        // The cloud serves the archives written into this folder.
        folder.mkdirs();
        Files.write(new File(folder, "m1.zip").toPath(), zip("font/a.ttf", "font"));
        Files.write(new File(folder, "m3.zip").toPath(), zip("sticker.json", "{}"));
        cloud = new MaterialsCloud(folder, "m3");
        MaterialsCloudClient.serverUrl = "http://127.0.0.1:0";
        cloud.start();
    }

    @After
    public void stopCloud() {
        cloud.stop();
    }

    @Test
    public void materialDetailsComeFromTheCloud() throws Exception {
        Answer<List<MaterialsCutContent>> answer = new Answer<>();
        // Only m1 has an archive, so the unknown id "none" brings back no detail.
        MaterialsManager.fetchMaterials(new MaterialsRequest(List.of("m1", "none")), answer);
        List<MaterialsCutContent> details = answer.await();
        assertEquals(1, details.size());
        assertEquals("m1", details.get(0).getContentId());
        // The content name the cloud reports is the archive's file name.
        assertEquals("m1.zip", details.get(0).getContentName());
    }

    @Test
    public void zippedAndEncryptedMaterialsAreDownloadedVerifiedAndUnpacked() throws Exception {
        Answer<String> plain = new Answer<>();
        // Both downloads are requested before either is awaited, so they may run at the same time.
        MaterialsManager.fetchDownloadUrl(new MaterialIdRequest("m1"), plain);
        Answer<String> sealed = new Answer<>();
        MaterialsManager.fetchDownloadUrl(new MaterialIdRequest("m3"), sealed);

        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "content/default");
        // The answer is the canonical path of the folder the archive was unpacked into, under
        // files/content/default.
        assertEquals(new File(dir, "m1").getCanonicalPath(), plain.await());
        // The entry's path inside the zip is kept below that folder.
        assertEquals("font", new String(Files.readAllBytes(new File(dir, "m1/font/a.ttf").toPath()), StandardCharsets.UTF_8));
        assertEquals(new File(dir, "m3").getCanonicalPath(), sealed.await());
        assertEquals("{}", new String(Files.readAllBytes(new File(dir, "m3/sticker.json").toPath()), StandardCharsets.UTF_8));
        // The download, the decrypted archive and the archive are gone.
        assertEquals(2, dir.list().length);
    }

    @Test
    public void materialEventReachesTheCloud() throws Exception {
        MaterialsEvent event = new MaterialsEvent();
        event.setContentId("m1");
        event.setDotType(1);
        Answer<Integer> answer = new Answer<>();
        MaterialsManager.fetchHianalytics(event, answer);
        assertEquals(Integer.valueOf(1), answer.await());
    }

    @Test
    public void badMaterialRequestsFailWithTheirCodes() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "m2.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        DownloadParams params = new DownloadParams();
        params.setContentId("m2");
        params.setCheckSum("00");
        Events events = new Events();
        // The file's checksum cannot match "00"; the test expects error 18 and the file deleted.
        MaterialsManager.processDownloadedFile(file, "png", ".png", params, events);
        params.setDownloadUrl("not a url");
        // A download URL that is not a URL gives error 5.
        MaterialsManager.downloadResource(params, events);
        Answer<List<MaterialsCutContent>> answer = new Answer<>();
        // An empty id list is expected to fail with error 5.
        MaterialsManager.fetchMaterials(new MaterialsRequest(Collections.emptyList()), answer);
        assertEquals(List.of(18, 5), events.errors);
        assertFalse(file.exists());
        // answer.error is read without awaiting the latch, so this expects the error to be
        // delivered before fetchMaterials returns.
        assertEquals(Integer.valueOf(5), answer.error);
    }
}
