/*
 * Stand-in for Huawei AppGallery Connect's network switch, which no registry serves: it keeps the
 * flag and logs it.
 */
package com.huawei.agconnect.common.network;

import android.util.Log;

public class AccessNetworkManager {

    private static final AccessNetworkManager INSTANCE = new AccessNetworkManager();
    private boolean accessNetwork;

    public static AccessNetworkManager getInstance() {
        return INSTANCE;
    }

    public void setAccessNetwork(boolean accessNetwork) {
        this.accessNetwork = accessNetwork;
        Log.i("AGConnect", "setAccessNetwork " + accessNetwork);
    }
}
