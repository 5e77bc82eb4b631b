/*
 * Robolectric tests for PermissionHelper.checkAndRequestPermission on CAMERA with request code 7.
 * Each test records callback results in a list: an empty list means the callback never ran, and
 * [false] means a refusal was reported. A denial is simulated by answering the activity's last
 * permission request with -1. The tests then look for the TipsDialog, press its buttons by label,
 * and check for a settings intent. One test changes the flavor, which is reset to vivo after each
 * test.
 */
package app.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.widget.dialog.TipsDialog;

import com.wm.common.CommonConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    /**
     * A fresh activity for each test, since JUnit makes a new test instance per test method.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final List<Boolean> results = new ArrayList<>();

    /**
     * The tests share the CommonConfig singleton, so a flavor set in one test would otherwise leak
     * into the next.
     */
    @After
    public void restoreFlavor() {
        CommonConfig.getInstance().flavor = "vivo";
    }

    /**
     * Stores true only when the permission is granted and the code comes back as 7, so a wrong
     * code shows up as false.
     */
    private void request() {
        PermissionHelper.checkAndRequestPermission(activity, Manifest.permission.CAMERA, 7,
                (granted, code) -> results.add(granted && code == 7), true);
    }

    private void deny() {
        // Answers the most recent request with -1, which is PERMISSION_DENIED.
        ShadowActivity.PermissionsRequest last = shadowOf(activity).getLastRequestedPermission();
        // Clears queued started activities, so the settings check sees only what follows the
        // denial.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(last.requestCode, last.requestedPermissions, new int[]{-1});
    }

    /**
     * Depth-first walk that clicks every Button with matching text, not only the first one found.
     */
    private static void clickButton(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickButton(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void grantedPermissionAnswersAtOnce() {
        // Granted up front, so no request may be made: the callback must answer synchronously and
        // no request may be recorded.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        request();
        assertEquals(List.of(true), results);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionExplainsAndGoesToSettings() {
        request();
        deny();
        Dialog tips = ShadowDialog.getLatestDialog();
        // Without the stored flag, a denial shows the tip instead of reporting a result.
        assertTrue(tips instanceof TipsDialog && tips.isShowing());

        clickButton(tips.getWindow().getDecorView(), "去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Going to settings does not report a result, so the list stays empty.
        assertTrue(results.isEmpty());
    }

    @Test
    public void xiaomiStaysOnTheTipAndCancelReportsRefusal() {
        // With the xiaomi flavor, 去设置 starts nothing; only 取消 ends the flow, and it reports false.
        CommonConfig.getInstance().flavor = "xiaomi";
        request();
        deny();
        View tips = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickButton(tips, "去设置");
        assertNull(shadowOf(activity).getNextStartedActivity());
        clickButton(tips, "取消");
        assertEquals(List.of(false), results);
    }

    @Test
    public void dontAskAgainSkipsTheTip() {
        // A stored true flag under the CAMERA key makes a denial report false at once, with no tip
        // shown.
        SharedPrefsHelper.putPref(activity, Manifest.permission.CAMERA, true);
        request();
        deny();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(List.of(false), results);
    }
}
