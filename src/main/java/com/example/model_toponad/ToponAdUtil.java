/*
 * Wraps the AnyThink ad SDK for one Android app. Banner, splash, native feed, rewarded video and
 * interstitial ads are each built against a placement id from ToponConf, loaded, and then shown or
 * reported through small callback interfaces. Callers set up an instance with the chained setters
 * onListener, jiliCallBack, chaPingCallBack and setUserId before starting an ad, because the SDK
 * listeners read those fields only when they fire. Native paths share mNativeAd, so each newly
 * taken native ad destroys the previous one. Splash, rewarded and interstitial results pass
 * through ThreadUtils.executeByIo with an empty background step, so they reach the caller in
 * ThreadUtils' success callback on the main thread.
 */
package com.example.model_toponad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONUtil;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Date;
import java.util.HashMap;

/**
 * Holds per-instance listeners and native ad state. The rewarded ad object itself lives in the
 * static ToponConf.mRewardVideoAd and is shared by all instances.
 */
public class ToponAdUtil {


    /**
     * eCPM of the last rewarded impression, set in onReward and reported as text on close; unlike
     * mShowId it is not cleared after reporting.
     */
    private double mEcpm;
    /**
     * Show id of the last rewarded impression. A non-blank value on close means the reward
     * callback ran; it is reset to null after onShow, so a later close without a reward reports
     * cancellation.
     */
    private String mShowId;
    public static String TAG = ToponAdUtil.class.getCanonicalName();

    /**
     * Notified when a rewarded video finishes loading, before any automatic show.
     */
    public interface AdLinstener {
        void onLoad();
    }

    /**
     * Notified after a feed native ad loads and showNativeAd has run.
     */
    public interface ToponXinXiListener {
        void onLoad();
    }

    /**
     * Read only in the rewarded load callback; set via onListener.
     */
    AdLinstener mAdLinstener;
    /**
     * The native ad currently attached to a view. Each path that takes a new ad destroys this one
     * first, so only the latest stays alive.
     */
    NativeAd mNativeAd;

    /**
     * Returns this so setters can be chained before starting an ad.
     */
    public ToponAdUtil onListener(AdLinstener l) {

        mAdLinstener = l;
        return this;
    }


