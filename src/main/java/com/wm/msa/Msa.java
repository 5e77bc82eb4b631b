/*
 * Loads the certificate into the MSA helper and starts it with CommonConfig's debug flag. When the
 * callback reports a supported supplier, the OAID, VAID and AAID are stored in IdUtil.
 */
package com.wm.msa;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.wm.common.CommonConfig;
import com.wm.common.util.IdUtil;
import com.wm.common.util.LogUtil;

/**
 * Reads the device's OAID, VAID and AAID through the MSA helper SDK into IdUtil.
 */
public class Msa {

    public static void init(Context context, String certPem) {
        MdidSdkHelper.InitCert(context, certPem);
        int code = MdidSdkHelper.InitSdk(context, CommonConfig.getInstance().isDebug(), supplier -> {
            // A null or unsupported supplier leaves IdUtil unchanged.
            if (supplier != null && supplier.isSupported()) {
                IdUtil.setOAID(supplier.getOAID());
                IdUtil.setVAID(supplier.getVAID());
                IdUtil.setAAID(supplier.getAAID());
            }
        });
        // The start code is only logged, and nothing depends on its value.
        LogUtil.e("Msa", "init code " + code);
    }
}
