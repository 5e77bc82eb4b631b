/*
 * Keeps the user's agreement to the privacy policy as a version number in SharedPreferences, and
 * gates third SDK setup on it. The first-run and update dialogs share showDialog, whose agree
 * button writes POLICY_VERSION under KEY_AGREED_VERSION. privacyPolicyCheckAndInitThirdSdk reads
 * that value back through isAgreed and runs the SDK setup once per application object. The dialog
 * text links to two in-app pages, built as html from CommonConfig and opened in WebActivity. The
 * agreement must be stored before the SDK setup call can do anything.
 */
package com.wm.common.privacy;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.wm.common.R;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.wm.baiduanalysis.BaiduAnalysisManager;
import com.wm.common.CommonConfig;

import java.util.Map;

/**
 * The privacy policy: its dialogs and pages, the stored agreement, and the third SDK setup that
 * waits for that agreement.
 */
public class PrivacyManager {

    /**
     * The current policy's version; an agreement to an older one asks again.
     */
    public static final int POLICY_VERSION = 1;
    /**
     * The file and key that hold the agreed version, which reads as 0 when nothing was agreed.
     * showDialog writes them through the activity and agreedVersion reads them through
     * CommonConfig's context, so both must reach the same app's preferences.
     */
    public static final String PREFS = "wm_privacy";
    public static final String KEY_AGREED_VERSION = "agreed_policy_version";

    private static final PrivacyManager INSTANCE = new PrivacyManager();

    /**
     * The application the third SDKs were set up for: one per process.
     */
    private Application initializedFor;

