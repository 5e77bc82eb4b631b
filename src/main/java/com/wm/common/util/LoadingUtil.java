/*
 * Keeps at most one loading dialog in a static field. showLoading dismisses any previous dialog
 * before building a new spinner-and-text one, and dismissLoading closes the current one and
 * forgets it.
 */
package com.wm.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One loading dialog at a time: a spinner and a message.
 */
public class LoadingUtil {

    private static Dialog loading;

    public static void showLoading(Activity activity, String message) {
        // The old dialog is dismissed first, so repeated shows never stack dialogs or drop the
        // reference to one.
        dismissLoading();
        LinearLayout content = new LinearLayout(activity);
        content.setPadding(48, 48, 48, 48);
        TextView text = new TextView(activity);
        text.setText(message);
        content.addView(new ProgressBar(activity));
        content.addView(text);
        loading = new Dialog(activity);
        loading.setContentView(content);
        // Not cancelable: back cannot close it, only dismissLoading can.
        loading.setCancelable(false);
        loading.show();
    }

    public static void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
            // Cleared so that a second dismiss does nothing.
            loading = null;
        }
    }
}