    /**
     * Creates a banner as wide as the screen with wrap-content height on the top activity, adds it
     * to vi, then loads it; vi is hidden when loading fails or the user closes the banner.
     */
    public void startBanner(ViewGroup vi) {
        ATBannerView atBannerView = new ATBannerView(ActivityUtils.getTopActivity());
        atBannerView.setPlacementId(ToponConf.toponBanner);
        atBannerView.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), FrameLayout.LayoutParams.WRAP_CONTENT));
        // The view is added before loading so the SDK fills it in place.
        vi.addView(atBannerView);
        atBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {
                // post queues the hide on vi's message queue, so it runs on the UI thread whatever
                // thread delivers the callback.
                vi.post(new Runnable() {
                    @Override
                    public void run() {
                        vi.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                vi.post(new Runnable() {
                    @Override
                    public void run() {
                        vi.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {

            }
        });

        atBannerView.loadAd();


    }

    /**
     * Called once the splash flow ends, whether by dismissal, load timeout or no fill.
     */
    public interface ToponSplashListener {

        void onClose();

    }


    /**
     * Loads a splash ad for the top activity and shows it in mSplashContainer as soon as it loads;
     * dismissal, timeout and no fill each end in listener.onClose through ThreadUtils so the
     * caller can move on.
     */
    public void startSplash(ViewGroup mSplashContainer, ToponSplashListener listener) {

        Activity activity =ActivityUtils.getTopActivity();


        ATSplashAdListener splashAdListener = new ATSplashAdListener() {

            @Override
            public void onAdLoaded(boolean b) {
                // Reads the mSplashAd field at callback time, which works because the field is
                // assigned before loadAd runs.
                mSplashAd.show(activity, mSplashContainer);
            }

            @Override
            public void onAdLoadTimeout() {
                LogUtils.e("+++++++++++++");
                if (listener != null) {


                    // The empty background task only hops to ThreadUtils' success callback on the
                    // main thread before calling onClose.
                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            listener.onClose();
                        }

                        @Override
                        public Object doInBackground() throws Throwable {
                            return null;
                        }
                    });
                }

            }

            @Override
            public void onNoAdError(AdError adError) {
                LogUtils.e("+++++++++++++1" + adError.getFullErrorInfo());

                if (listener != null) {


                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public Object doInBackground() throws Throwable {
                            // Holds the no-fill close back, so the caller's onClose arrives about
                            // two seconds after the error.
                            Thread.sleep(2000);
                            return null;
                        }

                        @Override
                        public void onSuccess(Object result) {
                            listener.onClose();
                        }
                    });
                }

            }

            @Override
            public void onAdShow(ATAdInfo atAdInfo) {
            }

            @Override
            public void onAdClick(ATAdInfo atAdInfo) {

            }

            @Override
            public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo atSplashAdExtraInfo) {
                if (listener != null) {


                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            listener.onClose();
                        }

                        @Override
                        public Object doInBackground() throws Throwable {
                            return null;
                        }
                    });
                }
            }
        };

        //开屏广告加载以及展示接口
        mSplashAd = new ATSplashAd(activity, ToponConf.toponKaiPing, splashAdListener);

        // loadAd must follow the assignment above, since onAdLoaded dereferences mSplashAd.
        mSplashAd.loadAd();


        System.out.println("===============");
    }

    /**
     * Pixel height passed as key_height by loadNativeAd and by the View overload of showXinXi.
     */
    int adViewHeight;
    /**
     * Target view for showNativeAd, set by both showXinXi(Activity, ...) variants before their
     * request.
     */
    ATNativeAdView mATNativeAdView;

    /**
     * Loader used by showXinXi(Activity, ...) and showXinXiWidth and read by showNativeAd;
     * replaced on each of those calls and separate from atNative.
     */
    private ATNative mAtNative;

    /**
     * Kept as a field because the load callback needs the ad object it belongs to.
     */
    private ATSplashAd mSplashAd;


    /**
     * Requests a native feed ad and renders it into nativeAdView once loaded, reporting scenario
     * as the entry scenario id.
     */
    public void loadNativeAd(ATNativeAdView nativeAdView, int scenario) {


        // The loader and its listener are built only once per instance and shared with
        // showXinXi(View, ...). The listener keeps the nativeAdView and scenario of whichever call
        // created it; later calls only refresh the size extras and request again.
        if (atNative == null) {
            atNative = new ATNative(ActivityUtils.getTopActivity(), ToponConf.toponXinxiLiu,
                    new ATNativeNetworkListener() {

                        @Override
                        public void onNativeAdLoaded() {
                            // Reports entry into the scenario before the readiness check, so it is
                            // recorded even when the ad turns out unusable.
                            ATNative.entryAdScenario(ToponConf.toponXinxiLiu, scenario + "");

                            // 广告对象为空或者广告缓存不合法时不展示
                            if (atNative == null || !atNative.checkAdStatus().isReady()) {
                                return;
                            }
                            NativeAd nativeAd = atNative.getNativeAd();

                            if (nativeAd != null) {
                                // Destroys the previous ad before replacing it so its view
                                // bindings are released.
                                if (mNativeAd != null) {
                                    mNativeAd.destory();
                                }
                                mNativeAd = nativeAd;
                                mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                                    @Override
                                    public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                                        Log.i(TAG, "native ad onAdImpressed:\n" + entity.toString());
                                    }

                                    @Override
                                    public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                                        Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
                                    }

                                    @Override
                                    public void onAdVideoStart(ATNativeAdView view) {
                                        Log.i(TAG, "native ad onAdVideoStart");
                                    }

                                    @Override
                                    public void onAdVideoEnd(ATNativeAdView view) {
                                        Log.i(TAG, "native ad onAdVideoEnd");
                                    }

                                    @Override
                                    public void onAdVideoProgress(ATNativeAdView view, int progress) {
                                        Log.i(TAG, "native ad onAdVideoProgress:" + progress);
                                    }
                                });
                                // Renders with no self-render view, then prepare wires impression
                                // and click handling onto the container.
                                mNativeAd.renderAdContainer(nativeAdView, null);
                                mNativeAd.prepare(nativeAdView, new ATNativePrepareInfo());


                            }


                        }

                        @Override
                        public void onNativeAdLoadFail(AdError adError) {
                            Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                        }
                    });
        }
