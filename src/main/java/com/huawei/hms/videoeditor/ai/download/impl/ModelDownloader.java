/*
 * Every method reads the model's own preferences store, named by its config strategy. A model
 * counts as downloaded only when its "-model-version" entry exists and the file it points to is on
 * disk. downloadModel queries the server, skips the download when the recorded copy is current,
 * then fetches a temporary zip beside the target, checks its hash, unpacks or renames it and
 * writes the config entries. One OkHttp client per instance serves both the query and the
 * download, and failures surface as AIException with code 2.
 */
package com.huawei.hms.videoeditor.ai.download.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.ai.download.AIModelDownloadListener;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.network.DownloadListener;
import com.huawei.hms.videoeditor.ai.download.network.DownloadTask;
import com.huawei.hms.videoeditor.ai.download.network.HttpClientFactory;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.videoeditor.ai.grs.GrsUtils;
import com.huawei.hms.videoeditor.sdk.util.FileHashUtil;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;
import com.huawei.hms.videoeditor.sdk.util.FileUtils;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Asks the model server (its address from GrsUtils) for a model, downloads and checks the zip, unpacks it
 * into the app's files and records it in the model's config store.
 */
public class ModelDownloader {
    private static final String TAG = "AISDK_MODEL_ModelDownloader";
    private static final String QUERY_PATH = "/model/query";
    private final Context context;
    private final OkHttpClient client;

    public ModelDownloader(Context context) {
        this.context = context;
        this.client = HttpClientFactory.createHttpClient(context);
    }

