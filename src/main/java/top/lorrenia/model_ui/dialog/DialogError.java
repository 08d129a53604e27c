/*
 * Same view wiring and bindErr as DialogTipXinxi with its own layout, which must hold tvTip and
 * ivClose.
 */
package top.lorrenia.model_ui.dialog;

import android.content.Context;

import top.lorrenia.model_ui.R;

/**
 * Error dialog (failed safety check).
 */
public class DialogError extends DialogTipXinxi {
    public DialogError(Context context) {
        super(context);
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_error;
    }
}
