/*
 * Shows a short toast when an activity stops and the app has left the screen, unless the home
 * screen is on top or the device is locked. One shared instance is registered with the Application
 * through register, and onActivityStopped then runs on every activity stop; the other lifecycle
 * callbacks do nothing. The foreground, home and lock checks come from ForegroundChecker, using
 * the application context held by CommonConfig.
 */
package app.guard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import core.common.util.log.LogUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.wm.common.CommonConfig;

public class BackgroundWatcher implements Application.ActivityLifecycleCallbacks {

    public static BackgroundWatcher instance = new BackgroundWatcher();

    /**
     * SdkInitializer.initThirdSdk calls this with the application object.
     */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    public static BackgroundWatcher getInstance() {
        return instance;
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        try {
            Application context = CommonConfig.getInstance().getContext();
            boolean appInForeground = ForegroundChecker.isAppInForeground(context);
            boolean homeOnTop = ForegroundChecker.isHomeOnTop(context);
            boolean keyguardLocked = ForegroundChecker.isKeyguardLocked(context);
            // The toast appears only when all three checks are false. If the user switches to
            // another app, none are true and the toast shows. Pressing home sets homeOnTop, and
            // locking sets keyguardLocked, so neither of those shows it.
            if (!appInForeground && !homeOnTop && !keyguardLocked) {
                ToastUtils.showShort(CommonConfig.getInstance().getAppName() + "已切换至后台运行！");
            }
            LogUtil.log("FixAntiHijackingUtil exec.");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("FixAntiHijackingUtil error");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
