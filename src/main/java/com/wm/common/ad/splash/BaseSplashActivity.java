/*
 * Subclasses supply the name, icon, background, splash code id, target and hooks, and the base
 * class drives the steps. Each step hands on to the next, either directly or through a callback.
 * customOption leads to requestPermissions, which reaches showSplashAd either at once or after the
 * permission result. The ad's onClose or onError then leads to toTarget. The leaving flag makes
 * toTarget act only once, and onDestroy releases whichever splash provider was used.
 */
package com.wm.common.ad.splash;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.wm.adtoutiao.TouTiaoSplash;
import com.wm.advivo.VivoAdManager;
import com.wm.common.CommonConfig;
import com.wm.common.R;
import com.wm.common.ad.AdAdapter;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.privacy.SdkInitListener;
import com.wm.common.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import lib.utils.android.common.PermissionHelper;

/**
 * The launcher's flow: the privacy dialog on the first run, the app's custom option, its
 * permissions, then the channel's splash ad; when the ad closes or fails, the target opens.
 */
public abstract class BaseSplashActivity extends AppCompatActivity implements SplashAdapter.SplashListener {

    public static final String TAG = "BaseSplashActivity";
    public static final int REQUEST_PERMISSIONS = 100;
    public static final String DEFAULT_INTRO = "我们非常重视您的个人信息和隐私保护。为了更好地保障您的权益，请您在使用前仔细阅读并理解以下条款。";

    public SplashLayout splashLayout;
    private AdAdapter vivoAdManager;
    private boolean leaving;

    public abstract String getAppName();

    public abstract String getSplashTag();

    public abstract int getAppIconResId();

    public abstract SdkInitListener initThirdSdk();

    /**
     * True: the splash goes on by itself; false: it goes on when the callback's onSure() comes.
     */
    public abstract boolean showCustomOption(PrivacyManager.Callback callback);

    /**
     * For a permission refused for good; the same true/false rule as showCustomOption.
     */
    public abstract boolean refuseRequestPermissionForever(PrivacyManager.Callback callback);

    public abstract String getAppIntro();

    public abstract Class getTargetClass();

    public abstract Intent getTargetIntent();

    public abstract int getBackgroundResId();

    /**
     * By default no permissions are asked for, so requestPermissions goes straight to the ad.
     */
    public String[] getPermissions() {
        return new String[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wm_activity_splash);
        findViewById(R.id.wm_splash_root).setBackgroundResource(getBackgroundResId());
        ((ImageView) findViewById(R.id.wm_splash_icon)).setImageResource(getAppIconResId());
        ((TextView) findViewById(R.id.wm_splash_name)).setText(getAppName());
        splashLayout = findViewById(R.id.wm_splash_container);
        // A user who already agreed skips the dialog, and privacyPolicyCheckAndInitThirdSdk is not
        // called from this activity; it runs only in the dialog's agree callback.
        if (PrivacyManager.getInstance().isAgreed()) {
            customOption();
            return;
        }
        // getAppIntro is called twice; a null intro falls back to DEFAULT_INTRO.
        String intro = getAppIntro() == null ? DEFAULT_INTRO : getAppIntro();
        PrivacyManager.getInstance().showPrivacyPolicyDialog(this, getAppName(), intro, () -> {
            PrivacyManager.getInstance().privacyPolicyCheckAndInitThirdSdk(initThirdSdk());
            customOption();
        });
    }

    private void customOption() {
        // this::requestPermissions is the callback's onSure. Returning false defers the permission
        // step until the subclass calls it. Returning true while also calling onSure runs the step
        // twice.
        if (showCustomOption(this::requestPermissions)) {
            requestPermissions();
        }
    }

    private void requestPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : getPermissions()) {
            // Only permissions not yet granted are requested. For example, with CAMERA granted and
            // location not, only location goes to the system dialog.
            if (!PermissionHelper.isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            showSplashAd();
        } else {
            // The answer comes back in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked. A denial the system will no longer explain counts as
        // permanent: the first one found hands over to refuseRequestPermissionForever and stops
        // the loop. Ordinary denials, and an empty result, still lead to the ad.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                if (refuseRequestPermissionForever(this::showSplashAd)) {
                    showSplashAd();
                }
                return;
            }
        }
        showSplashAd();
    }

    private void showSplashAd() {
        // Only a flavor matching "vivo", ignoring case, uses VivoAdManager; any other value,
        // including the empty default, uses the shared TouTiaoSplash.
        if ("vivo".equalsIgnoreCase(CommonConfig.getInstance().getFlavor())) {
            vivoAdManager = new VivoAdManager();
            // show is called right after preload without waiting for onLoaded, and this activity
            // receives every splash event.
            vivoAdManager.preloadSplash(this, getSplashTag(), this);
            vivoAdManager.showSplash(splashLayout);
        } else {
            TouTiaoSplash.getInstance().preloadSplash(this, getSplashTag(), this);
            TouTiaoSplash.getInstance().showSplash(splashLayout);
        }
    }

    private void toTarget() {
        if (leaving) {
            return;
        }
        // The flag is set before startActivity, so a close and an error arriving together open the
        // target only once.
        leaving = true;
        Intent intent = getTargetIntent();
        // A non-null getTargetIntent wins over getTargetClass.
        startActivity(intent != null ? intent : new Intent(this, getTargetClass()));
        finish();
    }

    @Override
    protected void onDestroy() {
        // A non-null vivoAdManager means the vivo path ran; otherwise TouTiaoSplash is destroyed,
        // even when no ad was ever requested.
        if (vivoAdManager != null) {
            vivoAdManager.destroySplash();
        } else {
            TouTiaoSplash.getInstance().destroySplash();
        }
        super.onDestroy();
    }

    @Override
    public void onLoaded() {
        // Load, show and click only log; the flow moves on only on close or error.
        LogUtil.e(TAG, "splash loaded");
    }

    @Override
    public void onShow() {
        LogUtil.e(TAG, "splash show");
    }

    @Override
    public void onClick() {
        LogUtil.e(TAG, "splash click");
    }

    @Override
    public void onClose() {
        toTarget();
    }

    @Override
    public void onError(String code, String msg) {
        LogUtil.e(TAG, "splash error " + code + " " + msg);
        toTarget();
    }
}
