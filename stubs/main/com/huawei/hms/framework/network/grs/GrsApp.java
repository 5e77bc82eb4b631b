/*
 * Stand-in for Huawei's GRS (global route service) app info, which no registry serves: this
 * device has one brand, whose trust store lies at the top of the assets, so the brand folder is "".
 */
package com.huawei.hms.framework.network.grs;

public class GrsApp {

    private static final GrsApp INSTANCE = new GrsApp();

    public static GrsApp getInstance() {
        return INSTANCE;
    }

    /** The asset folder of this brand's files, ending in the separator, or "" for the top. */
    public String getBrand(String separator) {
        return "";
    }
}
