/*
 * Lets an activity's content draw under the status bar. getStatusBarHeight reads the platform's
 * status_bar_height dimension in pixels and returns 0 if it is not found. On API 21 and above,
 * setTransparentStatusBar sets the bar colour and lays content out behind the bar. On API 19 and
 * 20, it turns on the translucent flag and removes space reserved earlier for the bar, whether
 * that is a view exactly as tall as the bar or a top margin.
 */
package app.guard;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarHelper {

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }


    public static void setTransparentStatusBar(Activity activity, int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置状态栏透明
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Clearing the translucent flag leaves only FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and
            // that is what makes setStatusBarColor take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // A colour of 0 gives a fully transparent bar, and any other value is used as given.
            if (statusBarColor == 0) {
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {

                window.setStatusBarColor(statusBarColor);
            }

            // LAYOUT_FULLSCREEN extends the content under the bar, and LAYOUT_STABLE keeps the
            // insets the same when system bars change.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            View rootView = contentView.getChildAt(0);
            if (rootView != null) {
                // Turning off fitsSystemWindows stops the root view from padding itself below the
                // bar.
                ViewCompat.setFitsSystemWindows(rootView, false);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            ViewGroup contentView = activity.findViewById(android.R.id.content);
            View rootView = contentView.getChildAt(0);
            if (rootView != null) {
                ViewCompat.setFitsSystemWindows(rootView, false);
            }
            int statusBarHeight = StatusBarHelper.getStatusBarHeight(activity);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // A first child exactly as tall as the bar is treated as a spacer and removed, and the
            // next child becomes the root. For example, with a 72px bar, a 72px child is dropped.
            if (rootView != null && rootView.getLayoutParams() != null
                    && rootView.getLayoutParams().height == statusBarHeight) {

                //remove fake rootView
                contentView.removeView(rootView);
                rootView = contentView.getChildAt(0);

            }

            if (rootView != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                // The top margin shrinks by the bar height only if it is at least that big. For
                // example, a margin of 96 with a 72px bar becomes 24, while a margin of 40 is left
                // alone.
                if (params != null && params.topMargin >= statusBarHeight) {
                    params.topMargin -= statusBarHeight;
                    rootView.setLayoutParams(params);
                }
            }
        }

    }

}
