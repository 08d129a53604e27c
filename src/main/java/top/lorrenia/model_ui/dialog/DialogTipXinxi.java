/*
 * Message dialog: initView keeps tvTip and wires ivClose to dismiss, and bindErr puts the text
 * into tvTip; subclasses change only the layout.
 */
package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import top.lorrenia.model_ui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Message dialog with one close button; DialogWarn and DialogError show the same in their layouts.
 */
public class DialogTipXinxi extends BaseCustomDialog {
    private TextView mTvTip;

    public DialogTipXinxi(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        mTvTip = view.findViewById(R.id.tvTip);
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_tip_xinxi;
    }

    /**
     * Works straight after the constructor, which already ran initView; returns this for chaining
     * with show().
     */
    public DialogTipXinxi bindErr(String err) {
        mTvTip.setText(err);
        return this;
    }
}
