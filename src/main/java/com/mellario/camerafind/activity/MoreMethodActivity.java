/*
 * Help screen with four collapsible sections, each a header, a content text and an arrow. Clicking
 * a header shows or hides its content and turns its arrow, and a LayoutTransition on the root
 * animates the change. initView must fill the fields before setupListeners attaches handlers that
 * read them.
 */
package com.mellario.camerafind.activity;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.qq.e.R;

public class MoreMethodActivity extends AppCompatActivity {

    /**
     * Index-matched groups: headerOne toggles contentOne and turns arrowOne, and so on through
     * Four; a handler touches only its own trio.
     */
    public RelativeLayout headerOne, headerTwo, headerThree, headerFour;
    public TextView contentOne, contentTwo, contentThree, contentFour;
    public ImageView arrowOne, arrowTwo, arrowThree, arrowFour;
    public LinearLayout rootLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_method);
        rootLayout = findViewById(R.id.rootLayout);
        // initView has to come first, because every listener set in setupListeners reads these
        // fields; reversing the calls gives a NullPointerException on the first header.
        initView();
        setupListeners();

        // Animates only changes among rootLayout's own children; setting it after the listeners is
        // fine, since no click can arrive during onCreate.
        LayoutTransition transition = new LayoutTransition();
        rootLayout.setLayoutTransition(transition);
    }

    /**
     * Each lookup returns null if the id is missing from activity_more_method, and the listeners
     * would then fail on first use.
     */
    public final void initView() {
        headerOne = findViewById(R.id.method_header_one);
        headerTwo = findViewById(R.id.method_header_two);
        headerThree = findViewById(R.id.method_header_three);
        headerFour = findViewById(R.id.method_header_four);

        contentOne = findViewById(R.id.method_content_one);
        contentTwo = findViewById(R.id.method_content_two);
        contentThree = findViewById(R.id.method_content_three);
        contentFour = findViewById(R.id.method_content_four);

        arrowOne = findViewById(R.id.method_arrow_one);
        arrowTwo = findViewById(R.id.method_arrow_two);
        arrowThree = findViewById(R.id.method_arrow_three);
        arrowFour = findViewById(R.id.method_arrow_four);
    }

    public final void setupListeners(){
        // Closes the screen; each handler calls Tracker.onClick before its own action, so every
        // click is logged first.
        findViewById(R.id.method_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });
        headerOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Only GONE counts as closed: VISIBLE or INVISIBLE content is treated as open and
                // goes to GONE.
                if(contentOne.getVisibility() == View.GONE) {
                    // Rotation is absolute, not added, so repeated clicks alternate 0 and 180
                    // instead of adding up; e.g. open, close, open gives 0, 180, 0.
                    arrowOne.setRotation(0);
                    contentOne.setVisibility(View.VISIBLE);
                }else {
                    arrowOne.setRotation(180);
                    contentOne.setVisibility(View.GONE);
                }
            }
        });
        // Same toggle as section one, applied to contentTwo and arrowTwo.
        headerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if(contentTwo.getVisibility() == View.GONE) {
                    arrowTwo.setRotation(0);
                    contentTwo.setVisibility(View.VISIBLE);
                }else {
                    arrowTwo.setRotation(180);
                    contentTwo.setVisibility(View.GONE);
                }
            }
        });
        // Same toggle, for contentThree and arrowThree.
        headerThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if(contentThree.getVisibility() == View.GONE) {
                    arrowThree.setRotation(0);
                    contentThree.setVisibility(View.VISIBLE);
                }else {
                    arrowThree.setRotation(180);
                    contentThree.setVisibility(View.GONE);
                }
            }
        });
        // Same toggle, for contentFour and arrowFour.
        headerFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if(contentFour.getVisibility() == View.GONE) {
                    arrowFour.setRotation(0);
                    contentFour.setVisibility(View.VISIBLE);
                }else {
                    arrowFour.setRotation(180);
                    contentFour.setVisibility(View.GONE);
                }
            }
        });
    }
}
