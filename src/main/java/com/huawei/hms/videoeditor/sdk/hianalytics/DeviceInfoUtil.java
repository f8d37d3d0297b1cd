/*
 * Collects device, network and app facts as strings for analytics reports. Each static method
 * stands alone and reads from Android system services, Build fields, system properties through
 * reflection, or a configuration Bundle. Most methods return a fixed value instead of failing:
 * "Unknown" for network type, "" for operator and version name, and "phone" for device type unless
 * the pad test passes. getAppInfo turns a Bundle into an AppInfo, and getSdkName returns a
 * constant name.
 */
package com.huawei.hms.videoeditor.sdk.hianalytics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.huawei.hms.videoeditor.common.utils.ReflectUtil;
import com.huawei.hms.videoeditor.sdk.support.ContextProvider;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.sdk.util.StringUtil;

import java.lang.reflect.Method;

public class DeviceInfoUtil {
    public static final String tag = "f";

    public DeviceInfoUtil() {
    }

    /**
     * Returns "Unknown" for a null context, a missing ACCESS_NETWORK_STATE permission, no active
     * network, or a network that is neither Wi-Fi nor mobile. Wi-Fi gives "wifi", and mobile
     * networks are graded by the telephony type in the switch below.
     */
    public static String getNetworkType(Context context) {
        if (context == null) {
            return "Unknown";
        } else {
            String netWorkType = "Unknown";
            PackageManager packageManager = context.getPackageManager();
            boolean isPermission = packageManager.checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            if (!isPermission) {
                SmartLog.e(tag,"need permission ACCESS_NETWORK_STATE");
                return "Unknown";
            } else {
                ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService("connectivity");
                NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
                if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    netWorkType = "wifi";
                } else if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // The subtype name is kept as the result for telephony types the switch does
                    // not list. For example, an unlisted type whose subtype is "WCDMA" returns
                    // "3G", while any other subtype name is returned unchanged.
                    netWorkType = netInfo.getSubtypeName();
                    TelephonyManager telMgr = (TelephonyManager)context.getSystemService("phone");
                    switch(telMgr.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return "3G";
                    // The default sits between cases; Java matches labels regardless of position,
                    // so the types below still give "2G". Unlisted types report the subtype
                    // name, except TD-SCDMA, WCDMA and CDMA2000, which count as "3G".
                    default:
                        if (!netWorkType.equalsIgnoreCase("TD-SCDMA") && !netWorkType.equalsIgnoreCase("WCDMA") && !netWorkType.equalsIgnoreCase("CDMA2000")) {
                            return netWorkType;
                        }

                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";
                    }
                }

                // Reached only for Wi-Fi ("wifi") and for the no-network or non-mobile case
                // ("Unknown"), since every path through the mobile switch returns.
                return netWorkType;
            }
        }
    }

    /**
     * Returns "" for a null context; otherwise it returns TelephonyManager.getNetworkOperator as
     * is.
     */
    public static String getNetworkOperator(Context context) {
        if (context == null) {
            return "";
        } else {
            TelephonyManager telMgr = (TelephonyManager)context.getSystemService("phone");
            return telMgr.getNetworkOperator();
        }
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * Calls the hidden SystemProperties.get(String) through reflection; because that method is
     * static, invoke ignores the receiver. Returns null when the class or method cannot be found,
     * and "" for any other failure, such as an access or invocation error.
     */
    public static String getEmuiVersion() {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getDeclaredMethod("get", String.class);
            return (String)get.invoke(cls, "ro.build.version.emui");
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "phone" unless every condition in the block below holds, and only then "pad".
     */
    public static String getDeviceType() {
        Context contextEx = ContextProvider.getContext();
        int screenLayout = contextEx.getResources().getConfiguration().screenLayout;
        boolean isPhone = false;
        // a large screen with a diagonal of at least 9 inches that is not a foldable counts as a pad
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            WindowManager windowManager = (WindowManager)contextEx.getSystemService("window");
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getMetrics(realDisplayMetrics);
            // Width and height in inches come from pixels divided by dpi. For example, 1600 px at
            // 200 dpi by 2560 px at 200 dpi gives 8 by 12.8 inches, a diagonal of about 15.1,
            // which passes the 9-inch test.
            if (Math.sqrt(Math.pow((double)(realDisplayMetrics.widthPixels / realDisplayMetrics.xdpi), 2.0D) + Math.pow((double)(realDisplayMetrics.heightPixels / realDisplayMetrics.ydpi), 2.0D)) >= 9.0D) {
                Object foldDis = ReflectUtil.invoke(ReflectUtil.getMethod("android.os.SystemProperties", "get", new Class[]{String.class, String.class}), null, "ro.config.hw_fold_disp", "");
                // isPhone first records whether the fold property is non-empty, and the flip below
                // turns that into false. As a result, only devices where the property is empty or
                // not a String are reported as "pad".
                isPhone = StringUtil.isNotEmpty(foldDis instanceof String ? (String) foldDis : "");
                if (isPhone) {
                    isPhone = false;
                } else {
                    isPhone = true;
                }
            }
        }
        return isPhone ? "pad" : "phone";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A null bundle yields an AppInfo whose fields are all null. A missing or empty packageName
     * falls back to the context's own package, so context must be non-null in that case. A missing
     * openHa reads as false, as Bundle.getBoolean defaults to false.
     */
    public static AppInfo getAppInfo(Context context, Bundle resp) {
        if (resp == null) {
            return new AppInfo();
        } else {
            String packageName = resp.getString("packageName");
            if (packageName == null || packageName.equals("")) {
                SmartLog.w(tag, "packageName from bundle is null.");
                packageName = context.getPackageName();
            }

            String appId = resp.getString("appid");
            String serviceName = resp.getString("com.huawei.hms.client.service.name:ml-computer-vision");
            String appName = resp.getString("appName");
            Boolean isOpenHa = resp.getBoolean("openHa");
            String countryCode = resp.getString("countryCode");
            return new AppInfo(packageName, appId, serviceName, appName, isOpenHa, countryCode);
        }
    }

    /**
     * Returns "" when the package cannot be found; the lookup error is only logged.
     */
    public static String getAppVersionName(Context context, String targetPackage) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(targetPackage, PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            SmartLog.e(tag, "get application version name failed :" + e.getMessage());
        }

        return packageInfo == null ? "" : packageInfo.versionName;
    }

    public static String getSdkName() {
        return "VideoEditorKit";
    }
}