//通过添加Local Extra来控制模板广告渲染的size
        HashMap<String, Object> localExtra = new HashMap<>();
        // Width is fixed at 250 dp converted to pixels, for example 750 px at density 3; height
        // comes from adViewHeight.
        localExtra.put("key_width", SizeUtils.dp2px(250));
        localExtra.put("key_height", adViewHeight);
        localExtra.put("tt_image_height", 0);
        localExtra.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        // Extras must be set before makeAdRequest to apply to this request.
        atNative.setLocalExtra(localExtra);
        atNative.makeAdRequest();

    }

    /**
     * Layout that the ad material is bound into for non-express ads in showNativeAd.
     */
    View mSelfRenderView;

    /**
     * Takes the ready ad from mAtNative and renders it into mATNativeAdView, so a
     * showXinXi(Activity, ...) variant must have set both first; returns quietly if no ad is
     * ready.
     */
    public void showNativeAd() {


        // 广告对象为空或者广告缓存不合法时不展示
        if (mAtNative == null || !mAtNative.checkAdStatus().isReady()) {
            return;
        }
        NativeAd nativeAd = mAtNative.getNativeAd();

        if (nativeAd != null) {
            if (mNativeAd != null) {
                mNativeAd.destory();
            }
            mNativeAd = nativeAd;
            ATNativePrepareInfo atNativePrepareInfo = new ATNativePrepareInfo();
            // 调用ATNativeAdView里的接口进行广告渲染
            mNativeAd.renderAdContainer(mATNativeAdView, null);
            // Express ads arrive already rendered; self-rendered ones need their material bound
            // into mSelfRenderView by SelfRenderViewUtil before the container renders that view.
            if (!mNativeAd.isNativeExpress()) {
                // 自渲染广告：先绑定自渲染view，再渲染
                SelfRenderViewUtil.bindSelfRenderView(ActivityUtils.getTopActivity(), mNativeAd.getAdMaterial(), mSelfRenderView, atNativePrepareInfo);
                mNativeAd.renderAdContainer(mATNativeAdView, mSelfRenderView);
            } else {
                mNativeAd.renderAdContainer(mATNativeAdView, null);
            }

            // 调用接口执行广告的点击和展示
            mNativeAd.prepare(mATNativeAdView, atNativePrepareInfo);

            mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
                @Override
                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
                    // Closing the ad hides its view without destroying the ad; mNativeAd stays set
                    // until the next replacement.
                    view.setVisibility(View.GONE);
                }
            });

            mNativeAd.setNativeEventListener(new ATNativeEventListener() {
                @Override
                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(TAG, "native ad onAdImpressed:\n" + entity.toString());
                }

                @Override
                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                    Log.i(TAG, "native ad onAdClicked:\n" + entity.toString());
                }

                @Override
                public void onAdVideoStart(ATNativeAdView view) {
                    Log.i(TAG, "native ad onAdVideoStart");
                }

                @Override
                public void onAdVideoEnd(ATNativeAdView view) {
                    Log.i(TAG, "native ad onAdVideoEnd");
                }

                @Override
                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                    Log.i(TAG, "native ad onAdVideoProgress:" + progress);
                }
            });
        }
    }


    /**
     * Builds a fresh loader on each call and requests a feed ad sized to match-parent width and
     * wrap-content height. On load it stores the load time, shows the ad through showNativeAd and
     * then calls l.onLoad.
     */
    public void showXinXi(Activity activity, ATNativeAdView nativeAdView, ToponXinXiListener l) {

        mATNativeAdView = nativeAdView;
        mAtNative = new ATNative(activity, ToponConf.toponXinxiLiu,
                new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        // Saves the load time in epoch milliseconds under xinxiTime in shared
                        // preferences.
                        SPUtils.getInstance().put("xinxiTime", new Date().getTime());

                        Log.i(TAG, "onNativeAdLoaded");
                        System.out.println("-------sqs");

                        //    展示信息流广告
                        showNativeAd();
                        // Called after showNativeAd whether or not it found a ready ad to render.
                        l.onLoad();

                    }

                    @Override
                    public void onNativeAdLoadFail(AdError adError) {
                        Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                        // A failure only logs and toasts the SDK description; l is not called.
                        ToastUtils.showShort(adError.getDesc());
                        System.out.println("-------sws");
                    }
                });


