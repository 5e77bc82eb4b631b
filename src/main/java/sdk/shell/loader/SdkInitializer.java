package sdk.shell.loader;

import android.app.Activity;

import com.wm.common.privacy.PrivacyManager;

public class SdkInitializer {

    /**
     * Makes sure the third SDKs are set up before an activity runs; PrivacyManager does it at most
     * once, and only after the privacy policy was agreed to.
     */
    public static void init(Activity activity) {
        PrivacyManager.getInstance().privacyPolicyCheckAndInitThirdSdk(
                new app.guard.SdkInitializer(activity.getApplicationContext()));
    }
}
