package com.huawei.hms.videoeditor.sdk;

import android.graphics.Bitmap;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * The editor owns one timeline.
 */
public class HuaweiVideoEditor {
    private final HVETimeLine timeLine = new HVETimeLine(new WeakReference<>(this));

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
