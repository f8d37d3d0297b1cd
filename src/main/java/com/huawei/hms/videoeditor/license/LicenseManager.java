/*
 * One shared instance keeps the setting, service and token from init(). checkIsAuthorized() builds
 * a JSON request from the setting's applicationId and the feature, then calls post() on each URL
 * in turn. Both public methods are synchronized on the instance, so a check holds the lock through
 * all its network calls and an init waits for it. init must succeed before any check, and a check
 * only goes ahead for the exact service name given to init.
 */
package com.huawei.hms.videoeditor.license;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.hms.videoeditor.license.bean.RequestBean;
import com.huawei.hms.videoeditor.license.bean.ResponseBean;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Client of the licence server. init() keeps the app's setting; checkIsAuthorized() asks the server
 * at the setting's URLs (in order, until one answers) whether the app may use a feature. Codes:
 * "0" authorized, "2002" bad parameters, "1001" no usable answer, else the server's code.
 */
public class LicenseManager {
    private static final String TAG = "LicenseManager";

    private static final LicenseManager INSTANCE = new LicenseManager();

    private LicenseAgcSetting setting;

    private String service;

    private String accessToken;

    public static LicenseManager getInstance() {
        return INSTANCE;
    }

    /**
     * When init fails, the earlier setting, service and token stay in place. The token may be null
     * or empty, and then post sends no Authorization header.
     */
    public synchronized String init(Context context, LicenseAgcSetting setting, String service, String accessToken) {
        if (context == null || setting == null || setting.serviceUrls == null || setting.serviceUrls.isEmpty()
                || TextUtils.isEmpty(service)) {
            SmartLog.e(TAG, "init: context, setting, service urls or service missing");
            return "2002";
        }
        this.setting = setting;
        this.service = service;
        this.accessToken = accessToken;
        return "0";
    }

    public synchronized String checkIsAuthorized(String service, String feature) {
        // A service name other than the one given to init is refused without any request. For
        // example, after init with "video", a check for "audio" gives 2002.
        if (setting == null || !TextUtils.equals(this.service, service) || TextUtils.isEmpty(feature)) {
            SmartLog.e(TAG, "checkIsAuthorized: not initialized for " + service + " or no feature");
            return "2002";
        }
        RequestBean request = new RequestBean();
        request.setLicenseId(setting.applicationId == null ? "" : setting.applicationId);
        request.setFeature(feature);
        byte[] body = new Gson().toJson(request).getBytes(StandardCharsets.UTF_8);
        // A URL is skipped when it throws, answers with a status other than 200, returns JSON that
        // cannot be parsed, or gives an empty retCode. The first URL that returns a retCode
        // decides the result, even when that code is a refusal. With two URLs where the first
        // times out, the second's code is returned; if both fail, the result is 1001.
        for (String url : setting.serviceUrls) {
            try {
                ResponseBean response = new Gson().fromJson(post(url, body), ResponseBean.class);
                if (response == null || TextUtils.isEmpty(response.getRetCode())) {
                    SmartLog.e(TAG, "empty answer from " + url);
                    continue;
                }
                SmartLog.i(TAG, "answer " + response.getRetCode() + ": " + response.getRetMsg());
                return response.getRetCode();
            } catch (IOException | JsonParseException e) {
                SmartLog.e(TAG, "request to " + url + " failed: " + e.getMessage());
            }
        }
        return "1001";
    }

    private String post(String url, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Each attempt can wait 10 s to connect and another 10 s on each blocked read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            if (!TextUtils.isEmpty(accessToken)) {
                connection.setRequestProperty("Authorization", "Bearer " + accessToken);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            // Any status other than 200 is thrown as an IOException, which makes the caller try
            // the next URL.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                // The whole body is read into memory and decoded as UTF-8. The disconnect in
                // finally runs both on success and on every throw.
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
