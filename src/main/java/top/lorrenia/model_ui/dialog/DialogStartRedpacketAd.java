/*
 * Red-packet dialog that reads the amount from SP once while building its view, so later changes
 * to "willAddCoin" do not reach an open dialog. Each button dismisses before calling back, and
 * setStart lets the caller fire onStart apart from showing it.
 */
package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import top.lorrenia.model_ui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Red packet showing the SP "willAddCoin": claim calls onClick(2), make bigger onClick(1), close
 * onCancel. Only these buttons close it.
 */
public class DialogStartRedpacketAd extends BaseCustomDialog {
    private ClickCallBack mCallBack;

    public DialogStartRedpacketAd(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.tvWillGet)).setText("+" + SPUtils.getInstance().getString("willAddCoin"));
        view.findViewById(R.id.tvBg02Get).setOnClickListener(v -> click(2));
        view.findViewById(R.id.tvToBigValue).setOnClickListener(v -> click(1));
        view.findViewById(R.id.ivClose).setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onCancel();
            }
        });
    }

    /**
     * Shared by claim and make-bigger: closes first, then reports the type; with no callback set
     * the dialog still closes.
     */
    private void click(int type) {
        dismiss();
        if (mCallBack != null) {
            mCallBack.onClick(type);
        }
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_start_redpacket_ad;
    }

    @Override
    public boolean setCanClose() {
        // false makes the dialog close neither on back press nor on a touch outside.
        return false;
    }

    public DialogStartRedpacketAd setCallBack(ClickCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * Fires onStart at once, so call setCallBack first.
     */
    public DialogStartRedpacketAd setStart() {
        // Does nothing if called before setCallBack, and it does not show the dialog.
        if (mCallBack != null) {
            mCallBack.onStart();
        }
        return this;
    }

    public interface ClickCallBack {
        void onStart();

        void onCancel();

        void onClick(int type);
    }
}
