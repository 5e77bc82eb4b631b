/*
 * Starts SplashActivity and follows what happens after the privacy dialog: agreeing starts the
 * SDKs and opens MainActivity, declining finishes without opening it, a later start skips the
 * dialog and waits for the splash ad to be closed, and with another flavor the ad sits inside
 * splashLayout. Ads are switched on by static flags on the two ad SDK classes and chosen by
 * CommonConfig's flavor; serveNoAds restores all three after each test.
 */
package com.mellario.camerafind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.wm.common.CommonConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void serveNoAds() {
        com.vivo.mobilead.manager.VivoAdManager.serveAds = false;
        TTAdSdk.serveAds = false;
        CommonConfig.getInstance().flavor = "vivo";
    }

    /**
     * Idling the main looper runs work the splash posts during start-up, such as showing the
     * dialog or starting the next screen.
     */
    private static SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private static void answerPrivacyDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Both conditions are required: MainActivity was started and the splash is finishing.
     */
    private static void assertOpensMain(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeingOnFirstStartSetsUpSdksAndOpensMain() {
        SplashActivity splash = start();
        // Before the user answers, no screen has opened and no SDK has logged anything.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(0, ShadowLog.getLogsForTag("TalkingDataSDK").size());

        answerPrivacyDialog(DialogInterface.BUTTON_POSITIVE);

        assertEquals(1, ShadowLog.getLogsForTag("TalkingDataSDK").size());
        assertOpensMain(splash);
    }

    @Test
    public void disagreeingLeavesWithoutMain() {
        SplashActivity splash = start();
        answerPrivacyDialog(DialogInterface.BUTTON_NEGATIVE);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * The agreement stored by the first start persists; ShadowDialog is cleared so a null latest
     * dialog proves the second start showed none.
     */
    @Test
    public void laterStartSkipsDialogAndClosedAdOpensMain() {
        SplashActivity first = start();
        answerPrivacyDialog(DialogInterface.BUTTON_POSITIVE);
        assertOpensMain(first);
        ShadowDialog.reset();
        com.vivo.mobilead.manager.VivoAdManager.serveAds = true;

        SplashActivity splash = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The ad view is the content view's second child, and clicking its second child closes the
        // ad, which is what opens MainActivity.
        ViewGroup ad = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(1);
        ad.getChildAt(1).performClick();

        assertOpensMain(splash);
    }

    @Test
    public void otherChannelsShowTheAdInTheSplashLayout() {
        // With an empty flavor and the other SDK's ads on, the ad view is added as splashLayout's
        // first child, and closing it opens MainActivity.
        CommonConfig.getInstance().flavor = "";
        TTAdSdk.serveAds = true;
        SplashActivity splash = start();
        answerPrivacyDialog(DialogInterface.BUTTON_POSITIVE);

        ViewGroup ad = (ViewGroup) splash.splashLayout.getChildAt(0);
        assertSame(splash.splashLayout, ad.getParent());
        assertNull(shadowOf(splash).getNextStartedActivity());
        ad.getChildAt(1).performClick();

        assertOpensMain(splash);
    }
}
