/*
 * A DialogTipXinxi that differs only in the layout resource it returns, dialog_error_lod; all
 * other behaviour is inherited.
 */
package top.lorrenia.model_ui.dialog;

import android.content.Context;

import top.lorrenia.model_ui.R;

/**
 * Notice dialog (system notice, cooldown).
 */
public class DialogWarn extends DialogTipXinxi {
    public DialogWarn(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_error_lod;
    }
}
