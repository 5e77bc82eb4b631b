/*
 * Reads a device IMEI for SIM slot 0 or 1 through TelephonyManager. It returns an empty string
 * instead of null, or when the permission is missing or the call throws.
 */
package com.wm.common.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class IMEIUtil {

    public static String getIMEI1(Context context) {
        return getImei(context, 0);
    }

    public static String getIMEI2(Context context) {
        return getImei(context, 1);
    }

    /**
     * The IMEI of one SIM slot, or "" without the phone permission, a telephony service or an IMEI.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    private static String getImei(Context context, int slot) {
        // Checked first, because reading the IMEI without READ_PHONE_STATE raises a
        // SecurityException.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service gives null here, which becomes "" below.
            String imei = manager == null ? null : manager.getImei(slot);
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
