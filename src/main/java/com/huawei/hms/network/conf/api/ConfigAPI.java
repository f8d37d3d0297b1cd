/*
 * Static entry points for a configuration store whose state all lives on the ConfigManager2
 * singleton. init sets the package name and app version, and copies persisted preferences into the
 * in-memory map. It then starts an asynchronous InitTask, guarded by a latch. getValue reads a key
 * from the default, restful, file_manager or local source and returns it as text. providerCall
 * forwards provider-style calls to the manager. Persisted values reach configMap only through
 * init.
 */
package com.huawei.hms.network.conf.api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;
import com.huawei.hms.network.embedded.ConfigManager2;
import com.huawei.hms.network.embedded.DefaultConfig;
import com.huawei.hms.network.embedded.ConfigSource;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class ConfigAPI {

    /**
     * Returns null for a null or empty key, for a missing value, and for a prefixed key that does
     * not split into exactly two parts.
     */
    public static Object getValue(String key) {
        ConfigManager2 configManager = ConfigManager2.getInstance();
        ConfigSource source = ConfigSource.DEFAULT;
        Object value;
        if (key != null && key.length() != 0) {
            Logger.d("ConfigManager", "getValue:" + key);
            // A key without a separator goes to the local store when it is listed in LOCAL_KEYS,
            // and to the default source otherwise.
            if (!key.contains("|")) {
                if (!ConfigManager2.LOCAL_KEYS.contains(key)) {
                    value = configManager.getConfigValue(key, source);
                } else {
                    value = configManager.getLocalValue(key);
                }
            } else {
                // A key may carry its source as a prefix, e.g. "restful|key".
                String[] parts = key.split("\\|");
                // "a|b|c" splits into three parts and returns null; "restful|" drops its trailing
                // empty part, leaving one part, and also returns null.
                if (parts.length != 2) {
                    value = null;
                } else if (TextUtils.equals(parts[0], "restful")) {
                    value = configManager.getConfigValue(parts[1], ConfigSource.RESTFUL);
                } else if (TextUtils.equals(parts[0], "file_manager")) {
                    value = configManager.getConfigValue(parts[1], ConfigSource.FILE_MANAGER);
                } else if (!ConfigManager2.LOCAL_KEYS.contains(key)) {
                    value = configManager.getConfigValue(parts[1], source);
                } else {
                    value = configManager.getLocalValue(key);
                }
            }
        } else {
            value = null;
        }
        if (value == null) {
            return null;
        }
        // Non-null values of any type come back as their String.valueOf text, so an Integer 8
        // becomes "8".
        return String.valueOf(value);
    }

    public static void init(Context context) {
        ConfigManager2 configManager = ConfigManager2.getInstance();
        Map map = null;
        Context appContext = ContextHolder.getAppContext();
        String packageName = configManager.packageName;
        // The package name is set only when it is still empty, and the app context is preferred
        // over the given context.
        if (packageName == null || packageName.length() == 0) {
            configManager.packageName = appContext != null ? appContext.getPackageName() : context.getPackageName();
        }
        try {
            if (configManager.packageName != null && appContext != null) {
                // Version "1.2.3" becomes "1_2_3_". Any failure leaves appVersion as it was.
                configManager.appVersion = appContext.getPackageManager()
                        .getPackageInfo(configManager.packageName, 0).versionName.replace(".", "_") + "_";
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e("ConfigManager", "get app version failed for NameNotFoundException");
        } catch (Exception e) {
            Logger.e("ConfigManager", "get app version failed!");
        }
        DefaultConfig defaultConfig = DefaultConfig.INSTANCE;
        // The preferences object is created once and reused by later init calls.
        if (configManager.sharedPreferences == null) {
            configManager.sharedPreferences = new PLSharedPreferences(context, configManager.spName);
        }
        try {
            // A read failure is reported with code 10060004 and leaves map null, so configMap is
            // not changed.
            map = configManager.sharedPreferences.getAll();
        } catch (Exception e) {
            Logger.e("ConfigManager", "sharedPreferences get failed");
            Bundle bundle = new Bundle();
            bundle.putInt("retCode", 10060004);
            bundle.putString("retDesc", "sharedPreferences get failed");
            configManager.reportEvent(bundle);
        }
        if (map != null) {
            // Persisted entries overwrite in-memory entries that have the same key.
            configManager.configMap.putAll(map);
        }
        // A new task starts only when there is no latch yet or the previous one has reached zero,
        // so calling init again while a task is running does not start another.
        if (configManager.initLatch == null || configManager.initLatch.getCount() == 0L) {
            configManager.initLatch = new CountDownLatch(1);
            // InitTask is an inner class, so it is created through this manager instance and is
            // bound to it.
            configManager.executor.execute(configManager.new InitTask(context));
        }
    }

    public static Bundle providerCall(Context context, String method, String arg, Bundle bundle) {
        // Forwards the arguments as they are and returns whatever handleCall produces.
        return ConfigManager2.getInstance().handleCall(context, method, arg, bundle);
    }
}
