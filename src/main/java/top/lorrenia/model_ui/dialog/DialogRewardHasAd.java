/*
 * Reward dialog: setEcpm writes "+" and the amount into tvCoin, and the get button dismisses then
 * calls Get. Back presses and outside touches cannot close it, so the button is the only way out.
 */
package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import top.lorrenia.model_ui.R;
import top.lorrenia.privacy.BaseCustomDialog;

/**
 * Shows the points just won; only its get button closes it, and that calls Get.
 */
public class DialogRewardHasAd extends BaseCustomDialog {
    private TextView mTvCoin;
    private Get mGet;

    public DialogRewardHasAd(Context context) {
        super(context);
    }

    @Override
    protected void initView(View view) {
        mTvCoin = view.findViewById(R.id.tvCoin);
        view.findViewById(R.id.ivBtnGet).setOnClickListener(v -> {
            dismiss();
            if (mGet != null) {
                mGet.get();
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_reward_hasad;
    }

    @Override
    public boolean setCanClose() {
        return false;
    }

    public DialogRewardHasAd setGetLisenter(Get get) {
        mGet = get;
        return this;
    }

    /**
     * Callable right after construction, since the base constructor has already found tvCoin; the
     * value is shown as given with a "+" prefix, so "50" becomes "+50".
     */
    public DialogRewardHasAd setEcpm(String coin) {
        mTvCoin.setText("+" + coin);
        return this;
    }

    public interface Get {
        void get();
    }
}
