/*
 * Holds the library's settings in one process-wide instance. Each setter stores its value and
 * returns the same object so calls chain, and the getters hand the values back to library code.
 * init() must run after setContext, because it looks up the package info through that context.
 * Before init, or when the meta-data entry is missing, the flavor is the empty string.
 */
package com.wm.common;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The common library's settings, filled once by the app's builder chain; init() then reads the
 * channel (flavor) from the manifest meta-data CHANNEL. The remote-config flag, direct download,
 * Datarangers id and policy dialog style are accepted but nothing in this app reads them.
 */
public class CommonConfig {

    private static final CommonConfig INSTANCE = new CommonConfig();

    public String flavor = "";
    private Application context;
    private boolean debug;
    private String appName;
    private String baiduAnalysisAppKey;
    private String talkingDataAppId;
    /**
     * LinkedHashMap keeps permissions in the order they were first added; replacing a name's text
     * keeps its original place.
     */
    private final Map<String, String> permissions = new LinkedHashMap<>();
    private String signMd5;

    public static CommonConfig getInstance() {
        return INSTANCE;
    }

    public CommonConfig setContext(Application context) {
        this.context = context;
        return this;
    }

    public CommonConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public CommonConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public CommonConfig setRemoteConfigAppFlag(String remoteConfigAppFlag) {
        return this;
    }

    public CommonConfig setDirectDownload(boolean directDownload) {
        return this;
    }

    public CommonConfig setBaiduAnalysisAppKey(String baiduAnalysisAppKey) {
        this.baiduAnalysisAppKey = baiduAnalysisAppKey;
        return this;
    }

    public CommonConfig setTalkingDataAppId(String talkingDataAppId) {
        this.talkingDataAppId = talkingDataAppId;
        return this;
    }

    public CommonConfig setDatarangersAppId(String datarangersAppId) {
        return this;
    }

    /**
     * One entry of the privacy policy's permission list; a name given again replaces its text.
     */
    public CommonConfig addPermission(String name, String description) {
        permissions.put(name, description);
        return this;
    }

    public CommonConfig setSignMd5(String signMd5) {
        this.signMd5 = signMd5;
        return this;
    }

    public CommonConfig setPolicyDialogStyle(int policyDialogStyle) {
        return this;
    }

    public void init() {
        // The flavor is reset to empty before the lookup, so a second init never keeps an old
        // channel.
        flavor = "";
        try {
            // Throws NullPointerException if setContext has not been called first.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getString is called twice; a CHANNEL stored as a non-string, such as an integer
            // meta-data value, reads as null and leaves the flavor empty.
            if (info.metaData != null && info.metaData.getString("CHANNEL") != null) {
                flavor = info.metaData.getString("CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged, and the flavor stays empty.
            e.printStackTrace();
        }
    }

    public Application getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getAppName() {
        return appName;
    }

    public String getBaiduAnalysisAppKey() {
        return baiduAnalysisAppKey;
    }

    public String getTalkingDataAppId() {
        return talkingDataAppId;
    }

    public Map<String, String> getPermissions() {
        // The live map is returned, so a caller that changes it changes the config.
        return permissions;
    }

    public String getSignMd5() {
        return signMd5;
    }

    public String getFlavor() {
        return flavor;
    }
}
