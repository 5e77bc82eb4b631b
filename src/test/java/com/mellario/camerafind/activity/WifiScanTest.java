/*
 * Runs the main screen's Wi-Fi scan end to end. Set-up serves MAC vendor lookups from a
 * MockWebServer through MacVendorDispatcher, reports connected Wi-Fi as the active network, grants
 * fine location and opens MainActivity. Each scan writes an ARP table to a temp file, points the
 * arp.table system property at it, taps the scan icon and broadcasts a connected Wi-Fi state;
 * awaitResult then polls until the progress panel is no longer visible. Results are read from
 * views and from the analytics log lines that carry each device's MAC and vendor.
 */
package com.mellario.camerafind.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mellario.camerafind.Screens;
import com.qq.e.R;

import macvendor.MacVendorDispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class WifiScanTest {

    /**
     * Replaced per test by set-up; tests may swap its dispatcher to fail or delay lookups.
     */
    private MockWebServer server;
    private MainActivity main;

    @Before
    public void wifiAndLookupServer() throws Exception {
        server = MacVendorDispatcher.serve();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network must be connected Wi-Fi before the main screen opens.
        shadowOf(connectivity).setActiveNetworkInfo(connected(NetworkInfo.State.CONNECTED));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = Screens.openMain().get();
    }

    /**
     * Also clears arp.table so a table written for one test does not reach the next one.
     */
    @After
    public void stopServer() throws Exception {
        server.shutdown();
        System.clearProperty("arp.table");
    }

    /**
     * Builds a Wi-Fi NetworkInfo whose detailed state has the same name as the state; this works
     * for CONNECTED and DISCONNECTED, while a State with no DetailedState of that name, such as
     * UNKNOWN, would make valueOf throw.
     */
    private static NetworkInfo connected(NetworkInfo.State state) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    /**
     * Broadcasts the Wi-Fi state change, then pumps the looper so the receiver's work runs.
     */
    private void wifi(NetworkInfo.State state) {
        main.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected(state)));
        Screens.pump();
    }

    /**
     * Writes the header line and then one entry per line; the property must be set before the tap,
     * since the scan reads the table path from it.
     */
    private void scan(String... arpEntries) throws Exception {
        File arp = File.createTempFile("arp", ".txt");
        arp.deleteOnExit();
        StringBuilder table = new StringBuilder("IP address       HW type     Flags       HW address            Mask     Device\n");
        for (String entry : arpEntries) {
            table.append(entry).append('\n');
        }
        Files.write(arp.toPath(), table.toString().getBytes());
        System.setProperty("arp.table", arp.getPath());
        // The tap registers the network receiver, and only the broadcast after it sets the scan
        // going.
        main.findViewById(R.id.wifiIcon).performClick();
        wifi(NetworkInfo.State.CONNECTED);
    }

    /**
     * Polls at most 200 times, 25 ms apart, so about 5 s; the sleep gives background lookups time
     * to finish and the pump delivers their results to the views.
     */
    private void awaitResult() throws InterruptedException {
        for (int i = 0; i < 200 && main.findViewById(R.id.progressPanel).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(25);
            Screens.pump();
        }
    }

    /**
     * Builds an ARP line with flags 0x2 on wlan0, in the same column layout as the header.
     */
    private static String entry(String ip, String mac) {
        return ip + "     0x1         0x2         " + mac + "     *        wlan0";
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Counts log lines containing the MAC and vendor after the device-info key; vendor names are
     * matched exactly, trailing spaces included.
     */
    private static long reported(String name) {
        return ShadowLog.getLogsForTag("TalkingDataSDK").stream().filter(l -> l.msg.contains("设备信息=" + name)).count();
    }

    @Test
    public void scanListsSuspiciousDevicesAndShowsTheirDetail() throws Exception {
        // Five rows: four with flags 0x2 are each reported once, a MAC with no known vendor under
        // the no-vendor text, and the row with flags 0x0 is not among them; only 2 are counted as
        // suspicious.
        scan(entry("192.168.1.20", "28:57:be:11:22:33"), entry("192.168.1.21", "f0:18:98:44:55:66"),
                entry("192.168.1.22", "12:34:56:78:9a:bc"), entry("192.168.1.24", "08:10:79:00:00:02"),
                "192.168.1.23     0x1         0x0         00:00:00:00:00:00     *        wlan0");
        awaitResult();

        assertEquals(View.VISIBLE, main.findViewById(R.id.deviceFoundPanel).getVisibility());
        assertEquals("当前网络中探测出 2 个可疑设备", text(R.id.textDeviceCount));
        assertEquals(1, reported("28:57:be:11:22:33|Hangzhou Hikvision Digital Technology Co.,Ltd. "));
        assertEquals(1, reported("f0:18:98:44:55:66|Apple, Inc. "));
        assertEquals(1, reported("12:34:56:78:9a:bc|无厂商信息"));
        assertEquals(1, reported("08:10:79:00:00:02|NETCORE NR256"));
        assertEquals("开始探测", text(R.id.scanButtonText));

        RecyclerView list = main.findViewById(R.id.deviceList);
        // The list is measured and laid out by hand so the RecyclerView binds its rows and
        // findViewHolderForAdapterPosition finds one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Row 1 holds the device with no vendor, so its detail dialog shows the no-vendor text and
        // that MAC.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail.isShowing());
        assertEquals("无厂商信息", ((TextView) detail.findViewById(R.id.detailName)).getText().toString());
        assertEquals("MAC：12:34:56:78:9a:bc", ((TextView) detail.findViewById(R.id.detailMac)).getText().toString());
    }

    @Test
    public void emptyTableShowsNoDevice() throws Exception {
        // A table with only its header yields no devices, and the no-device panel shows.
        scan();
        awaitResult();
        assertEquals(View.VISIBLE, main.findViewById(R.id.noDevicePanel).getVisibility());
    }

    @Test
    public void failedLookupFallsBackToIeee() throws Exception {
        // Points the first lookup at loopback port 1, which fails, so each MAC falls through to
        // the server's /ieee search.
        System.setProperty("mac.lookup.url", "http://127.0.0.1:1/mac?mac=");
        MacVendorDispatcher vendors = new MacVendorDispatcher();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Lookups for the 44:19:b6 prefix get a 503 page, so that device is reported with
                // the no-vendor text; other prefixes are served normally.
                return request.getPath().contains("44:19:b6")
                        ? new MockResponse().setResponseCode(503).setBody("<html>Service Unavailable</html>")
                        : vendors.dispatch(request);
            }
        });
        scan(entry("192.168.1.30", "3c:ef:8c:00:00:01"), entry("192.168.1.31", "44:19:b6:00:00:02"),
                entry("192.168.1.32", "3c:ef:8c:00:00:03"));
        awaitResult();

        assertEquals(1, reported("3c:ef:8c:00:00:01|Zhejiang Dahua Technology Co., Ltd.}"));
        assertEquals(1, reported("44:19:b6:00:00:02|无厂商信息"));
        // The first request the server saw must be the MA-L registry search for the first device's
        // prefix.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/ieee?registry=MA-L&text=3c:ef:8c"));
    }

    /**
     * Headers are held back 5 s so the scan is still running while the test taps again and then
     * drops Wi-Fi.
     */
    @Test
    public void disconnectStopsARunningScan() throws Exception {
        MacVendorDispatcher vendors = new MacVendorDispatcher();
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return vendors.dispatch(request).setHeadersDelay(5, TimeUnit.SECONDS);
            }
        });
        scan(entry("192.168.1.40", "b8:27:eb:00:00:01"));
        // Waits until the lookup has reached the server, which proves the scan is under way before
        // the button text is checked.
        server.takeRequest(5, TimeUnit.SECONDS);
        Screens.pump();
        assertEquals("探测中···", text(R.id.scanButtonText));

        // A tap during a running scan must only show the in-progress toast.
        main.findViewById(R.id.wifiIcon).performClick();
        assertEquals("当前正在探测", ShadowToast.getTextOfLatestToast());

        // After the disconnect, a short sleep lets the background work react; the scan must stop,
        // the button text reset, the connect link show, the progress panel stay visible and the
        // device panel stay hidden.
        wifi(NetworkInfo.State.DISCONNECTED);
        Thread.sleep(200);
        Screens.pump();
        assertEquals("开始探测", text(R.id.scanButtonText));
        assertEquals(View.VISIBLE, main.findViewById(R.id.connectWifiText).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.progressPanel).getVisibility());
        assertFalse(main.findViewById(R.id.deviceFoundPanel).getVisibility() == View.VISIBLE);
    }
}
