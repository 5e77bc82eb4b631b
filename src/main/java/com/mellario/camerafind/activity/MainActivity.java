/*
 * Runs the app's main screen, which has two modes: a Wi-Fi scan that lists local-network hosts
 * whose MAC vendor lookup marks them as suspicious, and a live magnetic-field readout next to a
 * camera preview. A scan goes through startScan, then repeated IpScanner passes on Timer tasks
 * until the number of MACs found stops growing, then one OkHttp vendor lookup per MAC, each
 * started from the previous one's callback. At the end, resetRunnable on the main thread shows
 * either the device list or the empty panel. The scanning flag is checked by the scan and lookup
 * callbacks, and the lookup callbacks also check destroyed, so a disconnect, a finished scan or
 * teardown ends the chain. WifiReceiver follows Wi-Fi state to enable the scan button and start
 * scans. The magnetic listener and the camera preview are started and stopped by the tab handlers
 * and the lifecycle callbacks.
 */
package com.mellario.camerafind.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.PermissionChecker;
import app.common.PrefsStore;
import app.adapter.DeviceAdapter;
import app.model.DeviceInfo;
import app.model.MacVendorResponse;
import app.dialog.DeviceDetailDialog;
import app.scan.IpScanner;
import app.guard.DeviceInfoReporter;
import app.guard.NetworkUtils;
import app.guard.PermissionCallback;
import app.guard.PermissionHelper;
import app.guard.SettingsFlag;
import app.guard.StatusBarHelper;
import app.camera.CameraPreview;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.applog.tracker.Tracker;
import com.github.ring.CircleProgress;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qq.e.R;
import com.mellario.camerafind.view.MaxHeightRecyclerView;
import com.wm.common.permission.PermissionManager;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.update.UpdateManager;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import sdk.shell.loader.SdkInitializer;

/**
 * The activity itself is the magnetic-field listener: onSensorChanged and onAccuracyChanged below
 * implement that interface, and a non-null sensorManager marks the listener as registered.
 */
public class MainActivity extends AppCompatActivity implements SensorEventListener {
    private WifiManager wifiManager;
    private WifiInfo wifiInfo;
    /**
     * Parallel lists from the last IpScanner pass: entry i of macList and entry i of ipList
     * describe the same host, and queryManufacturer reads both with one index, so they are always
     * cleared and filled together.
     */
    private List<String> macList = new ArrayList<>();
    private List<String> ipList = new ArrayList<>();
    /**
     * Hosts kept as suspicious by the lookups. This same list object is handed to DeviceAdapter in
     * initView, so it is changed in place and never reassigned; resetRunnable calls
     * notifyDataSetChanged once a scan ends.
     */
    private List<DeviceInfo> devices = new ArrayList<>();
    /**
     * Created during activity construction on the main thread, so runnables posted to it from
     * OkHttp or Timer threads, such as resetRunnable, run on the UI thread.
     */
    private Handler handler = new Handler();
    private IpScanner ipScanner;
    private CameraPreview cameraView;
    private FrameLayout cameraContainer;
    private TextView percentText;
    private TextView totalFieldText;
    private TextView xText;
    private TextView yText;
    private TextView zText;
    private TextView statusText;
    private CircleProgress circleProgress;
    private LinearLayout wifiInfoLayout;
    private TextView ssidText;
    private TextView deviceCountText;
    private TextView connectWifiText;
    private TextView scanButtonText;
    private ImageView wifiIcon;
    private ImageView scanIconTop;
    private ImageView scanIconBottom;
    private LinearLayout scanLayout;
    private LinearLayout resultLayout;
    private RelativeLayout magneticPanel;
    private RelativeLayout cameraPanel;
    private TextView magneticTab;
    private TextView cameraTab;
    private WifiReceiver wifiReceiver;
    private IntentFilter wifiIntentFilter;
    /**
     * True while wifiReceiver is registered. startScan registers it on demand and onPause
     * unregisters it only when this is set, so unregisterReceiver is called only for a registered
     * receiver.
     */
    private boolean receiverRegistered;
    private Animation rotateAnimation;
    private MaxHeightRecyclerView deviceList;
    private DeviceAdapter deviceAdapter;
    private AnimatorSet pulseAnimator;
    /**
     * Ends a scan on the UI thread. It stops the spinner and pulse, restores the button text,
     * makes both fade-in layouts transparent, then shows either the device panel with a count or
     * the empty panel and plays scaleAnimationSet on it.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            // clearAnimation stops the view animation that startScan started with startAnimation;
            // pulseAnimator is a property animator, so it needs its own cancel.
            scanIconTop.clearAnimation();
            pulseAnimator.cancel();
            scanIconTop.setVisibility(View.GONE);
            scanIconBottom.setVisibility(View.GONE);
            scanButtonText.setText("开始探测");
            // Alpha goes back to 0 so that showAnimator or hintAnimator can fade the layout in
            // from zero again after every scan.
            detailLayout.setAlpha(0f);
            resultLayout.setAlpha(0f);
            // Example: two kept hosts give a count of 2 in the text and show the list panel; zero
            // kept hosts show noDevicePanel instead.
            if (devices.size() > 0) {
                deviceCountText.setText("当前网络中探测出 " + devices.size() + " 个可疑设备");
                deviceAdapter.notifyDataSetChanged();
                progressPanel.setVisibility(View.GONE);
                deviceFoundPanel.setVisibility(View.VISIBLE);
                noDevicePanel.setVisibility(View.GONE);
                // The end listener of scaleAnimationSet chooses its fade-in by testing
                // noDevicePanel's visibility, so the visibilities are set before the animation
                // starts.
                scanLayout.startAnimation(scaleAnimationSet);
            } else {
                progressPanel.setVisibility(View.GONE);
                deviceFoundPanel.setVisibility(View.GONE);
                noDevicePanel.setVisibility(View.VISIBLE);
                noDeviceLayout.startAnimation(scaleAnimationSet);
            }
        }
    };
    private LinearLayout noDeviceLayout;
    private LinearLayout detailLayout;
    private RelativeLayout progressPanel;
    private RelativeLayout deviceFoundPanel;
    private RelativeLayout noDevicePanel;
    private ProgressBar scanProgress;
    /**
     * Set when the field first reaches 300, so alarmRunnable is posted only once per rise; cleared
     * when a reading falls below 100 or is not finite.
     */
    private boolean alarmTriggered = false;
    private Handler alarmHandler = new Handler();
    private Runnable alarmRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    private AnimatorSet showAnimator;
    private DeviceDetailDialog deviceDialog;
    /**
     * The Timer holding the pending IpScanner pass. startScanTimer replaces it, and onDestroy and
     * a Wi-Fi disconnect cancel it.
     */
    private Timer scanTimer;
    /**
     * True from startScan until the lookup chain ends, a pass finds no hosts, or Wi-Fi
     * disconnects. Callbacks that see it false return early, which is how a stopped scan ends its
     * chain.
     */
    private boolean scanning = false;
    private AnimatorSet hintAnimator;
    private AnimationSet scaleAnimationSet;

