/*
 * Plays two roles. As a MaterialsCallback it takes the server response and passes it, with itself
 * and a content holding only the id from setContentId, to
 * MaterialsManager.handleDownloadUrlResponse. As a ResultCallback it then receives the outcome and
 * passes the path, or the error, to the wrapped callback.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsResponse;

/**
 * Takes the materials server's download URL for its material to the material's download, and the
 * download's end (the material's local path, or the failure) to the caller's callback.
 */
public class DownloadUrlCallback implements MaterialsCallback<MaterialsResponse>, ResultCallback {
    public final MaterialsCallback<String> callback;

    /**
     * Carries only the id given to setContentId, so that id has to be set before the response
     * arrives.
     */
    private final MaterialsCutContent content = new MaterialsCutContent();

    public DownloadUrlCallback(MaterialsCallback<String> callback) {
        this.callback = callback;
    }

    public void setContentId(String contentId) {
        content.setContentId(contentId);
    }

    @Override
    public void onSuccess(MaterialsResponse response) {
        MaterialsManager.handleDownloadUrlResponse(response, content, this);
    }

    @Override
    public void onError(MaterialsException exception) {
        callback.onError(exception);
    }

    /**
     * Progress is dropped here, so the wrapped callback hears only the final outcome.
     */
    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onSuccess(String path, MaterialsCutContent content) {
        callback.onSuccess(path);
    }

    /**
     * Other exceptions are wrapped with code -1 and their message. String.valueOf turns a null
     * message into the text "null" instead of throwing.
     */
    @Override
    public void onError(Exception exception) {
        callback.onError(exception instanceof MaterialsException ? (MaterialsException) exception
            : new MaterialsException(String.valueOf(exception.getMessage()), -1));
    }
}
