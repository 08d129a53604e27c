/*
 * Wraps the Topon ad helpers and the app presenters so screens can show splash, banner, native,
 * interstitial and rewarded ads and report the results to the server. Outcomes go back through the
 * optional AdCallBack given to the constructor. showJiLi runs a chain: fetch the expected coin,
 * try an interstitial, show the red-packet dialog, load a rewarded ad, then post its transaction
 * id. Shared state lives in TAPPCont (chaPingShow, mRedpacketBig, totalCoin), in the ToponConf ad
 * ids, and in this instance's two loading-dialog fields.
 */
package top.lorrenia.model_ui.base;

import android.app.Application;
import android.view.ViewGroup;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.anythink.nativead.api.ATNativeAdView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.model_toponad.ToponAdUtil;
import com.example.model_toponad.ToponConf;
import com.example.model_toponad.ToponInit;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.util.Date;

import top.lorrenia.model_ui.dialog.DialogRewardHasAd;
import top.lorrenia.model_ui.dialog.DialogStartRedpacketAd;
import top.lorrenia.model_ui.dialog.DialogStartRedpacketBig;
import top.lorrenia.model_ui.dialog.DialogTipXinxi;
import top.lorrenia.model_ui.presenter.AppPresenter;
import top.lorrenia.model_ui.presenter.JpGamePresenter;

public class ADUtils {

    private MiniLoadingDialog mMiniLoadingDialog;
    /**
     * Loading dialog opened by showJiLi. Each exit of that chain (limit tip, wait tip, red-packet
     * start or cancel, rewarded error or show) dismisses it. Those exits null-check it because the
     * public showJiLiNextChaPing can run before showJiLi has set it.
     */
    private MiniLoadingDialog mLoadingDialog;

    /**
     * Each ad method here builds a new ToponAdUtil, so no ad object is kept between calls on this
     * instance.
     */
    public void showSplash(ViewGroup fRoot, ToponAdUtil.ToponSplashListener listener) {
        new ToponAdUtil().startSplash(fRoot, listener);
    }

    public void showBanner(ViewGroup bannerContainer) {
        new ToponAdUtil().startBanner(bannerContainer);
    }

    /**
     * Initializes the Topon helper with the application and TAPPCont.channel; the listener
     * receives the result from ToponInit.
     */
    public void init(Application app, ToponInit.InitListener listener) {
        LogUtils.e("初始化广告");
        new ToponInit().init(app, TAPPCont.channel, listener);
    }

    /**
     * The coin text is passed to setEcpm of a reward dialog on the current top activity, and
     * lisenter receives that dialog's Get callback.
     */
    public void showCoinRewardDialog(String coin, DialogRewardHasAd.Get lisenter) {
        new DialogRewardHasAd(ActivityUtils.getTopActivity()).setGetLisenter(lisenter).setEcpm(coin).show();
    }

    public void loadAdRewardNotDialog() {
        mMiniLoadingDialog = new MiniLoadingDialog(ActivityUtils.getTopActivity());
    }

    /**
     * Receiver of reward and error results. It stays null with the no-arg constructor, so every
     * use is null-checked and results are then dropped.
     */
    AdCallBack adCallBack;

    public ADUtils(AdCallBack adCallBack) {
        this.adCallBack = adCallBack;
    }

    public ADUtils() {

    }

