package com.huawei.hms.videoeditor.sdk;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.engine.EditorTask;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the video editor SDK core (not available): a plain in-memory model.
 * The editor owns one timeline and keeps the tasks that were performed on it, in order.
 */
public class HuaweiVideoEditor {
    private final WeakReference<HuaweiVideoEditor> reference = new WeakReference<>(this);

    private final HVETimeLine timeLine = new HVETimeLine(reference);

    public final List<EditorTask> history = new ArrayList<>();

    public WeakReference<HuaweiVideoEditor> getReference() {
        return reference;
    }

    public HVETimeLine getTimeLine() {
        return timeLine;
    }

    /** The image shown for an asset whose media is missing. */
    public static String getDefaultImagePath() {
        return new File(HVEEditorLibraryApplication.getContext().getFilesDir(), "default_image.png").getPath();
    }

    public interface ImageCallback {
        void onSuccess(Bitmap bitmap, long timeStamp);

        void onFail(int errorCode);
    }
}
