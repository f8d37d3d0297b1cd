package com.huawei.hms.framework.network.grs;

import android.content.Context;

import com.huawei.hms.videoeditor.sdk.materials.network.utils.CountryResolver;

/**
 * Stands in for the maker's route service (not to be had): the issue country is the one
 * CountryResolver finds on this device.
 */
public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    public String getIssueCountryCode(Context context) {
        return new CountryResolver(context, false).getCountryCode();
    }
}
