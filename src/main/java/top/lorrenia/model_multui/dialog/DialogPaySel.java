/*
 * Payment choice dialog: its confirm button dismisses first, then reports "wx" if the cbWx radio
 * button is checked and "ali" otherwise.
 */
package top.lorrenia.model_multui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import top.lorrenia.model_multui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Pay-type choice: Alipay (checked first) or WeChat Pay; "确定" closes the dialog and hands "ali"
 * or "wx" to the listener.
 */
public class DialogPaySel extends BaseCustomDialog {
    public interface OnSel {
        void onSel(String payType);
    }

    private RadioButton mCbWx;
    private OnSel mOnSel;

    public DialogPaySel(Context context) {
        super(context);
    }

    /**
     * Must be set before the confirm button is pressed, since the click calls mOnSel with no null
     * check.
     */
    public DialogPaySel setSureSelListener(OnSel onSel) {
        mOnSel = onSel;
        return this;
    }

    @Override
    protected void initView(View view) {
        mCbWx = view.findViewById(R.id.cbWx);
        view.findViewById(R.id.tvSel).setOnClickListener(v -> {
            dismiss();
            // Only cbWx is read, so any state where it is unchecked, including none chosen,
            // reports "ali".
            mOnSel.onSel(mCbWx.isChecked() ? "wx" : "ali");
        });
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_paysel;
    }
}