    /**
     * Holds only the newest lookup call. Lookups run one at a time, so cancelling this cancels the
     * chain's current request.
     */
    private Call httpCall = null;
    /**
     * Set in onDestroy; the lookup callbacks check it so they neither touch views nor start new
     * requests once the activity is gone.
     */
    boolean destroyed = false;
    /**
     * The first call only registers wifiReceiver and returns. The scan itself starts when
     * startScan runs with the receiver already registered, as the receiver's connected branch
     * does. While a scan is running, a call only shows the busy toast.
     */
    private void startScan() {
        if (!receiverRegistered) {
            registerReceiver(wifiReceiver, wifiIntentFilter);
            receiverRegistered = true;
            return;
        }
        if (scanning) {
            Toast.makeText(this, "当前正在探测", Toast.LENGTH_LONG).show();
            return;
        }
        // Shows the spinner and pulse, then empties all three lists so that results of an earlier
        // scan cannot mix with this one before the first IpScanner pass is scheduled.
        scanIconTop.setVisibility(View.VISIBLE);
        scanIconBottom.setVisibility(View.VISIBLE);
        scanButtonText.setText("探测中···");
        scanIconTop.startAnimation(rotateAnimation);
        pulseAnimator.start();
        macList.clear();
        ipList.clear();
        devices.clear();
        // Set before the timer starts, because the scan callback returns at once while scanning is
        // false.
        scanning = true;
        startScanTimer();
    }

