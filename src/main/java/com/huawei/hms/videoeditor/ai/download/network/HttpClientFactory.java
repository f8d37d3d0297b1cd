/*
 * Builds the OkHttp client used for model downloads and offers a Base64 decoding helper. The
 * client takes its socket factory, trust manager and hostname verifier from
 * com.huawei.secure.android.common.ssl. It also gets fixed timeouts and OkHttp's own retry on
 * connection failure is turned off, so the three-attempt loops in DownloadTask and DownloadThread
 * are the only retries.
 */
package com.huawei.hms.videoeditor.ai.download.network;

import android.content.Context;
import android.util.Base64;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientFactory {

    /**
     * Decodes Base64 with the NO_WRAP flag. Null input, malformed input and a null result all give
     * an empty array, never null.
     */
    public static byte[] decodeBase64(String tmpContent) {
        byte[] bytes = new byte[0];
        if (tmpContent != null) {
            try {
                bytes = Base64.decode(tmpContent, Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                SmartLog.e("sign", "An exception occurred while decoding with Base64,"
                        + "IllegalArgumentException:" + e);
                return bytes;
            }
            if (bytes == null) {
                bytes = new byte[0];
            }
        }
        return bytes;
    }

    public static OkHttpClient createHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // If setting up the socket factory throws any of these six checked exceptions, the error
        // is logged and the client is built without the custom socket factory.
        try {
            builder.sslSocketFactory(com.huawei.secure.android.common.ssl.d.b(context),
                    new com.huawei.secure.android.common.ssl.g(context));
        } catch (IOException e) {
            SmartLog.e("ALSDK_MODEL_OkHttpClientCreator", e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            SmartLog.e("ALSDK_MODEL_OkHttpClientCreator", e.getMessage());
        } catch (CertificateException e) {
            SmartLog.e("ALSDK_MODEL_OkHttpClientCreator", e.getMessage());
        } catch (KeyStoreException e) {
            SmartLog.e("ALSDK_MODEL_OkHttpClientCreator", e.getMessage());
        } catch (IllegalAccessException e) {
            SmartLog.e("ALSDK_MODEL_OkHttpClientCreator", e.getMessage());
        } catch (KeyManagementException e) {
            SmartLog.e("ALSDK_MODEL_OkHttpClientCreator", e.getMessage());
        }
        // A connection attempt gives up after 10 seconds, and a read or a write after 20 seconds.
        builder.hostnameVerifier(com.huawei.secure.android.common.ssl.d.f_3)
                .retryOnConnectionFailure(false)
                .connectTimeout(10L, TimeUnit.SECONDS)
                .readTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS);

        return builder.build();
    }

}
