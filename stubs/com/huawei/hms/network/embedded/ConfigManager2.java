package com.huawei.hms.network.embedded;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the network kit's config manager (not available): values come from the map that
 * init fills from the preferences; there is no remote config.
 */
public class ConfigManager2 {
    private static final ConfigManager2 INSTANCE = new ConfigManager2();

    public static final Collection<String> LOCAL_KEYS = Collections.emptySet();

    public String packageName;

    public String appVersion;

    public String spName = "network_config";

    public PLSharedPreferences sharedPreferences;

    public final Map<String, Object> configMap = new ConcurrentHashMap<>();

    public CountDownLatch initLatch;

    public final Executor executor = Executors.newSingleThreadExecutor();

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }

    public Object getConfigValue(String key, ConfigSource source) {
        return configMap.get(key);
    }

    public Object getLocalValue(String key) {
        return configMap.get(key);
    }

    public void reportEvent(Bundle bundle) {
        Logger.w("ConfigManager", "event " + bundle.getInt("retCode") + ": " + bundle.getString("retDesc"));
    }

    /** Answers a provider call: "getValue" gives the value of arg under "value". */
    public Bundle handleCall(Context context, String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        if ("getValue".equals(method) && arg != null && configMap.get(arg) != null) {
            result.putString("value", String.valueOf(configMap.get(arg)));
        }
        return result;
    }

    /** Finishes init: there is nothing to fetch, so it only opens the latch. */
    public class InitTask implements Runnable {
        public InitTask(Context context) {
        }

        @Override
        public void run() {
            initLatch.countDown();
        }
    }
}
