/*
 * A CountDownTimer ticking each second that disables the text view and shows the seconds left.
 * When it ends, it restores the text captured at construction and enables the view again.
 */
package com.wm.common.user.auth.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the "get code" button in seconds, then gives it back its text.
 */
public class GetCodeCountDown2 extends CountDownTimer {

    private final TextView textView;
    private final CharSequence text;

    public GetCodeCountDown2(Activity activity, long millisInFuture, TextView textView) {
        super(millisInFuture, 1000);
        this.textView = textView;
        // Captured at construction, so onFinish restores the text as it was when the timer was
        // made.
        this.text = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Rounds up: 59,400 ms left shows 60s, not 59s, so a 60-second timer starts by showing
        // 60s.
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(text);
    }
}
