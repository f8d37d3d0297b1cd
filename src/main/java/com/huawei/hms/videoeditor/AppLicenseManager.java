/*
 * Runs the license check for the video editing service and turns result codes into names.
 * checkLicense first resolves the license service URL. If the URL is empty it returns "-1" without
 * contacting LicenseManager. Otherwise it builds a license setting from the AGC config holder,
 * initializes LicenseManager with it and the access token, and only when that returns "0" asks
 * whether the "BASE" capability of "VideoEdit" is authorized. toErrorName stands apart and can
 * name any code checkLicense returns, such as "-1" as UNKNOWN_ERROR.
 */
package com.huawei.hms.videoeditor;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.common.agc.AgcConfigHolder;
import com.huawei.hms.videoeditor.common.agc.HVEApplicationSetting;
import com.huawei.hms.videoeditor.license.LicenseAgcSetting;
import com.huawei.hms.videoeditor.license.LicenseManager;
import com.huawei.hms.videoeditor.sdk.engine.LicenseUrlProvider;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.CountryResolver;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.util.ArrayList;

public class AppLicenseManager {
    /**
     * Eagerly created single instance; the class keeps no state, so sharing it across callers is
     * harmless.
     */
    public static final AppLicenseManager instance = new AppLicenseManager();

    public static AppLicenseManager getInstance() { return instance; }

    // Initializes the license service and checks the base video editing authorization
    public String checkLicense() {
        String initResCode = null;
        String serviceUrls = LicenseUrlProvider.getLicenseUrl(HVEEditorLibraryApplication.getContext());
        if (TextUtils.isEmpty(serviceUrls)) {
            SmartLog.e("AppLicenseManager", "license url is empty");
            // A missing URL is reported with the same "-1" code that toErrorName maps to
            // UNKNOWN_ERROR, and no initialization is attempted.
            initResCode = "-1";
        } else {
            // The license setting takes a list of service URLs, so the single resolved URL is
            // wrapped as a one-element list.
            ArrayList serviceUrlList = new ArrayList(java.util.Collections.singletonList(serviceUrls));
            Context context = AgcConfigHolder.getInstance().getAppContext();

            HVEApplicationSetting agcSetting = AgcConfigHolder.getInstance().getApplicationSetting();
            HVEApplicationSetting applicationSetting;
            // Prefers the setting already held by AgcConfigHolder and reads it from the app's
            // resources only when none is held.
            if (agcSetting != null) {
                applicationSetting = AgcConfigHolder.getInstance().getApplicationSetting();
            } else {
                applicationSetting = HVEApplicationSetting.fromResource(context);
            }
            // Identity fields (API key, app id, package, certificate fingerprint) come from AGC
            // config, and the region is the country code resolved from the app context.
            LicenseAgcSetting licenseAgcSetting =
                    new LicenseAgcSetting.Factory()
                            .setApiKey(AgcConfigHolder.getInstance().getApiKey())
                            .setApplicationId(applicationSetting.getAppId())
                            .setPackageName(applicationSetting.getPackageName())
                            .setCertFingerprint(applicationSetting.getCertFingerprint())
                            .setSdkVersion("1.6.0.300")
                            .setRegion(new CountryResolver(AgcConfigHolder.getInstance().getAppContext(), false).getCountryCode())
                            .setServiceUrls(serviceUrlList)
                            .create();
            // Initialization is tied to the "VideoEdit" service name, which the authorization
            // query below must use as well.
            initResCode = LicenseManager.getInstance()
                    .init(HVEEditorLibraryApplication.getContext(), licenseAgcSetting, "VideoEdit",
                            AgcConfigHolder.getInstance().getAccessToken());
        }
        // Any non-"0" init code is returned as is, skipping the authorization query; for example
        // "2002" goes straight back and names PARAM_ERROR.
        if (!initResCode.equals("0")) {
            return initResCode;
        } else {
            String resultCode = LicenseManager.getInstance().checkIsAuthorized("VideoEdit", "BASE");
            SmartLog.i("AppLicenseManager","result code :" + resultCode);
            if (resultCode.equals("0")) {
                SmartLog.i("AppLicenseManager","license check success");
                return resultCode;
            } else if (resultCode.equals("10103")
                    || resultCode.equals("10104")
                    || resultCode.equals("10105")
                    || resultCode.equals("10106")
                    || resultCode.equals("10107")
                    || resultCode.equals("10108")) {
                SmartLog.e("AppLicenseManager","request license over limit");
                return resultCode;
            } else {
                return resultCode;
            }
        }
    }

    // Maps a license result code to its error name
    public String toErrorName(String errCode) {
        // Codes not listed, such as "10103", keep this default and come out as UNKNOWN_ERROR.
        String errName = "UNKNOWN_ERROR";
        // errCode must not be null, since switching on a null String throws NullPointerException.
        // Five different codes collapse to SYSTEM_ERROR; for example "4004" gives SYSTEM_ERROR.
        switch (errCode) {
            case "0": errName = "SUCCESS"; break;
            case "2001": errName = "AUTH_ERROR"; break;
            case "1001":
            case "2003":
            case "2004":
            case "4003":
            case "4004":
                errName = "SYSTEM_ERROR"; break;
            case "2002": errName = "PARAM_ERROR"; break;
            case "4043": errName = "NOT_BUY_QUOTA"; break;
            case "4013": errName = "QUOTA_USED_UP"; break;
            case "4023": errName = "QUOTA_EXPIRED"; break;
            case "4033": errName = "DAY_REQUEST_OVER_LIMIT"; break;
            case "-1": errName = "UNKNOWN_ERROR"; break;
        }
        return errName;
    }
}