//通过添加Local Extra来控制模板广告渲染的size
        HashMap<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", ViewGroup.LayoutParams.MATCH_PARENT);
        localExtra.put("key_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        localExtra.put("tt_image_height", 0);
        localExtra.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);


        mAtNative.setLocalExtra(localExtra);
        mAtNative.makeAdRequest();
    }

    /**
     * Works like showXinXi(Activity, ...) but takes a caller-chosen width in dp.
     */
    public void showXinXiWidth(Activity activity, ATNativeAdView nativeAdView, int width, ToponXinXiListener l) {

        mATNativeAdView = nativeAdView;
        mAtNative = new ATNative(activity, ToponConf.toponXinxiLiu,
                new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        SPUtils.getInstance().put("xinxiTime", new Date().getTime());

                        Log.i(TAG, "onNativeAdLoaded");
                        System.out.println("-------sqs");

                        //    展示信息流广告
                        showNativeAd();
                        l.onLoad();

                    }

                    @Override
                    public void onNativeAdLoadFail(AdError adError) {
                        Log.i(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
                        ToastUtils.showShort(adError.getDesc());
                        System.out.println("-------sws");
                    }
                });


//通过添加Local Extra来控制模板广告渲染的size
        HashMap<String, Object> localExtra = new HashMap<>();
        // width is in dp; for example 300 at density 2.75 becomes 825 px.
        localExtra.put("key_width", SizeUtils.dp2px(width));
        localExtra.put("key_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        localExtra.put("tt_image_height", 0);
        localExtra.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);


        mAtNative.setLocalExtra(localExtra);
        mAtNative.makeAdRequest();
    }

    /**
     * Reports the eCPM of a loaded feed ad as text, or that loading failed.
     */
    public interface XinXiEcmpListener {

        void onEcpm(String ecpm);
        void onError();
    }

    /**
     * Loads a feed ad into the ATNativeAdView with id adView inside smartRefreshLayout and reports
     * its eCPM to xinXiEcmpListener.
     */
    public void showXinXi(View smartRefreshLayout, String move_project_string, Activity activity, XinXiEcmpListener xinXiEcmpListener) {
        // Shares atNative with loadNativeAd, so only the first of the two to run attaches its
        // listener and captured arguments.
        if (atNative == null) {

            atNative = new ATNative(ActivityUtils.getTopActivity(), ToponConf.toponXinxiLiu,
                    new ATNativeNetworkListener() {
                        @Override
                        public void onNativeAdLoaded() {
                            LogUtils.e("-p0---asdasda");
                            // Uses scenario "1" for this path regardless of the caller.
                            ATNative.entryAdScenario(ToponConf.toponXinxiLiu, "1");

                            if (atNative == null) {
                                return;
                            }

                            if (!atNative.checkAdStatus().isReady()) {
                                return;
                            }

                            if (mNativeAd != null) {
                                mNativeAd.destory();
                            }
                            mNativeAd = atNative.getNativeAd();
                            LogUtils.e("-p0---asdasda");
                            if (mNativeAd != null) {
                                // Looks up the target view at load time, so smartRefreshLayout
                                // must contain a view with id adView by then.
                                ATNativeAdView anv = smartRefreshLayout.findViewById(R.id.adView);
                                mNativeAd.renderAdContainer(anv, null);
                                mNativeAd.prepare(anv, new ATNativePrepareInfo());
                                // The eCPM value is concatenated into text, for example 12.5
                                // becomes "12.5".
                                xinXiEcmpListener.onEcpm(mNativeAd.getAdInfo().getEcpm()+"");

                            }


                        }

                        @Override
                        public void onNativeAdLoadFail(AdError adError) {
                            xinXiEcmpListener.onError();
                        }
                    });
        }
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("key_width", SizeUtils.dp2px(250));
        stringObjectHashMap.put("key_height", adViewHeight);
        stringObjectHashMap.put("tt_image_height", 0);
        stringObjectHashMap.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);

        atNative.setLocalExtra(stringObjectHashMap);

        atNative.makeAdRequest();

    }

    /**
     * Loader shared by loadNativeAd and the View overload of showXinXi; it is created lazily by
     * whichever runs first.
     */
    ATNative atNative;

    /**
     * Rewarded-video results: onShow gets the show id and eCPM when the ad closes after a reward,
     * and onError gets a message for no fill or an early close.
     */
    public interface JiLiListener {
        void onShow(String showId, String ecpm);

        void onError(String s);

    }

    /**
     * Set via jiliCallBack and read when rewarded callbacks fire, so it must be set before the ad
     * closes or fails.
     */
    JiLiListener mJiLiListener;


    /**
     * Makes the click counter advance once per instance: it is set on the first click and not
     * reset in this class.
     */
    private boolean isClick = false;

    /**
     * Creates the shared rewarded ad in ToponConf, tags it with the user id and loads it; a blank
     * placementId falls back to ToponConf.toponJiLi. With showAd true the ad is shown as soon as
     * it loads.
     */
    public void loadJiLiAd(String id, boolean showAd, String placementId) {
        LogUtils.e("------" + placementId);
        ToponConf.mRewardVideoAd = new ATRewardVideoAd(ActivityUtils.getTopActivity(), StrUtil.isNotBlank(placementId) ? placementId : ToponConf.toponJiLi);
        HashMap<String, Object> extraMap = new HashMap<>();
        // The same id goes under three key spellings, and the same map serves as both the SDK-wide
        // custom map and this ad's local extra.
        extraMap.put("user_id", id);
        extraMap.put("userid", id);
        extraMap.put("userId", id);
        ATSDK.initCustomMap(extraMap);
        ToponConf.mRewardVideoAd.setLocalExtra(extraMap);


        ToponConf.mRewardVideoAd.load();
        ToponConf.mRewardVideoAd.setAdListener(new ATRewardVideoListener() {

            @Override
            public void onRewardedVideoAdLoaded() {
                if (mAdLinstener != null) {
                    mAdLinstener.onLoad();
                }
                if (showAd) {
                    // Goes through startJiLiAd, which now finds the ad ready, counts the show and
                    // displays it.
                    startJiLiAd(id);

                }
                //广告缓存成功的回调
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());

                if (mJiLiListener != null) {


                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            mJiLiListener.onError("暂无广告，请稍后获取");
                        }

                        @Override
                        public Object doInBackground() throws Throwable {
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {

                // Example: on the first click with downloadCount at 2, a toast shows and 3 is
                // stored; further clicks on this instance change nothing.
                if (!isClick) {
                    ToastUtils.showShort("点击了广告");
                    int downloadCount = SPUtils.getInstance().getInt("downloadCount", 0);
                    SPUtils.getInstance().put("downloadCount", downloadCount + 1);

                }
                isClick = true;
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                if (mJiLiListener != null) {


                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public void onSuccess(Object result) {


                            // A non-blank mShowId means onReward ran during this viewing;
                            // otherwise the user closed early and gets the cancel message.
                            if (StrUtil.isNotBlank(mShowId)) {
                                mJiLiListener.onShow(mShowId, mEcpm + "");
                                mShowId = null;
                            } else {
                                mJiLiListener.onError("取消观看广告");

                            }
                        }

                        @Override
                        public Object doInBackground() throws Throwable {
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onReward(ATAdInfo entity) {

                System.out.println("----------------------------");
                System.out.println("----------------------------");
                System.out.println(JSONUtil.toJsonStr(entity));
                System.out.println("----------------------------");
                System.out.println("----------------------------");

                // Only records the reward; the caller hears about it when the ad closes.
                mShowId = entity.getShowId();
                mEcpm = entity.getEcpm();
            }
        });


    }

    /**
     * Shows the shared rewarded ad if it is ready and counts each show in showCount, for example 4
     * becomes 5. If the ad exists but is not ready, it reports no fill; if none exists yet, it
     * creates and loads one with auto-show.
     */
    public void startJiLiAd(String id) {
        if (ToponConf.mRewardVideoAd != null) {
            if (ToponConf.mRewardVideoAd.isAdReady()) {


                int showCount = SPUtils.getInstance().getInt("showCount", 0);
                SPUtils.getInstance().put("showCount", showCount + 1);

                ToponConf.mRewardVideoAd.show(ActivityUtils.getTopActivity());
            } else {
                if (mJiLiListener != null) {

                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            mJiLiListener.onError("暂无广告，请稍后获取");
                        }

                        @Override
                        public Object doInBackground() throws Throwable {
                            return null;
                        }
                    });
                }
            }
        } else {

            // Loading with showAd true makes the load callback call back into this method once the
            // ad is ready.
            loadJiLiAd(id, true, ToponConf.toponJiLi);
        }
    }

    /**
     * Must be set before the rewarded ad closes or fails to receive the result.
     */
    public ToponAdUtil jiliCallBack(JiLiListener l) {

        mJiLiListener = l;
        return this;
    }

    ChaPingCallBack mChaPingCallBack;

    /**
     * Registers the user id in the SDK-wide custom map under USER_ID; loadJiLiAd registers its own
     * map with other key spellings.
     */
    public ToponAdUtil setUserId(String id) {
        HashMap<String, Object> extraMap = new HashMap<>();
        extraMap.put("USER_ID", id);
        ATSDK.initCustomMap(extraMap);
        return this;
    }

    public ToponAdUtil chaPingCallBack(ChaPingCallBack l) {
        mChaPingCallBack = l;
        return this;
    }

    public interface ChaPingCallBack {
        void onError();

        void onSuccess(String ecpm);
    }

    /**
     * Creates a new interstitial on each call and shows it the moment it loads. The callback gets
     * onSuccess with the eCPM when the ad is closed, and onError on a load failure or a video
     * error.
     */
    public void startChaPingAd() {
        ATInterstitial interstitialAd = new ATInterstitial(ActivityUtils.getTopActivity(), ToponConf.toponChaPing); //插屏广告位ID
        LogUtils.e("------------1");
        interstitialAd.load();
        interstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                interstitialAd.show(ActivityUtils.getTopActivity());
                LogUtils.e("------------2");

                //展示广告
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                if (mChaPingCallBack != null) {


                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            mChaPingCallBack.onError();
                        }

                        @Override
                        public Object doInBackground() throws Throwable {
                            return null;
                        }
                    });
                }
                //广告加载失败
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                //广告点击
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                //广告展示

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                //广告关闭
                if (mChaPingCallBack != null) {


                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            // Success is reported on close, carrying the eCPM of the ad that was
                            // shown.
                            mChaPingCallBack.onSuccess(entity.getEcpm() + "");
                        }

                        @Override
                        public Object doInBackground() throws Throwable {
                            return null;
                        }
                    });
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                //视频开始播放时的回调
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                LogUtils.e("---------1232");
                //视频播放完毕时的回调
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                if (mChaPingCallBack != null) {


                    ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            mChaPingCallBack.onError();
                        }

                        @Override
                        public Object doInBackground() throws Throwable {
                            return null;
                        }
                    });
                }
                //视频播放失败后的回调
            }
        });
    }
}
