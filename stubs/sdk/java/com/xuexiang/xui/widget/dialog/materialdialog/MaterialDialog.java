/* Stand-in for the XUI library (not served here): an android.app.AlertDialog built from the Builder's title, content,
   optional input field and positive/negative buttons (each button runs its callback, then the dialog closes). */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

public class MaterialDialog extends AlertDialog {
    private final EditText mInput;

    MaterialDialog(Builder b) {
        super(b.context);
        if (b.title != null) setTitle(b.title);
        setMessage(b.content);
        mInput = b.inputCallback == null ? null : new EditText(b.context);
        if (mInput != null) {
            mInput.setHint(b.inputHint);
            mInput.setText(b.inputPrefill);
            setView(mInput);
        }
        if (b.positiveText != null) setButton(BUTTON_POSITIVE, b.positiveText, (d, w) -> {
            if (b.inputCallback != null) b.inputCallback.onInput(this, mInput.getText());
            if (b.onPositive != null) b.onPositive.onClick(this, DialogAction.POSITIVE);
        });
        if (b.negativeText != null) setButton(BUTTON_NEGATIVE, b.negativeText, (d, w) -> {
            if (b.onNegative != null) b.onNegative.onClick(this, DialogAction.NEGATIVE);
        });
    }

    /** The button of that action, once the dialog is shown; null if the dialog has none. */
    public Button getActionButton(DialogAction which) {
        return getButton(which == DialogAction.POSITIVE ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
    }

    public EditText getInputEditText() {
        return mInput;
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, positiveText, negativeText, inputHint, inputPrefill;
        SingleButtonCallback onPositive, onNegative;
        InputCallback inputCallback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        /** An input field; its text goes to the callback when the positive button (default "OK") is pressed. */
        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            if (positiveText == null) positiveText = context.getText(android.R.string.ok);
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
