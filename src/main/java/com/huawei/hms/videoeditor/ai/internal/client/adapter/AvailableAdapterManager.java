/*
 * Single shared gateway that checks for, and prompts to install, the mobile services version an
 * engine module needs, passing the work to one HmsAdapter. release frees the services adapter and
 * the module adapter together.
 */
package com.huawei.hms.videoeditor.ai.internal.client.adapter;

import android.content.Context;

import com.huawei.hms.videoeditor.ai.dynamic.AbstractInitializer;
import com.huawei.hms.videoeditor.ai.dynamic.IInitializer;

/** Tells whether the mobile services an engine module needs are there, and prompts for them if not. */
public final class AvailableAdapterManager {
    private static final AvailableAdapterManager INSTANCE = new AvailableAdapterManager();
    private final HmsAdapter hmsAdapter = new HmsAdapter();
    private final ModuleAdapter moduleAdapter = new ModuleAdapter();

    private AvailableAdapterManager() {
    }

    public static AvailableAdapterManager getInstance() {
        return INSTANCE;
    }

    public boolean isAvailable(Context context, IInitializer initializer) {
        return hmsAdapter.isHmsAvailable(context, minVersion(initializer));
    }

    public void notifyDownloadIfNeeded(Context context, IInitializer initializer) {
        hmsAdapter.notifyDownloadHmsIfNeeded(context, minVersion(initializer));
    }

    /**
     * Releases the services adapter first and then the module adapter, both with the same context.
     */
    public void release(Context context) {
        hmsAdapter.release(context);
        moduleAdapter.release(context);
    }

    /**
     * Only an AbstractInitializer carries a minimum version. Any other initializer, and null,
     * gives 0, so a plain IInitializer is checked against version 0.
     */
    private static int minVersion(IInitializer initializer) {
        return initializer instanceof AbstractInitializer ? ((AbstractInitializer) initializer).getMinApkVersion() : 0;
    }
}
