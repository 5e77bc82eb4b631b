/*
 * Static checks on what is currently on screen, used by BackgroundWatcher. isAppInForeground
 * compares the top package name with this app's package. isHomeOnTop compares the top task's
 * package with every package that answers the home intent. isKeyguardLocked asks KeyguardManager.
 * On API 21 and above, the top name comes from getTopProcessName, which scans running processes
 * through reflection. Below API 21, it is the top activity of the first running task.
 */
package app.guard;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ForegroundChecker {


    /**
     * 判断当前app是否处于前台，有很多种判断方法，这里我只说一种
     */
    public static boolean isAppInForeground(Context context) {

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int version = 0;
        try {
            // Build.VERSION.SDK is a string. If parsing fails, version stays 0 and the
            // running-task branch is taken.
            version = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
        }
        String currentPackageName = "";
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            currentPackageName = getTopProcessName(context);
        } else {
            ActivityManager.RunningTaskInfo runningTaskInfo = am.getRunningTasks(1).get(0);
            //任务栈中最上面的就是当前正在 执行的 人任务，即用户当前所在的界面
            currentPackageName = runningTaskInfo.topActivity.getPackageName();
        }

        //判断任务栈中最上面是否是当前App的包名
        if (currentPackageName != null && currentPackageName.equals(context.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the name of the first process that has IMPORTANCE_FOREGROUND and a processState of
     * 2, or null if there is none. When reading the field throws, state stays null and that
     * process is skipped.
     */
    public static String getTopProcessName(Context context) {
        String currentPackageName = null;
        Field field = null;
        int PROCESS_STATE_TOP = 2;

        try {
            // processState is read reflectively, because it is looked up here as a declared field
            // of RunningAppProcessInfo.
            field = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo currentApp = null;
        for (int i = 0; i < appList.size(); i++) {
            ActivityManager.RunningAppProcessInfo app = appList.get(i);
            if (app.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                Integer state = null;
                try {
                    state = field.getInt(app);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The Integer is unboxed for the comparison, so a process counts only when its
                // state equals PROCESS_STATE_TOP exactly.
                if (state != null && state == PROCESS_STATE_TOP) {
                    currentApp = app;
                    break;
                }
            }
        }
        if (currentApp != null) {
            currentPackageName = currentApp.processName;
        }
        return currentPackageName;
    }

    //以下两个方法是判断是否在 launcher
    public static List<String> getHomePackages(Context context) {
        List<String> names = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            names.add(ri.activityInfo.packageName);
        }
        return names;
    }

    public static boolean isHomeOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        // Only the package of the top activity in the most recent task is compared.
        String currentPackageName = tasks.get(0).topActivity.getPackageName();

        List<String> homes = getHomePackages(context);
        if (homes.contains(currentPackageName)) {
            return true;
        } else {
            return false;
        }
    }


    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Returns true while the lock screen restricts input.
        return km.inKeyguardRestrictedInputMode();//锁屏返回true
    }


}