    /**
     * Looks up the vendor of macList[index]; its callback starts the lookup for the next index, so
     * at most one request per chain is in flight. Each MAC goes first to the lookup URL; after a
     * network failure the same index is retried against the IEEE registry, and if that fails too
     * the MAC is reported as failed and the chain moves on. Example with three MACs where index 1
     * fails twice: 0 plain, 1 plain, 1 IEEE, 2 plain, then the chain ends.
     */
    private void queryManufacturer(final int index, final String macAddress, final boolean isIeee) {
        // Either base URL can be overridden by a system property. The MAC is appended exactly as
        // stored, without URL encoding.
        String lookupUrl = System.getProperty("mac.lookup.url", "https://www.atoolbox.net/api/GetMacManufacturer.php?mac=");
        String ieeeUrl = System.getProperty("mac.ieee.url", "https://services13.ieee.org/RST/standards-ra-web/rest/assignments/?registry=MA-L&text=");
        String url = isIeee ? ieeeUrl + macAddress : lookupUrl + macAddress;
        Request request = new Request.Builder().url(url).build();
        // Stored so onDestroy or a Wi-Fi disconnect can cancel it; each new lookup overwrites the
        // previous, already answered call.
        httpCall = new OkHttpClient().newCall(request);
        httpCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.v("=====结果===", "Failure");
                // A scan stopped by a disconnect leaves scanning false, so a late failure ends
                // here without a retry.
                if (!scanning) {
                    return;
                }
                if (!destroyed) {
                    // A plain-lookup failure always retries with IEEE, even for the last MAC. An
                    // IEEE failure moves on unless it hit the last index, which ends the scan.
                    // Example with 3 MACs: an IEEE failure at index 1 goes on to index 2; one at
                    // index 2 finishes.
                    if (!isIeee || index < macList.size() - 1) {
                        if (isIeee) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The animated setProgress overload exists only from API 24
                                    // (N).
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        scanProgress.setProgress(index + 1, true);
                                    } else {
                                        scanProgress.setProgress(index + 1);
                                    }
                                }
                            });
                            // Progress moves only when an index is given up for good or answered,
                            // so a plain failure followed by an IEEE answer still counts as one
                            // step.
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "获取失败", ipList.get(index), macList.get(index));
                            queryManufacturer(index + 1, macList.get(index + 1), false);
                        } else {
                            // Retries the same index and MAC against the IEEE registry; the bar
                            // stays where it is until that attempt resolves.
                            queryManufacturer(index, macList.get(index), true);
                        }
                    } else {
                        // The last MAC failed on both services: it is reported, the bar is hidden
                        // on the UI thread and the scan is finished.
                        DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "获取失败", ipList.get(index), macList.get(index));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                scanProgress.setVisibility(View.INVISIBLE);
                            }
                        });
                        // scanning is cleared before resetRunnable is posted, so any callback
                        // still pending afterwards returns early.
                        scanning = false;
                        handler.post(resetRunnable);
                    }
                }
            }

            // Handles any HTTP answer, including error status codes, the same way: the body text
            // decides the vendor and whether the host is kept, then the chain continues or ends.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once on the OkHttp thread; string() consumes it, so result is
                // the only copy used below.
                String result = response.body().string();
                Log.v("=====结果====", result);
                // The same cut-off as in onFailure, with both flags tested together.
                if (!scanning || destroyed) {
                    return;
                }
                // The bar counts answered indexes; scanDevices set its max to macList.size(), so
                // answering the last index fills it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            scanProgress.setProgress(index + 1, true);
                        } else {
                            scanProgress.setProgress(index + 1);
                        }
                    }
                });
                // The IEEE reply is parsed as JSON into MacVendorResponse; a body that cannot be
                // parsed leaves vendorResponse null, and the branches below then skip the vendor
                // name.
                if (isIeee) {
                    MacVendorResponse vendorResponse = null;
                    try {
                        vendorResponse = new Gson().fromJson(result, MacVendorResponse.class);
                    } catch (JsonParseException e) {
                        // An error page or any other body that is not JSON carries no vendor data.
                    }
                    // A body naming one of these phone and computer makers is reported but never
                    // added to devices, so such hosts stay out of the suspicious list. "LG" is
                    // matched case-sensitively on the raw body; the other names are matched on the
                    // lower-cased body.
                    if (result.toLowerCase().contains("huawei") || result.toLowerCase().contains("vivo") ||
                            result.toLowerCase().contains("oppo") || result.toLowerCase().contains("xiaomi") ||
                            result.toLowerCase().contains("apple") || result.toLowerCase().contains("samsung") || result.contains("LG")) {
                        // The vendor name is the first item's name; every level is checked for
                        // null, and the item list for emptiness, before it is read.
                        if (vendorResponse != null && vendorResponse.getData() != null && vendorResponse.getData().getItems() != null && vendorResponse.getData().getItems().size() > 0 && vendorResponse.getData().getItems().get(0) != null) {
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, vendorResponse.getData().getItems().get(0).getName(), ipList.get(index), macList.get(index));
                        } else if (macList.get(index).substring(0, 8).contains("08:10:79")) {
                            // A MAC whose first eight characters contain this prefix gets the
                            // fixed name given here. It is reported, but in every branch of both
                            // lookups such a host is never added to devices.
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "NETCORE NR256", ipList.get(index), macList.get(index));
                        } else {
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "无厂商信息", ipList.get(index), macList.get(index));
                        }
                    } else {
                        // A body containing this marker turns the host into a camera entry, which
                        // is both added to devices and reported with that label.
                        if (result.toLowerCase().contains("antscam")) {
                            DeviceInfo deviceInfo = new DeviceInfo("摄像头", ipList.get(index), macList.get(index));
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "摄像头", ipList.get(index), macList.get(index));
                            devices.add(deviceInfo);
                        } else if (vendorResponse != null && vendorResponse.getData() != null && vendorResponse.getData().getItems() != null && vendorResponse.getData().getItems().size() > 0 && vendorResponse.getData().getItems().get(0) != null) {
                            // Otherwise, any vendor name that was found makes the host suspicious,
                            // and it is added under that name.
                            DeviceInfo deviceInfo = new DeviceInfo(vendorResponse.getData().getItems().get(0).getName(), ipList.get(index), macList.get(index));
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, vendorResponse.getData().getItems().get(0).getName(), ipList.get(index), macList.get(index));
                            devices.add(deviceInfo);
                        } else if (macList.get(index).substring(0, 8).contains("08:10:79")) {
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "NETCORE NR256", ipList.get(index), macList.get(index));
                        } else {
                            // A host with no vendor at all also counts as suspicious and is added
                            // with the no-vendor label.
                            DeviceInfo deviceInfo = new DeviceInfo("无厂商信息", ipList.get(index), macList.get(index));
                            devices.add(deviceInfo);
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "无厂商信息", ipList.get(index), macList.get(index));
                        }
                    }
                } else {
                    // The plain lookup reply is not parsed as JSON: each double-quoted substring
                    // is collected in order, with its quotes removed and a space appended.
                    // Example: a body with quoted tokens "a", "b", "c", "d" yields [a , b , c , d
                    // ], and the name used is "c ".
                    List<String> list = new ArrayList<>();
                    Pattern compile = Pattern.compile("\"(.*?)\"");
                    Matcher matcher = compile.matcher(result);
                    while (matcher.find()) {
                        // group() includes both quotes, which replace strips; the non-greedy
                        // pattern stops at the next quote, so adjacent quoted tokens stay
                        // separate.
                        list.add(matcher.group().trim().replace("\"", "") + " ");
                    }
                    if (result.toLowerCase().contains("huawei") || result.toLowerCase().contains("vivo") ||
                            result.toLowerCase().contains("oppo") || result.toLowerCase().contains("xiaomi") ||
                            result.toLowerCase().contains("apple") || result.toLowerCase().contains("samsung") || result.contains("LG")) {
                        // With three or more tokens the third one is taken as the name, otherwise
                        // the first, so a body with a single token uses that token.
                        if (list.size() > 0) {
                            if (list.size() > 2)
                                DeviceInfoReporter.reportDeviceInfo(MainActivity.this, list.get(2), ipList.get(index), macList.get(index));
                            else
                                DeviceInfoReporter.reportDeviceInfo(MainActivity.this, list.get(0), ipList.get(index), macList.get(index));
                        } else if (macList.get(index).substring(0, 8).contains("08:10:79")) {
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "NETCORE NR256", ipList.get(index), macList.get(index));
                        } else {
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "无厂商信息", ipList.get(index), macList.get(index));
                        }
                    } else {
                        // The keep rules here mirror the IEEE branch: marker means camera, any
                        // token means a named suspicious host, and the prefix match is reported
                        // only.
                        if (result.toLowerCase().contains("antscam")) {
                            DeviceInfo deviceInfo = new DeviceInfo("摄像头", ipList.get(index), macList.get(index));
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "摄像头", ipList.get(index), macList.get(index));
                            devices.add(deviceInfo);
                        } else if (list.size() > 0) {
                            if (list.size() > 2) {
                                DeviceInfo deviceInfo = new DeviceInfo(list.get(2), ipList.get(index), macList.get(index));
                                DeviceInfoReporter.reportDeviceInfo(MainActivity.this, list.get(2), ipList.get(index), macList.get(index));
                                devices.add(deviceInfo);
                            } else {
                                DeviceInfo deviceInfo = new DeviceInfo(list.get(0), ipList.get(index), macList.get(index));
                                DeviceInfoReporter.reportDeviceInfo(MainActivity.this, list.get(0), ipList.get(index), macList.get(index));
                                devices.add(deviceInfo);
                            }
                        } else if (macList.get(index).substring(0, 8).contains("08:10:79")) {
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "NETCORE NR256", ipList.get(index), macList.get(index));
                        } else {
                            DeviceInfoReporter.reportDeviceInfo(MainActivity.this, "无厂商信息", ipList.get(index), macList.get(index));
                            DeviceInfo deviceInfo = new DeviceInfo("无厂商信息", ipList.get(index), macList.get(index));
                            devices.add(deviceInfo);
                        }
                    }
                }
                // Chain step: the next index is queried from this callback thread. After the last
                // index the scan ends by hiding the bar and posting resetRunnable to the main
                // handler.
                if (index < macList.size() - 1) {
                    queryManufacturer(index + 1, macList.get(index + 1), false);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scanProgress.setVisibility(View.INVISIBLE);
                        }
                    });
                    scanning = false;
                    handler.post(resetRunnable);
                }
            }
        });
    }

    /**
     * Adds a new CameraPreview to the container before checking it, and starts the preview only if
     * it holds a camera; the parameters are read and written back unchanged. If getCameraInstance
     * returns null, a toast is shown and cameraView stays set, so neither onResume nor the camera
     * tab tries again until onPause clears it.
     */
    private void startCamera() {
        cameraView = new CameraPreview(MainActivity.this);
        cameraContainer.addView(cameraView);
        if (cameraView.getCameraInstance() == null) {
            ToastUtils.showShort("摄像头初始化失败");
            return;
        }
        Camera.Parameters parameters = cameraView.getCameraInstance().getParameters();
        cameraView.getCameraInstance().setParameters(parameters);
        cameraView.getCameraInstance().startPreview();
    }

    /**
     * Wires every click handler, and each handler first passes its view to Tracker.onClick. Must
     * run after initView, because the listeners are set on the views that initView looks up.
     */
    private void setupListeners() {
        wifiIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startScan();
            }
        });
        findViewById(R.id.textSetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Settings cannot be opened while a scan is running; the same busy toast as in
                // startScan is shown.
                if (scanning) {
                    Toast.makeText(MainActivity.this, "当前正在探测", Toast.LENGTH_LONG).show();
                    return;
                }
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
        findViewById(R.id.againScan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Both retry buttons only bring back the progress panel; the scan itself starts
                // again from the Wi-Fi icon.
                progressPanel.setVisibility(View.VISIBLE);
                deviceFoundPanel.setVisibility(View.INVISIBLE);
                noDevicePanel.setVisibility(View.INVISIBLE);
            }
        });
        findViewById(R.id.againScan2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                progressPanel.setVisibility(View.VISIBLE);
                deviceFoundPanel.setVisibility(View.INVISIBLE);
                noDevicePanel.setVisibility(View.INVISIBLE);
            }
        });
        findViewById(R.id.shortMethod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startActivity(new Intent(MainActivity.this, MoreMethodActivity.class));
            }
        });
        findViewById(R.id.shortMethod2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                startActivity(new Intent(MainActivity.this, MoreMethodActivity.class));
            }
        });
        connectWifiText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Switches Wi-Fi on if it is off, then opens the system Wi-Fi settings in either
                // case.
                enableWifi();
                startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
            }
        });
        magneticTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Acts only while the camera container is visible, so tapping the active tab does
                // nothing. Leaving that view unregisters the magnetic listener and nulls
                // sensorManager, the flag that onStart, onStop and the camera tab test.
                if (cameraContainer.getVisibility() == View.VISIBLE) {
                    //停止监听
                    if (sensorManager != null) {
                        sensorManager.unregisterListener(MainActivity.this);
                        sensorManager = null;
                    }
                    // The status bar goes back to the dark page colour; the camera view uses a
                    // fully transparent one.
                    StatusBarHelper.setTransparentStatusBar(MainActivity.this, Color.parseColor("#131A33"));
                    magneticTab.setBackgroundResource(R.drawable.tabs_selected);
                    cameraTab.setBackgroundColor(Color.TRANSPARENT);
                    cameraTab.setTextColor(Color.parseColor("#FFFFFF"));
                    magneticPanel.setVisibility(View.VISIBLE);
                    cameraPanel.setVisibility(View.INVISIBLE);
                    cameraContainer.setVisibility(View.GONE);
                }
            }
        });
        cameraTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Switching to the camera view registers the magnetic listener if none is
                // registered and shows the camera container; a device without a magnetometer also
                // gets a toast.
                if (cameraContainer.getVisibility() == View.GONE) {
                    StatusBarHelper.setTransparentStatusBar(MainActivity.this, Color.parseColor("#00000000"));
                    if (!hasMagnetometer(MainActivity.this)) {
                        Toast.makeText(MainActivity.this, "设备不支持传感器", Toast.LENGTH_LONG).show();
                    }
                    if (sensorManager == null) {
                        //开始监听传感器
                        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
                        sensorManager.registerListener(MainActivity.this, sensorManager
                                .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
                    }
                    // The camera permission dialog is shown only while the
                    // isRequestCameraPermission flag is unset, and the flag is set before the
                    // dialog appears. When permission is already granted, or was asked for before,
                    // the preview is started directly, and startCamera copes with a camera that
                    // cannot be opened.
                    if (!PermissionChecker.isGranted(Manifest.permission.CAMERA) && !PrefsStore.getInstance().getBoolean("isRequestCameraPermission")) {
                        PrefsStore.getInstance().putBoolean("isRequestCameraPermission", true);
                        PermissionManager.getInstance().showPermissionTipDialog(MainActivity.this, "需要摄像头权限，以进行光线检测来探测是否有摄像头存在", new PermissionManager.Callback() {
                            @Override
                            public void onSure() {
                                // Request code 1001 ties the result to this camera request; the
                                // preview starts only on a grant and only if none exists yet.
                                PermissionHelper.checkAndRequestPermission(MainActivity.this, Manifest.permission.CAMERA, 1001, new PermissionCallback() {
                                    @Override
                                    public void onResult(boolean isGranted, int requestCode) {
                                        if (isGranted) {
                                            if (requestCode == 1001) {
                                                if (cameraView == null) startCamera();
                                            }
                                        }
                                    }
                                }, true);
                            }
                        }).setCancelable(false);
                    } else {
                        if (cameraView == null) startCamera();
                    }
                    // Tab styling and panel visibility swap in the mirror image of the magnetic
                    // tab's handler.
                    magneticTab.setBackgroundColor(Color.TRANSPARENT);
                    magneticTab.setTextColor(Color.parseColor("#FFFFFF"));
                    cameraTab.setBackgroundResource(R.drawable.tabs_selected2);
                    magneticPanel.setVisibility(View.INVISIBLE);
                    cameraPanel.setVisibility(View.VISIBLE);
                    cameraContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void startScanTimer() {
        // A new Timer is created for every pass, and the previous one is cancelled; its thread ends
        // once its running pass returns. The 1 ms delay moves scanDevices off the main thread.
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        scanTimer = new Timer();
        scanTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                scanDevices();
            }
        }, 1);
    }

    //判断device是否含有传感器
    private boolean hasMagnetometer(Context context) {
        // The default magnetic-field sensor is null when the device has none.
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        return sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null;
    }

    /**
     * Only switches Wi-Fi on and sets the SSID label to the connect prompt; the connection itself
     * is made on the settings screen that the caller opens.
     */
    private void enableWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
            ssidText.setText("连接Wi-Fi");
        } else {
            wifiManager.getWifiState();
        }
    }

    /**
     * Runs one IpScanner pass and decides from its result whether to scan again or start the
     * lookups. The first pass is always stored and repeated. A pass with more MACs than stored
     * replaces the lists and repeats. A pass with the same number or fewer replaces the lists and
     * starts queryManufacturer at index 0. Example: passes finding 3, 5 and 5 MACs run three times
     * and then look up 5.
     */
    private void scanDevices() {
        ipScanner.scan(new IpScanner.ScanCallback() {
            @Override
            public void onScanFinished(List<String> macs, List<String> ips) {
                if (!scanning) {
                    return;
                }
                // Finding no IP ends the scan at once, with the empty result panel.
                if (ips.size() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scanProgress.setVisibility(View.INVISIBLE);
                        }
                    });
                    scanning = false;
                    handler.post(resetRunnable);
                    return;
                }
                if (macList.size() == 0) {
                    ipList.addAll(ips);
                    macList.addAll(macs);
                    startScanTimer();
                    return;
                } else if (macList.size() < macs.size()) {
                    ipList.clear();
                    macList.clear();
                    ipList.addAll(ips);
                    macList.addAll(macs);
                    startScanTimer();
                    return;
                }
                // With the same number of MACs or fewer, the newest pass still wins; macList and
                // ipList take the callback's lists together so the index-based lookups stay
                // paired.
                ipList.clear();
                macList.clear();
                ipList.addAll(ips);
                macList.addAll(macs);
                for (String mac : macs) {
                    Log.v("====mac===", mac);
                }
                for (String ip : ips) {
                    Log.v("====ip===", ip);
                }
                // The bar's max is the host count, so each answered index + 1 advances it by one
                // step.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        scanProgress.setMax(macList.size());
                        scanProgress.setProgress(0);
                        scanProgress.setVisibility(View.VISIBLE);
                    }
                });
                // A pass whose macs is empty while ips is not leaves nothing to look up, so the
                // scan ends as in the no-host case.
                if (macList.size() > 0) {
                    queryManufacturer(0, macList.get(0), false);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scanProgress.setVisibility(View.INVISIBLE);
                        }
                    });
                    scanning = false;
                    handler.post(resetRunnable);
                }
            }
        });
    }

    /**
     * Looks up every view field and builds the device list. The toolbar gets a top margin equal to
     * the status bar height so it sits below the transparent status bar. Must run before
     * setupListeners and the animator setup in onCreate, which use these fields.
     */
    private void initView() {
        //获取状态栏高度
        RelativeLayout toolbarPanel = findViewById(R.id.toolbarPanel);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) toolbarPanel.getLayoutParams();
        layoutParams.setMargins(0, StatusBarHelper.getStatusBarHeight(this), 0, 0);
        toolbarPanel.setLayoutParams(layoutParams);
        StatusBarHelper.setTransparentStatusBar(this, Color.parseColor("#131A33"));
        cameraContainer = findViewById(R.id.cameraContainer);
        percentText = findViewById(R.id.textPercent);
        totalFieldText = findViewById(R.id.textTotalField);
        xText = findViewById(R.id.textX);
        yText = findViewById(R.id.textY);
        zText = findViewById(R.id.textZ);
        statusText = findViewById(R.id.textStatus);
        circleProgress = findViewById(R.id.circleProgress);
        wifiInfoLayout = findViewById(R.id.wifiInfoLayout);
        ssidText = findViewById(R.id.textSSID);
        deviceCountText = findViewById(R.id.textDeviceCount);
        connectWifiText = findViewById(R.id.connectWifiText);
        scanButtonText = findViewById(R.id.scanButtonText);
        wifiIcon = findViewById(R.id.wifiIcon);
        scanIconTop = findViewById(R.id.scanIconTop);
        scanIconBottom = findViewById(R.id.scanIcon);
        scanLayout = findViewById(R.id.scanLayout);
        resultLayout = findViewById(R.id.resultLayout);
        magneticPanel = findViewById(R.id.magneticPanel);
        cameraPanel = findViewById(R.id.cameraPanel);
        magneticTab = findViewById(R.id.magneticTab);
        cameraTab = findViewById(R.id.cameraTab);
        deviceList = findViewById(R.id.deviceList);
        // One dialog is reused for every item tap and filled with that device's name, IP and MAC
        // before it is shown.
        deviceDialog = new DeviceDetailDialog(this, R.style.MyDialog);
        // The adapter shares the devices list, so the position it reports indexes straight into
        // devices.
        deviceAdapter = new DeviceAdapter(MainActivity.this, devices, new DeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                DeviceInfo deviceInfo = devices.get(position);
                deviceDialog.setDetail(deviceInfo.getName(), deviceInfo.getIp(), deviceInfo.getMac());
                deviceDialog.show();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this, OrientationHelper.VERTICAL, false);
        deviceList.setLayoutManager(layoutManager);
        deviceList.setAdapter(deviceAdapter);
        progressPanel = findViewById(R.id.progressPanel);
        deviceFoundPanel = findViewById(R.id.deviceFoundPanel);
        scanProgress = findViewById(R.id.progressBar);
        noDevicePanel = findViewById(R.id.noDevicePanel);
        noDeviceLayout = findViewById(R.id.noDeviceLayout);
        detailLayout = findViewById(R.id.detailLayout);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The SDK loader is initialised before super.onCreate.
        SdkInitializer.init(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // wifiInfo is read once here and used only for the first SSID shown; the receiver reads
        // fresh connection info on each connect.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        wifiInfo = wifiManager.getConnectionInfo();
        ipScanner = new IpScanner();
        destroyed = false;
        initView();
        // The update check's callback shows the privacy-policy update dialog.
        UpdateManager.getInstance().update(this, () -> PrivacyManager.getInstance().showPolicyUpdateDialog(this,null));
        setupListeners();
        // The spinner turns at a steady rate, one cycle every 2 s; rotate_anim supplies its other
        // settings.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        rotateAnimation.setDuration(2000);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
        // Pulse: scanIconBottom fades from 1 to 0.1 over 1 s and back over 1 s, and onAnimationEnd
        // starts the set again each time it ends, which makes the pulse repeat.
        ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat(scanIconBottom, "alpha", 1, 0.1f);
        alphaAnimator1.setDuration(1000);
        ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat(scanIconBottom, "alpha", 0.1f, 1);
        alphaAnimator2.setDuration(1000);
        pulseAnimator = new AnimatorSet();
        pulseAnimator.playSequentially(alphaAnimator1, alphaAnimator2);
        pulseAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                pulseAnimator.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        // Pop-in for the result panels: one scale goes from 60% to 110% over 400 ms, the other
        // from 110% to 100% over 200 ms, both around the view centre and combined in one set that
        // shares its interpolator. When the set ends, it fades in detailLayout if the empty panel
        // is showing, otherwise resultLayout.
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(0.6f, 1.1f, 0.6f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(400);
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.1f, 1.0f, 1.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setDuration(200);
        scaleAnimationSet = new AnimationSet(true);
        scaleAnimationSet.setFillEnabled(true);
        scaleAnimationSet.addAnimation(scaleAnimation1);
        scaleAnimationSet.addAnimation(scaleAnimation2);
        scaleAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (noDevicePanel.getVisibility() == View.VISIBLE) hintAnimator.start();
                else
                    showAnimator.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Both fade-in targets start transparent; each animator takes its layout to full opacity
        // and moves it down 10 px over 400 ms.
        resultLayout.setAlpha(0f);
        ObjectAnimator showAnimator1 = ObjectAnimator.ofFloat(resultLayout, "alpha", 0f, 1f);
        showAnimator1.setDuration(400);
        ObjectAnimator showAnimator2 = ObjectAnimator.ofFloat(resultLayout, "translationY", 0f, 10f);
        showAnimator2.setDuration(400);
        showAnimator = new AnimatorSet();
        showAnimator.playTogether(showAnimator1, showAnimator2);
        detailLayout.setAlpha(0f);
        ObjectAnimator hintAnimator1 = ObjectAnimator.ofFloat(detailLayout, "alpha", 0f, 1f);
        hintAnimator1.setDuration(400);
        ObjectAnimator hintAnimator2 = ObjectAnimator.ofFloat(detailLayout, "translationY", 0f, 10f);
        hintAnimator2.setDuration(400);
        hintAnimator = new AnimatorSet();
        hintAnimator.playTogether(hintAnimator1, hintAnimator2);

        // Initial Wi-Fi UI: on Wi-Fi, the SSID is shown without the double quotes getSSID wraps it
        // in; otherwise the scan button is disabled and tinted with a half-transparent black
        // filter.
        if (NetworkUtils.getNetworkType(MainActivity.this) == NetworkUtils.NetworkType.WIFI) {
            wifiInfoLayout.setVisibility(View.VISIBLE);
            connectWifiText.setVisibility(View.GONE);
            String ssid = wifiInfo.getSSID();
            ssidText.setText(ssid.replace("\"", ""));
        } else {
            wifiInfoLayout.setVisibility(View.GONE);
            connectWifiText.setVisibility(View.VISIBLE);
            wifiIcon.setEnabled(false);
            wifiIcon.getDrawable().setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
        }
        wifiIntentFilter = new IntentFilter();
        wifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is only built here; startScan registers it with this filter the first time
        // it is used.
        wifiReceiver = new WifiReceiver();

        UpdateManager.getInstance().update(this,() -> {
            PrivacyManager.getInstance().showPolicyUpdateDialog(this,null);
        });

    }

    @Override
    protected void onDestroy() {
        // destroyed is set first so that lookup callbacks racing with teardown stop before they
        // use views. Then pending UI runnables, the current request and the scan timer are
        // dropped.
        destroyed = true;
        alarmTriggered = false;
        handler.removeCallbacks(resetRunnable);
        alarmHandler.removeCallbacks(alarmRunnable);
        if (httpCall != null) {
            httpCall.cancel();
        }
        if (scanTimer != null) {
            scanTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * An inner class, so it can update the activity's views and scan state directly. It is
     * registered only from startScan's first call until onPause, and as a context-registered
     * receiver its onReceive runs on the main thread, so it touches views without runOnUiThread.
     */
    public class WifiReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION)) {
                Log.i("wifiReceiver", "wifi信号强度变化");
            }
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {//网络状态变化
                //获得NetworkInfo对象
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // On a disconnect, the scan button is disabled and dimmed and the connect prompt
                // appears.
                if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    wifiInfoLayout.setVisibility(View.GONE);
                    connectWifiText.setVisibility(View.VISIBLE);
                    connectWifiText.setText("连接Wi-Fi");
                    wifiIcon.setEnabled(false);
                    wifiIcon.getDrawable().setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
                    // A disconnect mid-scan clears scanning first, so late callbacks return early.
                    // It then removes any pending resetRunnable and cancels the request and the
                    // timer.
                    if (scanning) {
                        scanning = false;
                        handler.removeCallbacks(resetRunnable);
                        scanProgress.setVisibility(View.INVISIBLE);
                        if (httpCall != null) {
                            httpCall.cancel();
                        }
                        if (scanTimer != null) {
                            scanTimer.cancel();
                        }
                        // These are the same stop steps as in resetRunnable, minus the result
                        // panels, since a disconnected scan has no finished result to show.
                        scanIconTop.clearAnimation();
                        pulseAnimator.cancel();
                        scanIconTop.setVisibility(View.GONE);
                        scanIconBottom.setVisibility(View.GONE);
                        scanButtonText.setText("开始探测");
                        detailLayout.setAlpha(0f);
                        resultLayout.setAlpha(0f);
                    }
                    Log.i("wifiReceiver", "wifi断开");
                } else if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) { //wifi连接上了
                    // Connection info is re-read through the receiving context; the local
                    // wifiManager and wifiInfo hide the activity's fields.
                    WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    wifiInfoLayout.setVisibility(View.VISIBLE);
                    connectWifiText.setVisibility(View.GONE);
                    // Without location permission the SSID can come back as unknown. The location
                    // dialog is shown only in that case, and only while the
                    // isRequestLocationPermission flag is unset; the other paths call startScan at
                    // once, which only shows the busy toast if a scan is already running.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && !PrefsStore.getInstance().getBoolean("isRequestLocationPermission")) {
                        String ssid = NetworkUtils.getSsid(MainActivity.this);
                        if (ssid.contains("unknown")) {
                            PermissionManager.getInstance().showPermissionTipDialog(MainActivity.this, "需要定位权限获取此设备的位置信息，用于IP地址定位和Wi-Fi接入点信息，以探测是否有摄像头存在，否则无法使用该功能", new PermissionManager.Callback() {
                                @Override
                                public void onSure() {
                                    PermissionHelper.checkAndRequestPermission(MainActivity.this, Manifest.permission.ACCESS_FINE_LOCATION, 1000, new PermissionCallback() {
                                        @Override
                                        public void onResult(boolean isGranted, int requestCode) {
                                            // The flag is set whether or not permission was
                                            // granted, so the dialog does not come back; the SSID
                                            // is refreshed and the scan starts either way.
                                            PrefsStore.getInstance().putBoolean("isRequestLocationPermission", true);
                                            ssidText.setText(NetworkUtils.getSsid(MainActivity.this));
                                            startScan();
                                        }
                                    }, false);
                                }
                            }).setCancelable(false);
                        } else {
                            startScan();
                            ssidText.setText(ssid);
                        }
                    }else{
                        startScan();
                        ssidText.setText(NetworkUtils.getSsid(MainActivity.this));
                    }
                    // The button is re-enabled and its tint cleared whichever permission branch
                    // ran.
                    wifiIcon.setEnabled(true);
                    wifiIcon.getDrawable().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_ATOP);
                    Log.i("wifiReceiver", "连接到网络 " + wifiInfo.getSSID());
                }
            }

            if (intent.getAction().equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                // A missing state extra counts as disabled.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);
                // Wi-Fi switched off shows the turn-on prompt and disables the button; an enabled
                // state is only logged, and the UI waits for the connect broadcast.
                if (wifiState == WifiManager.WIFI_STATE_DISABLED) { //系统关闭wifi
                    Log.i("wifiReceiver", "系统关闭wifi");
                    wifiInfoLayout.setVisibility(View.GONE);
                    connectWifiText.setVisibility(View.VISIBLE);
                    connectWifiText.setText("打开Wi-Fi");
                    wifiIcon.setEnabled(false);
                    wifiIcon.getDrawable().setColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
                } else if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    Log.i("wifiReceiver", "系统开启wifi");
                }
            }
        }
    }

    @Override
    protected void onPause() {
        // Removing the preview releases its camera with its surface, and dropping the reference
        // makes onResume build a fresh preview when the camera tab is visible.
        cameraContainer.removeView(cameraView);
        // Clearing the reference also makes the null checks in the camera tab and onResume pass
        // again.
        cameraView = null;
        // With the receiver unregistered here, the next startScan after resuming only registers it
        // again and returns; the scan then starts when the receiver sees a connect.
        if (receiverRegistered) {
            receiverRegistered = false;
            unregisterReceiver(wifiReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the preview removed in onPause, but only while the camera container is the
        // visible view.
        if (cameraView == null && cameraContainer.getVisibility() == View.VISIBLE) startCamera();
    }

    /**
     * Non-null while the magnetic listener is registered; the tab handlers, onStart and onStop all
     * test it and reset it.
     */
    private SensorManager sensorManager;

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Turns one magnetic reading (x, y and z in microtesla) into the magnitude sqrt(x²+y²+z²),
        // rounds it, and drives the ring, the percent text and the status colour from it. Example:
        // x=30, y=40, z=0 gives 50.00, progress 50, 25% and the green no-metal state.
        if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // The keep-screen-on setting is read again on every event, so a change to it takes
            // effect at the next reading.
            boolean keepScreenOn = new SettingsFlag().readFlag("keep_wake");
            if (keepScreenOn) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            float magneticX = event.values[0];
            float magneticY = event.values[1];
            float magneticZ = event.values[2];
            final Double totalMagnetic = Math.sqrt(magneticX * magneticX + magneticY * magneticY + magneticZ * magneticZ);
            if (!(Double.isInfinite(totalMagnetic) || Double.isNaN(totalMagnetic))) {
                BigDecimal bigDecimal = new BigDecimal(totalMagnetic);
                // Rounded HALF_UP to two places, and then progress rounds that to a whole number.
                // Example: 123.456 becomes 123.46 and progress 123.
                float magneticAbs = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                int progress = Math.round(magneticAbs);
                // At 300 or more, alarmRunnable is posted 5 s ahead, once until a reading under
                // 100 or a non-finite one clears alarmTriggered.
                if (progress >= 300 && !alarmTriggered) {
                    alarmTriggered = true;
                    alarmHandler.postDelayed(alarmRunnable, 5000);
                }
                // The percentage is half the rounded field, capped at 100%, using integer
                // division: 51 shows 25%, 200 shows 100%, and 250 also shows 100%.
                if (progress <= 200) {
                    percentText.setText((progress / 2) + "%");
                } else {
                    percentText.setText("100%");
                }
                // The ring gets half the rounded field without the cap, so a field of 250 sets it
                // to 125.
                circleProgress.setProgress(progress / 2);
                xText.setText(magneticX + " μT");
                yText.setText(magneticY + " μT");
                zText.setText(magneticZ + " μT");
                totalFieldText.setText(magneticAbs + " μT");
                // The colour threshold is 100 on the two-decimal value, separate from the 200 cap:
                // a field of 150 shows 75% in red.
                if (magneticAbs < 100) {
                    alarmTriggered = false;
                    alarmHandler.removeCallbacks(alarmRunnable);
                    statusText.setText("未探测到金属");
                    statusText.setTextColor(Color.parseColor("#00AF44"));
                    percentText.setTextColor(Color.parseColor("#00AF44"));
                    circleProgress.setProgressColor(Color.parseColor("#00AF44"));
                } else {
                    statusText.setText("探测到可疑金属!");
                    statusText.setTextColor(Color.parseColor("#FF4949"));
                    percentText.setTextColor(Color.parseColor("#FF4949"));
                    circleProgress.setProgressColor(Color.parseColor("#FF4949"));
                }
            } else {
                // A non-finite magnitude shows the raw axes, sets the ring to 100, shows the green
                // state and removes any pending alarm.
                circleProgress.setProgress(100);
                xText.setText(magneticX + " μT");
                yText.setText(magneticY + " μT");
                zText.setText(magneticZ + " μT");
                totalFieldText.setText("NaN μT");
                alarmTriggered = false;
                alarmHandler.removeCallbacks(alarmRunnable);
                statusText.setText("未探测到金属");
                statusText.setTextColor(Color.parseColor("#00AF44"));
                percentText.setTextColor(Color.parseColor("#00AF44"));
                circleProgress.setProgressColor(Color.parseColor("#00AF44"));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        //开启传感器的监听
        if (cameraContainer.getVisibility() == View.VISIBLE) {
            // Registers again after onStop only while the camera container is showing, matching
            // the camera tab handler.
            sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            sensorManager.registerListener(this, sensorManager
                            .getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onStop() {
        //停止监听
        if (sensorManager != null) {
            // Nulling sensorManager lets the next onStart or camera tab switch register the
            // listener again.
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
        super.onStop();
    }
}
