package com.huawei.hms.videoeditor.ai;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.download.AILocalModelManager;
import com.huawei.hms.videoeditor.ai.grs.GrsUtils;
import com.huawei.hms.videoeditor.ai.grs.ModelServer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Shared steps of the AI library tests. */
final class AITestSupport {
    private AITestSupport() {
    }

    /**
     * The library keeps its app and model manager in statics: each test gets new ones, and the model server
     * replacement serving the zips of models at a free port of this machine, which the setting then names.
     */
    static ModelServer newAppWithModelServer(File models) throws Exception {
        Field app = AIApplication.class.getDeclaredField("instance");
        app.setAccessible(true);
        app.set(null, null);
        AILocalModelManager.instance = null;
        GrsUtils.modelServerUrl = "http://127.0.0.1:0";
        ModelServer server = new ModelServer(models);
        GrsUtils.modelServerUrl = "http://127.0.0.1:" + server.getPort();
        return server;
    }

    /** Runs the main looper until done, or fails after ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no callback", done.getAsBoolean());
    }
}
