/*
 * Stand-in for the MSA OAID helper SDK, which no registry serves: it answers as a device that does
 * not support the OAID service.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {

    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static boolean InitCert(Context context, String certPem) {
        Log.d("MdidSdkHelper", "InitCert " + (certPem == null ? 0 : certPem.length()));
        return certPem != null && !certPem.isEmpty();
    }

    public static int InitSdk(Context context, boolean debug, IIdentifierListener listener) {
        listener.onSupport(new IdSupplier() {
            public boolean isSupported() {
                return false;
            }

            public String getOAID() {
                return "";
            }

            public String getVAID() {
                return "";
            }

            public String getAAID() {
                return "";
            }
        });
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
