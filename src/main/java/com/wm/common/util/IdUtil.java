/*
 * Holds device and advertising identifiers in static fields. AAID, OAID and VAID are read lazily
 * from shared preferences. The Android ID and IMEI are queried from the system on first use. Each
 * setter writes to preferences before updating its field, so the value survives a restart. The
 * Android ID, IMEI and OAID also have cached lower-case MD5 digests, computed only from a
 * non-empty value.
 */
package com.wm.common.util;

import android.annotation.SuppressLint;
import android.provider.Settings;
import android.text.TextUtils;

import com.wm.common.CommonConfig;

public class IdUtil {

    public static String sAAID;
    public static String sOAID;
    public static String sVAID;
    public static String sANDROID_ID;
    public static String sANDROID_ID_MD5;
    public static String sIMEI;
    /**
     * Counts getIMEI calls that ended with no IMEI; once it reaches 3, getIMEI returns "" without
     * querying again.
     */
    public static int imeiRetryCount = 0;
    public static String sIMEI_MD5;
    public static String sOAID_MD5;
    public static String sSsid;

    public static String getSP_AAID() {
        return SPUtil.getString("wm_unique_aaid", "");
    }

    public static void saveSP_AAID(String sAAID) {
        SPUtil.putString("wm_unique_aaid", sAAID);
    }

    /**
     * Preferences are written first, so a later getAAID in a new process finds the same value.
     */
    public static void setAAID(String sAAID) {
        saveSP_AAID(sAAID);
        IdUtil.sAAID = sAAID;
    }

    public static String getAAID() {
        if (TextUtils.isEmpty(sAAID)) {
            sAAID = getSP_AAID();
        }
        return sAAID;
    }

    public static String getSP_OAID() {
        return SPUtil.getString("wm_unique_oaid", "");
    }

    public static void saveSP_OAID(String sOAID) {
        SPUtil.putString("wm_unique_oaid", sOAID);
    }

    public static void setOAID(String sOAID) {
        saveSP_OAID(sOAID);
        IdUtil.sOAID = sOAID;
        // Clearing the cached digest makes the next getOAID_MD5 hash the new OAID instead of
        // returning the old hash.
        sOAID_MD5 = null;
    }

    /**
     * An empty field re-reads preferences on every call until a non-empty value is stored.
     */
    public static String getOAID() {
        if (TextUtils.isEmpty(sOAID)) {
            sOAID = getSP_OAID();
        }
        return sOAID;
    }

    public static String getSP_VAID() {
        return SPUtil.getString("wm_unique_vaid", "");
    }

    public static void saveSP_VAID(String sVAID) {
        SPUtil.putString("wm_unique_vaid", sVAID);
    }

    public static void setVAID(String sVAID) {
        saveSP_VAID(sVAID);
        IdUtil.sVAID = sVAID;
    }

    public static String getVAID() {
        if (TextUtils.isEmpty(sVAID)) {
            sVAID = getSP_VAID();
        }
        return sVAID;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID() {
        if (TextUtils.isEmpty(sANDROID_ID)) {
            sANDROID_ID = Settings.Secure.getString(CommonConfig.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // This one fixed value is reported as no ID. It stays in the field, so the check repeats
        // on each call.
        if ("9774d56d682e549c".equals(sANDROID_ID)) {
            return "";
        }
        // The settings lookup can yield null, which is mapped to "".
        return sANDROID_ID != null ? sANDROID_ID : "";
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID_md5() {
        if (!TextUtils.isEmpty(sANDROID_ID_MD5)) {
            return sANDROID_ID_MD5;
        }
        // An empty ID is not cached here, so later calls try again.
        if (TextUtils.isEmpty(IdUtil.getAndroidID())) {
            return "";
        }
        sANDROID_ID_MD5 = MD5Util.MD5ToLow32(IdUtil.getAndroidID());
        return sANDROID_ID_MD5;
    }

    /**
     * 获取 IMEI，连续获取失败超过三次后直接返回 ""
     *
     * @return IMEI
     */
    public static String getIMEI() {
        // Example: three empty results push the count from 0 to 3; the fourth call returns "" at
        // once. Nothing in this class resets the count.
        if (imeiRetryCount > 2) {
            return "";
        }
        if (TextUtils.isEmpty(sIMEI)) {
            sIMEI = IMEIUtil.getIMEI1(CommonConfig.getInstance().getContext());
            if (TextUtils.isEmpty(sIMEI)) {
                // The second lookup runs only when the first gives nothing.
                sIMEI = IMEIUtil.getIMEI2(CommonConfig.getInstance().getContext());
            }
        }
        if (TextUtils.isEmpty(sIMEI)) {
            imeiRetryCount++;
        }
        return sIMEI;
    }

    /**
     * 获取 IMEI_MD5，此方法每次调用本地会缓存，不会每次都会消耗
     *
     * @return IMEI_MD5 or ""
     */
    public static String getIMEI_MD5() {
        if (!TextUtils.isEmpty(sIMEI_MD5)) {
            return sIMEI_MD5;
        }
        // With no IMEI, each call here uses up one of getIMEI's attempts, and nothing is cached.
        if (TextUtils.isEmpty(IdUtil.getIMEI())) {
            return "";
        }
        sIMEI_MD5 = MD5Util.MD5ToLow32(IdUtil.getIMEI());
        return sIMEI_MD5;
    }

    /**
     * 获取 OAID_MD5，此方法每次调用本地会缓存，不会每次都会消耗
     *
     * @return OAID_MD5 or ""
     */
    public static String getOAID_MD5() {
        if (!TextUtils.isEmpty(sOAID_MD5)) {
            return sOAID_MD5;
        }
        if (TextUtils.isEmpty(IdUtil.getOAID())) {
            return "";
        }
        sOAID_MD5 = MD5Util.MD5ToLow32(IdUtil.getOAID());
        return sOAID_MD5;
    }

    /**
     * The SSID is kept only in memory, unlike the identifiers saved to preferences.
     */
    public static void setSsid(String ssid) {
        sSsid = ssid;
    }

    public static String getSsid() {
        return sSsid;
    }
}
