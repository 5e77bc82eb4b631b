package com.wm.netpoweranalysis.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.wm.common.CommonConfig;

import java.security.MessageDigest;

public class Utils {

    public static final TrackParamsBean trackParamsBean = new TrackParamsBean();

    public static class TrackParamsBean {

        /**
         * True only when the MD5 of the installed package's signing certificate, written as
         * colon-separated upper-case hex, equals the one set with CommonConfig.setSignMd5.
         */
        public boolean isGenuine() {
            String expected = CommonConfig.getInstance().getSignMd5();
            String actual = signatureMd5(CommonConfig.getInstance().getContext());
            return expected != null && expected.equals(actual);
        }
    }

    /**
     * The first signing certificate's MD5 like "31:80:D7:...", or null when the package has none.
     */
    public static String signatureMd5(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                if (hex.length() > 0) {
                    hex.append(':');
                }
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
