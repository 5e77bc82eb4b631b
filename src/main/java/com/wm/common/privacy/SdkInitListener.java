package com.wm.common.privacy;

/**
 * The app's third SDK setup, run by PrivacyManager once the user has agreed to the privacy policy.
 */
public interface SdkInitListener {

    boolean isInitAnalysisSdk();

    void initThirdSdk(int type);
}
