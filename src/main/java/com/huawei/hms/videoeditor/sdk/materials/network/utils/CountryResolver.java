package com.huawei.hms.videoeditor.sdk.materials.network.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Finds the country the device is in: the SIM's country, else the country of the device's locale.
 */
public class CountryResolver {
    public final Context context;

    /**
     * The second argument is not read.
     */
    public CountryResolver(Context context, boolean unused) {
        this.context = context;
    }

    /**
     * Upper-case ISO 3166 code, or "" when neither SIM nor locale names a country.
     */
    public String getCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephonyManager == null ? null : telephonyManager.getSimCountryIso();
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.ROOT);
    }
}
