/*
 * Opens a plain page screen. toWeb packs the url, title and html into intent extras. onCreate
 * builds a title bar over a WebView in code, then loads the html when it is present and the url
 * otherwise. PrivacyManager passes html with a null url.
 */
package com.wm.common.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a page by its url, or the given html when there is one, under a title bar that goes back.
 */
public class WebActivity extends AppCompatActivity {

    public static void toWeb(Context context, String url, String title, String html) {
        Intent intent = new Intent(context, WebActivity.class)
                .putExtra("url", url).putExtra("title", title).putExtra("html", html);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        // The < prefix, together with the click listener below, makes the whole bar act as back.
        title.setText("< " + getIntent().getStringExtra("title"));
        title.setTextSize(18);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(Color.parseColor("#131A33"));
        title.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is set in raw pixels, not dp, so it looks smaller on denser screens.
        title.setPadding(32, 32, 32, 32);
        title.setOnClickListener(v -> finish());
        WebView webView = new WebView(this);
        root.addView(title);
        // A height of 0 with weight 1 gives the WebView all the height left below the title.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        String html = getIntent().getStringExtra("html");
        if (html != null) {
            // Html takes precedence over the url whenever both are given.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else {
            webView.loadUrl(getIntent().getStringExtra("url"));
        }
    }
}