    /**
     * Runs after the user taps agree, once the agreement has been stored.
     */
    public interface Callback {
        void onSure();
    }

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the stored version; a fresh install with no key yet gives 0.
     */
    private int agreedVersion() {
        return CommonConfig.getInstance().getContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_AGREED_VERSION, 0);
    }

    /**
     * True for any stored version above 0, including an older one; only showPolicyUpdateDialog
     * compares it with POLICY_VERSION.
     */
    public boolean isAgreed() {
        return agreedVersion() > 0;
    }

    /**
     * Sets up the third SDKs once per process, and only after the user agreed to the policy:
     * the analysis SDKs first when the listener asks for them, then the listener's own.
     */
    public void privacyPolicyCheckAndInitThirdSdk(SdkInitListener listener) {
        Application application = CommonConfig.getInstance().getContext();
        // Compares the application object rather than a flag, so a new process, with a new object,
        // sets up again. Before agreement it returns without marking anything, so a later call
        // made after agreeing still runs the setup.
        if (initializedFor == application || !isAgreed()) {
            return;
        }
        // Marked before any SDK call, so a repeated or re-entrant call returns at the check above;
        // if a setup call throws, later calls still skip setup.
        initializedFor = application;
        if (listener.isInitAnalysisSdk()) {
            new BaiduAnalysisManager().init();
            TalkingDataSDK.init(application, CommonConfig.getInstance().getTalkingDataAppId(),
                    CommonConfig.getInstance().getFlavor(), "");
        }
        // The type is always 0 here, and the listener's own setup runs whether or not the analysis
        // SDKs were set up.
        listener.initThirdSdk(0);
    }

    /**
     * The first-run dialog: agree stores the agreement and runs the callback, disagree leaves.
     */
    public void showPrivacyPolicyDialog(Activity activity, String appName, String intro, Callback callback) {
        // Prefixes the caller's intro with a welcome that includes the app name; for appName
        // "Notes" the text begins 欢迎使用Notes！ and the intro follows.
        showDialog(activity, "用户协议与隐私政策", "欢迎使用" + appName + "！" + intro, callback);
    }

    /**
     * Shown only when the agreed policy version is older than the current one.
     */
    public void showPolicyUpdateDialog(Activity activity, Callback callback) {
        // An equal or newer stored version means there is nothing to ask. A fresh install stores
        // 0, which is below 1, so it fails this check and sees the update dialog; callers choose
        // which of the two dialogs to show.
        if (agreedVersion() >= POLICY_VERSION) {
            return;
        }
        showDialog(activity, "隐私政策更新", "我们更新了隐私政策，请您阅读并同意后继续使用。", callback);
    }

    private void showDialog(final Activity activity, String title, String text, final Callback callback) {
        // Both link texts come from string resources and are wrapped in 《》, so each clickable
        // range includes its brackets.
        String protocol = "《" + activity.getString(R.string.wm_user_protocol) + "》";
        String policy = "《" + activity.getString(R.string.wm_privacy_policy_rules) + "》";
        SpannableStringBuilder message = new SpannableStringBuilder(text).append("\n请阅读");
        // Each span covers exactly the text appendLink adds, so the joining 和 and the closing
        // sentence stay plain text.
        appendLink(message, protocol, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toUserProtocolWeb(activity);
            }
        });
        message.append("和");
        appendLink(message, policy, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toPrivacyPolicyWeb(activity);
            }
        });
        message.append("，点击“同意”即表示您已阅读并同意全部条款。");
        TextView messageView = new TextView(activity);
        // Converts 20dp to pixels: at density 2.0 this gives 40px on the sides and 20px on top.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding / 2, padding, 0);
        messageView.setText(message);
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog is not cancelable, so back or an outside tap cannot close it. Disagree
        // finishes the activity and stores nothing.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(messageView)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    // The current version is stored before the callback runs, so code in onSure
                    // already sees isAgreed as true and privacyPolicyCheckAndInitThirdSdk goes
                    // ahead. apply() updates memory at once and writes to disk later.
                    activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                            .putInt(KEY_AGREED_VERSION, POLICY_VERSION).apply();
                    // A null callback is allowed; agreeing then only stores the version.
                    if (callback != null) {
                        callback.onSure();
                    }
                })
                .setNegativeButton("不同意", (dialog, which) -> activity.finish())
                .show();
    }

    /**
     * The start is taken before appending, so the span covers just the new text: a builder of
     * length 10 plus a 6-char link gives a span over 10 to 16. EXCLUSIVE_EXCLUSIVE keeps text
     * appended later at either edge out of the span.
     */
    private static void appendLink(SpannableStringBuilder builder, String text, ClickableSpan span) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void toUserProtocolWeb(Context context) {
        // The app name is escaped because it is placed inside html markup.
        String appName = TextUtils.htmlEncode(CommonConfig.getInstance().getAppName());
        // A null url makes WebActivity load the html instead.
        WebActivity.toWeb(context, null, context.getString(R.string.wm_user_protocol),
                "<h3>" + appName + "用户协议</h3><p>欢迎使用" + appName
                        + "。使用本应用即表示您同意遵守本协议；请勿将本应用用于任何违法用途。</p>");
    }

    /**
     * The policy page: the app name and every permission the app set with addPermission.
     */
    public void toPrivacyPolicyWeb(Context context) {
        String appName = TextUtils.htmlEncode(CommonConfig.getInstance().getAppName());
        StringBuilder html = new StringBuilder("<h3>").append(appName).append("隐私政策</h3><p>")
                .append(appName).append("会在以下场景中使用相应的权限与信息：</p><ul>");
        // Adds one list item per entry of getPermissions, in the map's iteration order; an empty
        // map gives an empty list.
        for (Map.Entry<String, String> permission : CommonConfig.getInstance().getPermissions().entrySet()) {
            // Both the name and the reason are escaped. Newlines become <br> only after escaping,
            // so the added tag itself is not escaped.
            html.append("<li><b>").append(TextUtils.htmlEncode(permission.getKey())).append("</b>：")
                    .append(TextUtils.htmlEncode(permission.getValue()).replace("\n", "<br>")).append("</li>");
        }
        WebActivity.toWeb(context, null, context.getString(R.string.wm_privacy_policy_rules),
                html.append("</ul>").toString());
    }
}
