/*
 * Shows a reward dialog that keeps every close and claim action locked for about five seconds
 * after it opens. initView finds the views and wires the click handlers. All three buttons check
 * the number in the countdown label. It then starts an RxJava one-second interval whose ticks,
 * delivered on the main thread, count that label down and finally swap it for the close icon.
 * Callers configure it by chaining setCallBack, setStart, setClickClose and bindCoin. The interval
 * is disposed when the window detaches.
 */
package top.lorrenia.model_ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import top.lorrenia.model_ui.R;
import top.lorrenia.privacy.BaseCustomDialog;

public class DialogStartRedpacketBig extends BaseCustomDialog {
    public DialogStartRedpacketBig(Context context) {
        super(context);


    }

    @Override
    protected void initView(View view) {
        mTvTop1Coin = view.findViewById(R.id.ivTop1Coin);
        mTvTop2Coin = view.findViewById(R.id.ivTop2Coin);
        mIvClose = view.findViewById(R.id.ivClose);
        mFlRootAd = view.findViewById(R.id.flRootAd);


        // The close icon, the pre-close label and the claim button all parse the countdown label,
        // so its text is the one gate: any positive number means the countdown is still running.
        // This path also notifies closeCallBack before dismissing.
        mIvClose.setOnClickListener(v -> {
            if (Integer.parseInt(mTvClosePre.getText().toString()) > 0) {
                ToastUtils.showShort("倒计时未结束");
                return;
            }
            closeCallBack.onClickClose();
            dismiss();
        });
        mTvClosePre = view.findViewById(R.id.ivClosePre);
        // Uses the same gate as the close icon but dismisses without notifying closeCallBack.
        mTvClosePre.setOnClickListener(v -> {
            if (Integer.parseInt(mTvClosePre.getText().toString()) > 0) {
                ToastUtils.showShort("倒计时未结束");
                return;
            }
            dismiss();
        });
        view.findViewById(R.id.tvAddCoin).setOnClickListener(v -> {
            ToastUtils.showLong("广告正在加载中...");
        });


        // Countdown before the close button appears
        mSubscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // aLong is 0 on the first tick, one second after subscribing, so the label
                    // reads 5, 4, 3 and so on. At aLong 5, six seconds in, time is 0: the
                    // subscription is disposed, the label is hidden and the close icon is shown.
                    long time =5-aLong;
                    if (time <= 0 && !mSubscribe.isDisposed()) {
                        mSubscribe.dispose();
                        mTvClosePre.setVisibility(View.GONE);
                        mIvClose.setVisibility(View.VISIBLE);
                    }
                    // This still runs on the final tick, so the label ends at "0" instead of "1",
                    // which is what lets the gates pass.
                    mTvClosePre.setText(time + "");
                });

        view.findViewById(R.id.ivBtnGet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(mTvClosePre.getText().toString()) > 0) {
                    ToastUtils.showShort("倒计时未结束");
                    return;
                }
                // Claiming is only possible after the countdown ends; with no callback set, the
                // dialog just dismisses.
                if (callBack != null) {
                    callBack.onClickLing();
                }
                dismiss();
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.dialog_start_redpacket_big;
    }

    @Override
    public boolean setCanClose() {
        return false;
    }

    public interface ClickCallBack {
        void onClickLing();

        void onStart();
    }

    public interface ClickCloseCallBack {
        void onClickClose();
    }


    ClickCallBack callBack;

    public DialogStartRedpacketBig setCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
        return this;
    }


    /**
     * Fires onStart immediately, so setCallBack must come earlier in the chain or nothing is
     * notified.
     */
    public DialogStartRedpacketBig setStart() {
        if (callBack != null) {
            callBack.onStart();
        }
        return this;
    }

    ClickCloseCallBack closeCallBack;

    public DialogStartRedpacketBig setClickClose(ClickCloseCallBack callBack) {
        closeCallBack = callBack;
        return this;
    }

    @Override
    public void onBackPressed() {

    }

    private TextView mTvClosePre;

    public FrameLayout mFlRootAd;
    private ImageView mIvClose;
    private TextView mTvTop1Coin;
    private TextView mTvTop2Coin;

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the interval if the dialog goes away mid-countdown, so later ticks do not update
        // views that are no longer attached.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    private Disposable mSubscribe;

    /**
     * Writes into views that initView finds, so it must run after they are assigned. For example,
     * top1 "30" is shown as "+30", and top2 gets a fixed label prefix.
     */
    public DialogStartRedpacketBig bindCoin(String top1, String top2) {
        mTvTop1Coin.setText("+" + top1);
        mTvTop2Coin.setText("抽奖券 " + top2);
        return this;
    }
}
