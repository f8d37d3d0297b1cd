package com.huawei.hms.videoeditor.common.agc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import queek.huazhi.magic.R;

/**
 * The app's identity as the AGC services know it: app id, package name and the SHA-256
 * fingerprint of the signing certificate.
 */
public class HVEApplicationSetting {
    public final String appId;

    public final String packageName;

    public final String certFingerprint;

    public HVEApplicationSetting(String appId, String packageName, String certFingerprint) {
        this.appId = appId;
        this.packageName = packageName;
        this.certFingerprint = certFingerprint;
    }

    /**
     * The app id from the string resource hve_app_id, the context's package name and its signing
     * certificate's fingerprint ("" when the package carries no signature).
     */
    public static HVEApplicationSetting fromResource(Context context) {
        String packageName = context.getPackageName();
        String fingerprint = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures != null && info.signatures.length > 0) {
                StringBuilder hex = new StringBuilder();
                for (byte value : MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toByteArray())) {
                    hex.append(hex.length() == 0 ? "" : ":").append(String.format("%02X", value));
                }
                fingerprint = hex.toString();
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            SmartLog.e("HVEApplicationSetting", "cert fingerprint failed: " + e.getMessage());
        }
        return new HVEApplicationSetting(context.getString(R.string.hve_app_id), packageName, fingerprint);
    }

    public String getAppId() {
        return appId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCertFingerprint() {
        return certFingerprint;
    }
}
