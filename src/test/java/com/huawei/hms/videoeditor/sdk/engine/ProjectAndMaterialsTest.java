package com.huawei.hms.videoeditor.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.store.database.bean.project.HveProjectBean;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataProject;
import com.huawei.hms.videoeditor.sdk.util.FileHashUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Project drafts kept on disk and in the database; material files downloaded, checked and unpacked. */
@RunWith(RobolectricTestRunner.class)
public class ProjectAndMaterialsTest {
    @Test
    public void projectIsSavedListedLoadedAndDeleted() {
        LocalDataManager manager = new LocalDataManager();
        HVEDataProject noTimeline = new HVEDataProject();
        noTimeline.setId("empty");
        assertFalse(manager.saveProject(noTimeline));

        // A draft as it is kept, in JSON.
        HVEDataProject project = new Gson().fromJson("{\"id\":\"p1\",\"name\":\"Trip\",\"timeline\":{\"duration\":5000,"
                + "\"videoCoverLane\":{\"assetList\":[{\"uri\":\"/sdcard/cover.jpg\"}]}}}", HVEDataProject.class);
        assertTrue(manager.saveProject(project));

        List<HveProjectBean> all = manager.loadAllProjects();
        assertEquals(1, all.size());
        assertEquals("/sdcard/cover.jpg", all.get(0).getCoverUrl());
        assertEquals(5000, all.get(0).getDuration());
        File json = new File(all.get(0).getProjectUrl());
        assertTrue(json.isFile());
        assertEquals("Trip", manager.loadProject("p1").getName());

        assertTrue(manager.deleteProject("p1"));
        assertNull(manager.loadProject("p1"));
        assertFalse(json.getParentFile().exists());
        assertFalse(manager.deleteProject("p1"));
    }

    private static class Events implements DownloadListener {
        final List<String> paths = new ArrayList<>();

        final List<Integer> errors = new ArrayList<>();

        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void onError(Exception exception) {
            errors.add(exception instanceof MaterialsException ? ((MaterialsException) exception).getErrorCode() : -99);
            done.countDown();
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onPath(String path) {
            paths.add(path);
            done.countDown();
        }

        @Override
        public void onFileDownloaded(File file) {
        }
    }

    @Test
    public void zippedMaterialIsDownloadedVerifiedAndUnpacked() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("font/a.ttf"));
            out.write("font".getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = zip.toByteArray();
        File sample = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sample.zip");
        Files.write(sample.toPath(), body);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/m1.zip", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream o = exchange.getResponseBody()) {
                o.write(body);
            }
        });
        server.start();
        try {
            DownloadParams params = new DownloadParams();
            params.setContext(RuntimeEnvironment.getApplication());
            params.setContentId("m1");
            params.setType(3);
            params.setCheckSum(FileHashUtil.getFileHash(sample, true));
            params.setDownloadUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/m1.zip");
            Events events = new Events();
            MaterialsManager.downloadResource(params, events);
            assertTrue(events.done.await(10, TimeUnit.SECONDS));
            File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "content/default/m1");
            assertEquals(Collections.singletonList(dir.getCanonicalPath()), events.paths);
            assertEquals("font", new String(Files.readAllBytes(new File(dir, "font/a.ttf").toPath()), StandardCharsets.UTF_8));
            assertFalse(new File(dir.getParentFile(), "m1.zip").exists());
        } finally {
            server.stop(0);
        }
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
        MaterialsManager.processDownloadedFile(file, "png", ".png", params, events);
        params.setDownloadUrl("not a url");
        MaterialsManager.downloadResource(params, events);
        List<Integer> codes = new ArrayList<>();
        MaterialsManager.fetchMaterials(new MaterialsRequest(Collections.emptyList()), e -> codes.add(e.getErrorCode()));
        assertEquals(List.of(18, 5), events.errors);
        assertFalse(file.exists());
        assertEquals(List.of(5), codes);
    }
}
