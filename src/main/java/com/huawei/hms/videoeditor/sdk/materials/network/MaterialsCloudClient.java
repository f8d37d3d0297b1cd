package com.huawei.hms.videoeditor.sdk.materials.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.hms.videoeditor.sdk.engine.MaterialsCallback;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Where the materials cloud is (the setting {@link #serverUrl}) and how a request goes to it: the event as JSON by
 * POST with OkHttp, the JSON answer parsed and handed to the callback on OkHttp's thread.
 */
public class MaterialsCloudClient {
    /** Base address of the materials cloud: a server on this machine by default. */
    public static volatile String serverUrl = "http://127.0.0.1:8081";

    /** The request was accepted and is under way. */
    public static final int SENT = 0;

    /** The request could not be built, so it was not sent. */
    public static final int NOT_SENT = 1;

    private static final String TAG = "MaterialsCloudClient";

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private static final Gson GSON = new Gson();

    public static <T> int post(String path, Object event, Type answerType, final MaterialsCallback<T> callback) {
        Request request;
        try {
            request = new Request.Builder().url(serverUrl + path)
                .post(RequestBody.create(GSON.toJson(event), MediaType.get("application/json; charset=utf-8")))
                .build();
        } catch (IllegalArgumentException e) {
            SmartLog.e(TAG, "illegal materials cloud url: " + serverUrl);
            return NOT_SENT;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(new MaterialsException(String.valueOf(e.getMessage()), -1));
            }

            @Override
            public void onResponse(Call call, Response response) {
                T answer;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    answer = GSON.fromJson(body.string(), answerType);
                } catch (IOException | JsonParseException e) {
                    onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
                    return;
                }
                callback.onSuccess(answer);
            }
        });
        return SENT;
    }
}