    /**
     * Rewarded ad for the fixed reward, with its ad id read from the SharedPreferences key
     * "gdJiLi". On show, UpGameApp.getAliSafeToken runs with argument 1, and only its callback
     * posts the transId to toGuDingTransId. Success reports onReward with an empty amount.
     */
    public void showJiLiGuDing() {
        new ToponAdUtil().jiliCallBack(new ToponAdUtil.JiLiListener() {
            @Override
            public void onError(String errMsg) {
                if (adCallBack != null) {
                    adCallBack.onError(errMsg);
                }
            }

            @Override
            public void onShow(String transId, String ecpm) {
                UpGameApp.getAliSafeToken(1, () -> new JpGamePresenter().toGuDingTransId(transId, new HttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onSuccessBody(JSONObject body) {
                        super.onSuccessBody(body);
                        if (adCallBack != null) {
                            adCallBack.onReward("");
                        }

                    }

                    @Override
                    public void onError(String err) {
                        super.onError(err);
                        if (adCallBack != null) {
                            adCallBack.onError(err);
                        }
                    }
                }));
            }
        }).loadJiLiAd(TAPPCont.userId, true, SPUtils.getInstance().getString("gdJiLi"));
    }

    /**
     * Same shape as showJiLiGuDing, but the ad id comes from the key "signJiLi" and there is no
     * token step: the transId goes straight to toSign.
     */
    public void showJiLiSign() {
        new ToponAdUtil().jiliCallBack(new ToponAdUtil.JiLiListener() {
            @Override
            public void onError(String errMsg) {
                if (adCallBack != null) {
                    adCallBack.onError(errMsg);
                }
            }

            @Override
            public void onShow(String transId, String ecpm) {
                new JpGamePresenter().toSign(transId, new HttpUtil.HttpCallBackImpl() {
                    @Override
                    public void onSuccessBody(JSONObject body) {
                        super.onSuccessBody(body);
                        if (adCallBack != null) {
                            adCallBack.onReward("");
                        }

                    }

                    @Override
                    public void onError(String err) {
                        super.onError(err);
                        if (adCallBack != null) {
                            adCallBack.onError(err);
                        }
                    }
                });
            }
        }).loadJiLiAd(TAPPCont.userId, true, SPUtils.getInstance().getString("signJiLi"));
    }

    /**
     * Native ad placed into the given view on the top activity; the completion callback is empty,
     * so nothing follows the load.
     */
    public void showXinXi(ATNativeAdView viewGroup) {
        new ToponAdUtil().showXinXi(ActivityUtils.getTopActivity(), viewGroup, () -> {
        });
    }

    /**
     * Same as showXinXi but with an explicit width passed to the ad helper.
     */
    public void showXinXiWidth(ATNativeAdView viewGroup, int width) {
        new ToponAdUtil().showXinXiWidth(ActivityUtils.getTopActivity(), viewGroup, width, () -> {
        });
    }

    /**
     * Asks the server for nextCoin and shows it in a red-packet dialog that opens with "2" as its
     * second bind argument.
     */
    public void loadAdRewardNextCoin() {
        new AppPresenter().getNextCoin(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                // The dialog is kept in TAPPCont.mRedpacketBig, and one still showing is dismissed
                // first, so only one of these dialogs is on screen.
                if (TAPPCont.mRedpacketBig != null && TAPPCont.mRedpacketBig.isShowing()) {
                    TAPPCont.mRedpacketBig.dismiss();
                }
                TAPPCont.mRedpacketBig = new DialogStartRedpacketBig(ActivityUtils.getTopActivity());
                String nextCoin = body.getStr("nextCoin");
                TAPPCont.mRedpacketBig.bindCoin(nextCoin, "2").setCallBack(new DialogStartRedpacketBig.ClickCallBack() {
                    @Override
                    public void onClickLing() {
                        // Below 500 the claim button only shows a toast: nextCoin "320" stops
                        // here, while "500" goes on to loadAdRewardNotDialog.
                        if (NumberUtil.parseDouble(nextCoin) < 500) {
                            ToastUtils.showShort("先养一养手机，把金额提升后再来吧~");
                            return;
                        }
                        loadAdRewardNotDialog();
                    }

                    @Override
                    public void onStart() {

                    }
                }).setClickClose(() -> {
                    // Closing the dialog reports "请稍后重试" to the caller as an error.
                    if (adCallBack != null) {
                        adCallBack.onError("请稍后重试");
                    }
                }).setStart().show();
            }
        });
    }

    public void showChaPing() {
        // chaPingShow is a global guard: a second call while an interstitial is pending returns at
        // once. Both callbacks clear the guard so a later call can run.
        if (TAPPCont.chaPingShow) {
            return;
        }
        TAPPCont.chaPingShow = true;
        new ToponAdUtil().chaPingCallBack(new ToponAdUtil.ChaPingCallBack() {
            @Override
            public void onSuccess(String ecpm) {
                TAPPCont.chaPingShow = false;
            }

            @Override
            public void onError() {
                TAPPCont.chaPingShow = false;
            }
        }).startChaPingAd();
    }

    /**
     * Entry of the rewarded flow. It shows a loading dialog, asks the server for the coming coin,
     * then continues in showJiLiAfterNetWork whether the request succeeded or not.
     */
    public void showJiLi() {
        mLoadingDialog = new MiniLoadingDialog(ActivityUtils.getTopActivity());
        mLoadingDialog.show();
        new AppPresenter().getWillCoin(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                // maxSpeciesCoin is stored on every successful response, before any other check.
                SPUtils.getInstance().put("maxSpeciesCoin", body.getStr("maxSpeciesCoin"));
                // The three ToponConf ad ids are replaced with the server's active ones only when
                // logId is present; otherwise the earlier values stay in use.
                if (StrUtil.isNotBlank(body.getStr("logId"))) {
                    ToponConf.toponXinxiLiu = body.getStr("activeXinxiLiu");
                    ToponConf.toponJiLi = body.getStr("activeJiLi");
                    ToponConf.toponChaPing = body.getStr("activeChaPing");
                }
                showJiLiAfterNetWork(body);
            }

            @Override
            public void onError(String err) {
                super.onError(err);
                // A failed request passes null, which skips every server-side limit check below.
                showJiLiAfterNetWork(null);
            }
        });
    }

    private void showJiLiAfterNetWork(JSONObject body) {
        if (body != null) {
            // Any non-blank lowerCoinLimit ends the flow with a tip dialog and closes the loading
            // dialog.
            if (StrUtil.isNotBlank(body.getStr("lowerCoinLimit"))) {
                new DialogTipXinxi(ActivityUtils.getTopActivity()).bindErr("请先养一养手机，提升后再来吧~").show();
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                return;
            }
            // willAddCoin is saved to SharedPreferences under the same key before any ad is tried.
            String willAddCoin = body.getStr("willAddCoin");
            SPUtils.getInstance().put("willAddCoin", willAddCoin);
        }
        LogUtils.e("--1--------");
        // An interstitial is tried first. Showing it, or failing outside the server time limit,
        // both lead to the red-packet dialog.
        new ToponAdUtil().chaPingCallBack(new ToponAdUtil.ChaPingCallBack() {
            @Override
            public void onSuccess(String ecpm) {
                showJiLiNextChaPing();

            }

            @Override
            public void onError() {
                if (body != null) {
                    String adLimitTime = body.getStr("adLimitTime");
                    if (StrUtil.isNotBlank(adLimitTime)) {
                        // adLimitTime is read as epoch milliseconds and compared with now. At
                        // 45000 ms ahead the tip reads "请45秒后再试" (integer division) and the flow
                        // ends. A time already past falls through.
                        long time = Long.parseLong(adLimitTime) - new Date().getTime();
                        if (time > 0) {
                            new DialogTipXinxi(ActivityUtils.getTopActivity()).bindErr("请" + time / 1000 + "秒后再试").show();
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            return;
                        }
                    }
                }
                showJiLiNextChaPing();
            }
        }).startChaPingAd();
    }

    /**
     * Shows the red-packet dialog. onClick type 2 plays a rewarded ad that earns coins, and any
     * other type plays one whose transId goes to postUserTransId. Both load with
     * ToponConf.toponJiLi.
     */
    public void showJiLiNextChaPing() {
        new DialogStartRedpacketAd(ActivityUtils.getTopActivity()).setCallBack(new DialogStartRedpacketAd.ClickCallBack() {
            @Override
            public void onStart() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }

            @Override
            public void onCancel() {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // Cancelling still starts an interstitial, with no callback attached.
                new ToponAdUtil().startChaPingAd();
            }

            @Override
            public void onClick(int type) {
                if (type == 2) {
                    new ToponAdUtil().jiliCallBack(new ToponAdUtil.JiLiListener() {
                        @Override
                        public void onError(String errMsg) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onShow(String transId, String ecpm) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            LogUtils.e("-------------" + ecpm);
                            // getRealMoneyGroMore yields coin and totalCoin, then another
                            // interstitial runs. On either interstitial outcome, when adCallBack
                            // is set, totalCoin is stored in TAPPCont and coin is passed to
                            // onReward.
                            new AppPresenter().getRealMoneyGroMore("JiLi", transId, ecpm, (coin, totalCoin) -> {
                                new ToponAdUtil().chaPingCallBack(new ToponAdUtil.ChaPingCallBack() {
                                    @Override
                                    public void onSuccess(String ecpm) {
                                        if (adCallBack != null) {
                                            TAPPCont.totalCoin = totalCoin;
                                            adCallBack.onReward(coin);
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        if (adCallBack != null) {
                                            TAPPCont.totalCoin = totalCoin;
                                            adCallBack.onReward(coin);
                                        }
                                    }
                                }).startChaPingAd();
                            });
                        }
                    }).loadJiLiAd(TAPPCont.userId, true, ToponConf.toponJiLi);
                } else {
                    new ToponAdUtil().jiliCallBack(new ToponAdUtil.JiLiListener() {
                        @Override
                        public void onError(String errMsg) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                        }

                        @Override
                        public void onShow(String transId, String ecpm) {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                            LogUtils.e("-------------" + ecpm);
                            // Only success is handled here with a toast. There is no onError
                            // override, so a failure gets only what HttpCallBackImpl does itself.
                            new AppPresenter().postUserTransId(transId, new HttpUtil.HttpCallBackImpl() {
                                @Override
                                public void onSuccessBody(JSONObject body) {
                                    super.onSuccessBody(body);
                                    com.luck.picture.lib.utils.ToastUtils.showToast(ActivityUtils.getTopActivity(), "变大成功，继续观看获得更高奖励吧");
                                }
                            });
                        }
                    }).loadJiLiAd(TAPPCont.userId, true, ToponConf.toponJiLi);
                }

                // This toast appears as soon as the load starts, for both click types.
                ToastUtils.showLong("广告加载中....");
            }
        }).setStart().show();
    }


    /**
     * Results of a reward flow: onReward gets the amount as text, which is empty for the fixed and
     * sign flows; onError gets a message.
     */
    public interface AdCallBack {
        void onReward(String num);

        void onError(String msg);
    }
}
