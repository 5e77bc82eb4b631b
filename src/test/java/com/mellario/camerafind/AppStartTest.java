/*
 * Checks three start-up rules under Robolectric against the shared Application: SDK start-up and
 * BackgroundWatcher registration wait for the privacy agreement and happen once however often the
 * check runs; the watcher's toast appears only when a non-launcher app is on top and the keyguard
 * is not in restricted input mode; and the genuine check rejects a package with no signatures or a
 * foreign one. Results are read indirectly, from ShadowLog lines, a private callback list on the
 * Application and ShadowToast. putOnTop sets up the process, task, home resolver and lock state in
 * place before each onActivityStopped call.
 */
package com.mellario.camerafind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import app.guard.BackgroundWatcher;
import app.guard.SdkInitializer;

import com.wm.common.privacy.PrivacyManager;
import com.wm.netpoweranalysis.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Robolectric builds a fresh Application for each test, so agreement stored in its preferences
     * does not carry over between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stores the current policy version as the agreed one; commit writes synchronously, so the
     * next privacy check already sees it.
     */
    static void agreeToPrivacyPolicy() {
        RuntimeEnvironment.getApplication().getSharedPreferences(PrivacyManager.PREFS, Context.MODE_PRIVATE)
                .edit().putInt(PrivacyManager.KEY_AGREED_VERSION, PrivacyManager.POLICY_VERSION).commit();
    }

    /**
     * Reads the framework's private list of lifecycle callbacks by reflection and counts
     * BackgroundWatcher entries, so a second registration would show as 2.
     */
    private long watchersRegistered() {
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        return callbacks.stream().filter(c -> c instanceof BackgroundWatcher).count();
    }

    /**
     * Counts log lines under the tag whose message starts with the prefix; a repeated start shows
     * as a count above 1.
     */
    private long logged(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    @Test
    public void thirdSdksStartOnlyAfterAgreementAndOnlyOnce() {
        // TestApp.onCreate has already run the check once, before any agreement, and it must have
        // started nothing.
        assertEquals(0, logged("TalkingDataSDK", "init"));
        assertEquals(0, watchersRegistered());

        agreeToPrivacyPolicy();
        PrivacyManager.getInstance().privacyPolicyCheckAndInitThirdSdk(new SdkInitializer(app));
        // The second call must be a no-op, which the counts of 1 below confirm.
        PrivacyManager.getInstance().privacyPolicyCheckAndInitThirdSdk(new SdkInitializer(app));

        assertEquals(1, logged("TalkingDataSDK", "init"));
        assertEquals(1, logged("StatService", "start"));
        assertEquals(1, watchersRegistered());
    }

    /**
     * Fakes a single foreground process and a single top task for the given package, makes
     * com.example.launcher resolve as the HOME activity, and sets the keyguard's restricted input
     * mode from the flag.
     */
    private void putOnTop(String topPackage, boolean locked) {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(topPackage, 1, null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // processState has no public setter, so it is written by reflection.
        ReflectionHelpers.setField(process, "processState", 2);
        shadowOf(am).setProcesses(Collections.singletonList(process));
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(topPackage, topPackage + ".Main");
        shadowOf(am).setTasks(Collections.singletonList(task));
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.example.launcher";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(locked);
    }

    @Test
    public void backgroundWatcherWarnsOnlyWhenAnotherAppCoversThisOne() {
        Activity activity = Robolectric.setupActivity(Activity.class);

        // The launcher on top means the user went home, so no toast is expected.
        putOnTop("com.example.launcher", false);
        BackgroundWatcher.getInstance().onActivityStopped(activity);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Another app on top while the keyguard is in restricted input mode still gives no toast.
        putOnTop("com.example.other", true);
        BackgroundWatcher.getInstance().onActivityStopped(activity);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Only this case, another app on top with the device unlocked, produces the warning.
        putOnTop("com.example.other", false);
        BackgroundWatcher.getInstance().onActivityStopped(activity);
        assertEquals(app.getString(com.qq.e.R.string.app_name) + "已切换至后台运行！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void genuineCheckRefusesUnsignedAndForeignCertificates() {
        // The package starts with its default signatures, which must not pass the genuine check.
        assertFalse(Utils.trackParamsBean.isGenuine());

        // Replaces the signatures with one certificate that is not the app's own, which must also
        // fail.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("308201a2a003020102")};
        assertFalse(Utils.trackParamsBean.isGenuine());
    }
}
