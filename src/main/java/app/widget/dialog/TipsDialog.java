/*
 * Builds a dialog in code. The Builder gathers the message, texts, listeners and flags, and its
 * show() constructs and shows a TipsDialog in one step. The layout stacks the message, the check
 * box, then a row with the negative button followed by the positive one. A button whose text is
 * null is hidden. A tapped button dismisses the dialog when autoDismiss is set, then calls its
 * listener with its own text as the action, and the listener can read isChecked.
 */
package app.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with two buttons and an optional "don't ask again" check box.
 */
public class TipsDialog extends Dialog {

    public interface OnClickListener {
        void onClick(TipsDialog dialog, String action);
    }

    private final CheckBox checkBox;

    private TipsDialog(Context context, Builder builder) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, not dp, so the same numbers give a smaller margin on denser
        // screens.
        root.setPadding(48, 48, 48, 24);
        TextView message = new TextView(context);
        message.setText(builder.message);
        checkBox = new CheckBox(context);
        checkBox.setText("不再提示");
        // The check box is always created so isChecked always works; when GONE it takes no space
        // and stays unchecked.
        checkBox.setVisibility(builder.showCheckBox ? View.VISIBLE : View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        buttons.addView(button(context, builder, builder.negativeText, builder.negative));
        buttons.addView(button(context, builder, builder.positiveText, builder.positive));
        root.addView(message);
        root.addView(checkBox);
        root.addView(buttons);
        setContentView(root);
        setCancelable(builder.cancelable);
    }

    private Button button(Context context, Builder builder, String text, OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        // A button with no text is hidden but still wired, so its listener can never fire.
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(v -> {
            // autoDismiss is read from the Builder at tap time, not at build time, so changing it
            // on the Builder after show() still takes effect; dismissal happens before the
            // listener runs, and the check box keeps its state for isChecked.
            if (builder.autoDismiss) {
                dismiss();
            }
            if (listener != null) {
                // The action is the button's label text, so a listener shared by both buttons
                // tells them apart by comparing that string.
                listener.onClick(this, text);
            }
        });
        return button;
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private boolean autoDismiss = true;
        private boolean showCheckBox;
        private String message;
        private String negativeText;
        private String positiveText;
        private OnClickListener negative;
        private OnClickListener positive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            negativeText = text;
            negative = listener;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            positiveText = text;
            positive = listener;
            return this;
        }

        /**
         * Each call builds and shows a new dialog from the same Builder, so calling it twice gives
         * two dialogs.
         */
        public TipsDialog show() {
            TipsDialog dialog = new TipsDialog(context, this);
            dialog.show();
            return dialog;
        }
    }
}