    /**
     * The calling thread is blocked for the query and the whole transfer, and progress reaches the
     * listener only when DownloadTask reports it.
     */
    public void downloadModel(AIRemoteModel model, AIModelDownloadListener listener) throws AIException {
        ModelConfigManagerStrategy config = model.getConfigStrategy();
        ModelFileManagerStrategy files = model.getFileStrategy();
        ModelResponse response = query(model);
        Map<String, String> saved = readConfig(model);
        // The download is skipped only when a local copy exists and neither the server reply nor
        // the saved entries call for an update. The query always runs first, so an unreachable
        // server fails this call even when a current copy exists.
        if (getRecentModelFile(model) != null && !config.isModelVersionNeedUpdated(model, response, saved)
                && !config.isModelFileNeedUpdate(model, saved)) {
            return;
        }
        String url = getDownloadUrl(response);
        // Every path is under getFilesDir: the folder comes from the file strategy, the target is
        // named from the URL, and the zip is the target's name plus ".zip" in the same folder. For
        // example, target "m1" gives "m1.zip".
        File folder = new File(context.getFilesDir(), files.getModelFolderPath(model));
        File target = new File(folder, files.getModelFilePath(model, url));
        File zip = new File(folder, target.getName() + ".zip");
        // An existing folder is reused. Otherwise it is created with its parents, and a failure
        // stops the call before any transfer.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new AIException("Cannot create " + folder, 2);
        }
        // One-element arrays let the anonymous listener record the outcome, because captured
        // locals must be effectively final. The check below reads them after download returns, so
        // the listener must have been called by then.
        Exception[] error = new Exception[1];
        boolean[] completed = new boolean[1];
        new DownloadTask(model.getModelName(), url, zip, new DownloadListener() {
            @Override
            public void onProgress(long downloadedBytes, long totalBytes) {
                if (listener != null) {
                    listener.onProcess(downloadedBytes, totalBytes);
                }
            }

            @Override
            public void onError(String modelName, Exception e) {
                error[0] = e;
            }

            @Override
            public void onComplete(String modelName, File file) {
                completed[0] = true;
            }
        }).download(client, 1);
        // Both a reported error and a download that never signalled completion count as failure,
        // and the partial zip is removed.
        if (error[0] != null || !completed[0]) {
            zip.delete();
            throw new AIException("Download of " + model.getModelName() + " failed", 2);
        }
        try {
            String hash = FileHashUtil.getFileHash(zip, true);
            // The computed hash is compared with the config strategy's origin hash, ignoring case.
            // On a mismatch the exception propagates and the finally removes the zip.
            if (!hash.equalsIgnoreCase(config.getOriginHash(model, response))) {
                throw new AIException("Hash of " + model.getModelName() + " does not match", 2);
            }
            // With unpacking, unzip must return 0; otherwise the zip itself becomes the target by
            // rename, and the later delete finds nothing.
            if (files.isNeedUnCompress()) {
                if (FileUtils.unzip(zip.getPath(), target.getPath()) != 0) {
                    throw new AIException("Cannot unpack " + model.getModelName(), 2);
                }
            } else if (!zip.renameTo(target)) {
                throw new AIException("Cannot move " + zip, 2);
            }
            // The entries are written only after the file is in place, and currentHash records the
            // verified hash. commit is synchronous, so the entries are stored when the method
            // returns.
            SharedPreferences.Editor editor = store(model).edit();
            for (Map.Entry<String, String> item : config.getAddConfigItem(model, hash, response).entrySet()) {
                editor.putString(item.getKey(), item.getValue());
            }
            editor.putString("currentHash", hash).commit();
        } finally {
            zip.delete();
        }
    }

    /** The folder the model's newest download was unpacked into, or null when there is none. */
    public File getRecentModelFile(AIRemoteModel model) throws AIException {
        Map<String, String> saved = readConfig(model);
        // The version key marks a recorded download: model "seg" is looked up as
        // "seg-model-version".
        if (saved.get(model.getModelName() + "-model-version") == null) {
            return null;
        }
        ModelFileManagerStrategy files = model.getFileStrategy();
        File file = new File(new File(context.getFilesDir(), files.getModelFolderPath(model)),
                files.getModelFilePath(model, saved));
        // A recorded version whose file was removed from disk still yields null.
        return file.exists() ? file : null;
    }

    public void deleteModel(AIRemoteModel model) throws AIException {
        // The folder is deleted before the keys. If the call is interrupted in between, the keys
        // point at no file, which getRecentModelFile reports as null.
        File file = getRecentModelFile(model);
        if (file != null) {
            FileUtil.deleteFolder(context, file.getPath());
        }
        SharedPreferences.Editor editor = store(model).edit();
        // Only the keys that the config strategy lists are removed.
        for (String key : model.getConfigStrategy().getDeleteConfigItem(model)) {
            editor.remove(key);
        }
        editor.commit();
    }

    /** The downloaded models in the given model's store, each made by the type's Factory from its name. */
    @SuppressWarnings("unchecked")
    public <T extends AIRemoteModel> Set<T> getModels(Class<T> type) throws Exception {
        // The type needs a nested Factory class with a String constructor and a no-argument create
        // method; otherwise reflection throws out of getModels.
        Class<?> factory = Class.forName(type.getName() + "$Factory");
        Set<T> models = new HashSet<>();
        // The scan reads the fixed "videoeditorkit" preferences file, not each model's own store,
        // so only models whose version key is in that file are found.
        for (String key : context.getSharedPreferences("videoeditorkit", Context.MODE_PRIVATE).getAll().keySet()) {
            if (key.endsWith("-model-version")) {
                // Stripping the suffix gives the name, so "seg-model-version" becomes "seg".
                String name = key.substring(0, key.length() - "-model-version".length());
                Object f = factory.getConstructor(String.class).newInstance(name);
                T probe = (T) factory.getMethod("create").invoke(f);
                // A candidate is kept only if getRecentModelFile finds its file through its own
                // config store; the HashSet drops duplicates by the model type's equals and
                // hashCode.
                if (getRecentModelFile(probe) != null) {
                    models.add(probe);
                }
            }
        }
        return models;
    }

    private ModelResponse query(AIRemoteModel model) throws AIException {
        // The download strategy's query object is serialized by Gson and posted as JSON to the
        // server address plus QUERY_PATH.
        String json = new Gson().toJson(model.getDownloadStrategy().getQueryRequest(model));
        Request request = new Request.Builder().url(GrsUtils.getModelServerUrl() + QUERY_PATH)
                .post(RequestBody.create(json, MediaType.get("application/json; charset=utf-8"))).build();
        ModelResponse response;
        try {
            // I/O errors and IllegalArgumentException from the call or from reading the reply are
            // logged and become one AIException. The request is built before the try, so an
            // exception there propagates unchanged.
            response = new ModelResponse(client.newCall(request).execute());
        } catch (IOException | IllegalArgumentException e) {
            SmartLog.e(TAG, "query failed: " + e.getMessage());
            throw new AIException("Model server not reached", 2);
        }
        // A reply that arrives but fails ModelResponse's success check also fails the query.
        if (!response.isSuccessful()) {
            throw new AIException("Model query failed", 2);
        }
        return response;
    }

    private static String getDownloadUrl(ModelResponse response) throws AIException {
        try {
            // This expects an object with a non-empty "data" array whose first item has
            // "downloadUrl". A parse error, an empty array or a missing field is a
            // RuntimeException that becomes one AIException.
            JsonArray data = JsonParser.parseString(response.getResponseBody()).getAsJsonObject().getAsJsonArray("data");
            return data.get(0).getAsJsonObject().get("downloadUrl").getAsString();
        } catch (RuntimeException e) {
            throw new AIException("No model in the reply", 2);
        }
    }

    /**
     * Each model's preferences file is named by its config strategy. downloadModel,
     * getRecentModelFile and deleteModel all use it.
     */
    private SharedPreferences store(AIRemoteModel model) {
        return context.getSharedPreferences(model.getConfigStrategy().getConfigFileName(model), Context.MODE_PRIVATE);
    }

    private Map<String, String> readConfig(AIRemoteModel model) {
        // Each stored value becomes a String through String.valueOf, and the result is a new map,
        // so writing to the store later does not change it.
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> e : store(model).getAll().entrySet()) {
            map.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return map;
    }
}
