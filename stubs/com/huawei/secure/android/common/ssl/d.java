package com.huawei.secure.android.common.ssl;

import android.content.Context;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stands in for the maker's secure-network kit (not served): its TLS socket factory and strict host name
 * check, here the platform's defaults.
 */
public final class d {
    public static final HostnameVerifier f_3 = HttpsURLConnection.getDefaultHostnameVerifier();

    private d() {
    }

    public static SSLSocketFactory b(Context context) throws IOException, NoSuchAlgorithmException,
            CertificateException, KeyStoreException, IllegalAccessException, KeyManagementException {
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new javax.net.ssl.TrustManager[] {new g(context)}, null);
        return sslContext.getSocketFactory();
    }
}
