/*
 * Opens MainActivity through Screens.openMain, which passes the splash and its privacy dialog, and
 * checks the magnetic gauge, the settings link, the camera tab's permission flow, the help and
 * retry buttons, the Wi-Fi button and the update dialog. Readings reach the gauge through the
 * shadow SensorManager, after a magnetic sensor has been added before the activity starts. Views
 * are read by id, and the gauge's progress through a private field. The static
 * AppStoreUpdate.newerVersionCode is reset after each test so an offered update does not leak into
 * the next one.
 */
package com.mellario.camerafind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.mellario.camerafind.Screens;
import com.qq.e.R;
import com.wm.common.privacy.PrivacyManager;

import app.camera.CameraPreview;
import appstore.update.AppStoreUpdate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Zero means no newer version, the state the other tests expect when the main screen opens.
     */
    @After
    public void storeHasNoUpdate() {
        AppStoreUpdate.newerVersionCode = 0;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static void click(MainActivity main, int id) {
        main.findViewById(id).performClick();
    }

    /**
     * The throwaway Activity only provides the SensorManager; the magnetic sensor is added before
     * MainActivity is created, so its lookup finds one, and the camera tab is then selected.
     */
    private static MainActivity openCameraTab() {
        SensorManager sensors = (SensorManager) Robolectric.setupActivity(android.app.Activity.class)
                .getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        MainActivity main = Screens.openMain().get();
        click(main, R.id.cameraTab);
        return main;
    }

    /**
     * Delivers one event with the three field components to every listener registered for the
     * magnetic sensor.
     */
    private static void field(MainActivity main, float x, float y, float z) {
        SensorManager sensors = (SensorManager) main.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD))
                .setValues(new float[]{x, y, z}).build());
    }

    /**
     * True while the window keeps FLAG_KEEP_SCREEN_ON set.
     */
    private static boolean keepsScreenOn(MainActivity main) {
        return (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /**
     * The expected numbers fit a magnitude shown to one decimal and a percent of a 200 μT scale
     * capped at 100: (30,40,0) gives sqrt(900+1600)=50, so 25%; (0,150,0) gives 75%; 300.004 gives
     * 150%, shown as 100% and 300.0 μT.
     */
    @Test
    public void gaugeShowsTheFieldAndItsVerdict() {
        MainActivity main = openCameraTab();

        field(main, 30, 40, 0);
        assertEquals("50.0 μT", text(main, R.id.textTotalField));
        assertEquals("30.0 μT", text(main, R.id.textX));
        assertEquals("25%", text(main, R.id.textPercent));
        assertEquals("未探测到金属", text(main, R.id.textStatus));
        assertEquals(Color.parseColor("#00AF44"), ((TextView) main.findViewById(R.id.textStatus)).getCurrentTextColor());
        assertEquals(25, (int) ReflectionHelpers.getField(main.findViewById(R.id.circleProgress), "progress"));
        assertTrue(keepsScreenOn(main));

        // The verdict switches between the readings of 50 and 150 μT, from the green no-metal text
        // to the red suspicious-metal text.
        field(main, 0, 150, 0);
        assertEquals("75%", text(main, R.id.textPercent));
        assertEquals("探测到可疑金属!", text(main, R.id.textStatus));
        assertEquals(Color.parseColor("#FF4949"), ((TextView) main.findViewById(R.id.textStatus)).getCurrentTextColor());

        field(main, 0, 0, 300.004f);
        assertEquals("100%", text(main, R.id.textPercent));
        assertEquals("300.0 μT", text(main, R.id.textTotalField));

        // NaN carries through to the total and the verdict stays the same as for a low reading.
        field(main, Float.NaN, 0, 0);
        assertEquals("NaN μT", text(main, R.id.textTotalField));
        assertEquals("未探测到金属", text(main, R.id.textStatus));
    }

    /**
     * A first reading keeps the screen on by default, as the gauge test shows; after the keep_wake
     * option in SettingActivity is clicked, the next reading must leave the flag clear.
     */
    @Test
    public void keepWakeSettingReachesTheGauge() {
        MainActivity main = openCameraTab();
        click(main, R.id.textSetting);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        setting.findViewById(R.id.keep_wake).performClick();

        field(main, 30, 40, 0);
        assertFalse(keepsScreenOn(main));

        // Forces the scan-in-progress state; the settings link must then refuse with a toast and
        // start no activity.
        ReflectionHelpers.setField(main, "scanning", true);
        click(main, R.id.textSetting);
        assertEquals("当前正在探测", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Selecting the camera tab first shows an explanatory dialog; only its positive button leads
     * to the CAMERA permission request.
     */
    @Test
    public void cameraTabAsksForTheCameraOnceThenShowsIt() {
        MainActivity main = openCameraTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.cameraPanel).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.magneticPanel).getVisibility());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 0 is PackageManager.PERMISSION_GRANTED; once the result arrives, a CameraPreview must be
        // the container's first child.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        ViewGroup camera = main.findViewById(R.id.cameraContainer);
        assertTrue(camera.getChildAt(0) instanceof CameraPreview);

        // ShadowDialog is cleared before the camera tab is selected again, so a null latest dialog
        // proves the explanation is not shown a second time.
        click(main, R.id.magneticTab);
        assertEquals(View.GONE, camera.getVisibility());
        ShadowDialog.reset();
        click(main, R.id.cameraTab);
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Both help buttons must open MoreMethodActivity; the no-device panel is forced visible so the
     * retry button can be checked, which swaps it for the progress panel.
     */
    @Test
    public void moreMethodsAndRetryButtons() {
        MainActivity main = Screens.openMain().get();
        for (int id : new int[]{R.id.shortMethod, R.id.shortMethod2}) {
            click(main, id);
            assertEquals(MoreMethodActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.noDevicePanel).setVisibility(View.VISIBLE);
        click(main, R.id.againScan2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.progressPanel).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.noDevicePanel).getVisibility());
    }

    /**
     * With Wi-Fi off, the connect link must turn it on and open the system Wi-Fi settings.
     */
    @Test
    public void connectWifiTurnsWifiOnAndOpensItsSettings() {
        MainActivity main = Screens.openMain().get();
        WifiManager wifi = (WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        click(main, R.id.connectWifiText);
        assertTrue(wifi.isWifiEnabled());
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    /**
     * ShadowDialog keeps every dialog ever shown, dismissed ones included, so only those still
     * showing are kept.
     */
    private static List<Dialog> showingDialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    /**
     * A newer version code makes the update dialog the only one showing once the main screen
     * opens.
     */
    @Test
    public void newerVersionIsOfferedOnceThenAnOutdatedPolicy() {
        AppStoreUpdate.newerVersionCode = 99;
        MainActivity main = Screens.openMain().get();
        List<Dialog> shown = showingDialogs();
        assertEquals(1, shown.size());
        AlertDialog update = (AlertDialog) shown.get(0);

        // Dropping the agreed version to 0 makes the stored agreement older than the policy, so
        // closing the update dialog must bring up a different dialog.
        main.getSharedPreferences(PrivacyManager.PREFS, Context.MODE_PRIVATE).edit()
                .putInt(PrivacyManager.KEY_AGREED_VERSION, 0).commit();
        update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        shown = showingDialogs();
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) != update);

        // A new MainActivity offers the update again; its positive button must open the store's
        // details page for this package.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        Intent store = shadowOf(next).getNextStartedActivity();
        assertEquals("market://details?id=com.mellario.camerafind", store.getDataString());
    }
}
