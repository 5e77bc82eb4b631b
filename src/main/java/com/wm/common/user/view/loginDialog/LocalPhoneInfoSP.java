/*
 * Keeps the SIM type and phone number as two strings through SPUtil, reads them back as a
 * PhoneInfoBean, and clears them by writing empty strings.
 */
package com.wm.common.user.view.loginDialog;

import com.wm.common.util.SPUtil;

/**
 * The phone number and SIM type the phone sign-in last verified, kept in SharedPreferences.
 */
public class LocalPhoneInfoSP {

    public static final String KEY_SIM_TYPE = "wm_local_sim_type";
    public static final String KEY_PHONE = "wm_local_phone";

    public static PhoneInfoBean getPhoneInfo() {
        // Missing keys read as empty strings, so a cleared state and a never-saved state look the
        // same.
        return new PhoneInfoBean(SPUtil.getString(KEY_SIM_TYPE, ""), SPUtil.getString(KEY_PHONE, ""));
    }

    public static void savePhoneInfo(String simType, String phone) {
        // Each key goes through its own edit, so the two values are written separately rather than
        // in one commit.
        SPUtil.putString(KEY_SIM_TYPE, simType);
        SPUtil.putString(KEY_PHONE, phone);
    }

    public static void clearLocalPhoneInfo() {
        SPUtil.putString(KEY_SIM_TYPE, "");
        SPUtil.putString(KEY_PHONE, "");
    }
}
