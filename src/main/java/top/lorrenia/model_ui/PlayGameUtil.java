/*
 * Starts a set of third-party task and reward-wall SDKs, with one public method per SDK that takes
 * that SDK's credentials as arguments. Each method reads shared static values from TAPPCont (user
 * id, app id and OAID, plus name and avatar for one SDK). Each method joins user id, the letter
 * "a" and app id into one user id for the SDK. Each method then initializes its SDK and opens its
 * page on the activity currently on top, so callers need a foreground activity. No state is kept
 * between calls, so every call initializes again.
 */
package top.lorrenia.model_ui;

import android.app.Activity;
import android.widget.Toast;

import com.aiyingli.ibxmodule.IBXSdk;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.duoyou.task.openapi.DyAdApi;
import com.fc.tjcpl.sdk.TJSDK;
import com.fendasz.moku.planet.entity.MokuOptions;
import com.fendasz.moku.planet.exception.MokuException;
import com.fendasz.moku.planet.helper.MokuHelper;
import com.jhl.wall.helper.JhlAdSdk;
import com.jhl.wall.helper.JhlAdvertPage;
import com.jhl.wall.helper.JhlPageConfig;
import com.lingku.xuanshang.XSSDK;
import com.mdad.sdk.mduisdk.AdManager;
import com.mdad.sdk.mduisdk.CommonCallBack;
import com.qlkj.xiaozhuanbang.XZBConfig;
import com.qlkj.xiaozhuanbang.XZBSdk;
import com.sdk.zqluisdk.ZQLUIManager;
import com.wall.lib_rewardwall.WallActivity;
import com.xianwan.sdklibrary.helper.XWADPage;
import com.xianwan.sdklibrary.helper.XWADPageConfig;
import com.xianwan.sdklibrary.helper.XWAdSdk;
import com.xianwan.sdklibrary.utils.ToastUtil;
import com.xianwan.sdklibrary.utils.Utils;
import com.xlx.speech.voicereadsdk.bean.AdSlot;
import com.xlx.speech.voicereadsdk.bean.VoiceConfig;
import com.xlx.speech.voicereadsdk.entrance.SpeechVoiceSdk;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdListener;
import com.xlx.speech.voicereadsdk.entrance.VoiceAdLoadListener;
import com.yj.zbsdk.SDKManager;

import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.base.UpGameApp;

public class PlayGameUtil {

    /**
     * The constructor only writes the current OAID to the error log between separator lines and
     * initializes no SDK.
     */
    public PlayGameUtil() {
        LogUtils.e("-----------------");
        LogUtils.e(TAPPCont.oaid);
        LogUtils.e("-----------------");
    }

    public void redGameInit(String appId, String appSecret) {
        LogUtils.e("---------------1");
        VoiceConfig voiceConfig = new VoiceConfig.Builder()
                .appId(appId)
                .appSecret(appSecret)
                .debug(false)
                .build();
        //初始化
        SpeechVoiceSdk.init(UpGameApp.mApplication, voiceConfig);
        //加载广告
        String unionUserId = TAPPCont.userId + "a" + TAPPCont.appId;
        // The combined id follows the form used throughout the class: user "42" in app "7" becomes
        // "42a7". The app secret is also passed as media extra, and the nickname is the raw user
        // id without the app part.
        AdSlot adslot = new AdSlot.Builder()
                .setUserId(unionUserId)
                .setMediaExtra(appSecret)
                .setResourceId("1913517609")
                .setNickname(TAPPCont.userId)
                .build();
        // Loading is asynchronous, and showing happens only inside the success callback. If the
        // manager then reports it is not ready, the method returns and the loaded ad is never
        // shown.
        SpeechVoiceSdk.getAdManger().loadVoiceAd(ActivityUtils.getTopActivity(), adslot, new VoiceAdLoadListener() {
            @Override
            public void onAdLoadSuccess(String adEcpm) {
                if (!SpeechVoiceSdk.getAdManger().isReady()) {
                    return;
                }
                //广告准备就绪，开始展示
                SpeechVoiceSdk.getAdManger().showVoiceAd(ActivityUtils.getTopActivity(), new VoiceAdListener() {
                    @Override
                    public void onAdShow() {
                        //广告展示成功
                    }

                    // Only error code 2001 produces a toast for the user; every other show error
                    // is ignored.
                    @Override
                    public void onAdError(int code) {
                        //广告展示失败
                        if (code == 2001) {
                            Toast.makeText(ActivityUtils.getTopActivity(), "网络异常，请检查网络连接", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭
                    }

                    @Override
                    public void onRewardVerify(String requestId, String tagId, String rewardAmount) {
                        //获得奖励
                    }
                });
            }

            @Override
            public void onAdLoadError(int code, String message) {
                // Load failures show the SDK's message followed by its code in brackets, so
                // message "timeout" with code 500 appears as "timeout(500)".
                ToastUtil.showToast(ActivityUtils.getTopActivity(),
                        String.format("%s(%d)", message, code));
            }
        });
    }

    public void xwStart(String appId, String appKey) {
        //初始化
        XWAdSdk.init(appId, appKey);
        //关闭日志
        XWAdSdk.showLOG(false);
        //跳转广告列表
        String unionUserId = TAPPCont.userId + "a" + TAPPCont.appId;
        // The page config carries the combined user id and the shared OAID in both OAID fields.
        // pageType 0 selects the list style, as the inline note says.
        XWADPage.jumpToAD(new XWADPageConfig.Builder(unionUserId)//获取userID
                .pageType(0)//配置列表样式
                .msaOAID("")//设置msaoid
                .msaOAID(TAPPCont.oaid).cnOAID(TAPPCont.oaid)//设置oaid
                .build());
    }

    /**
     * TJSDK receives the combined user id at init and the OAID only at show, so init must run
     * before show.
     */
    public void tjStart(String appId, String appKey) {
        TJSDK.init(appId, appKey, TAPPCont.userId + "a" + TAPPCont.appId);
        Activity topActivity = ActivityUtils.getTopActivity();
        TJSDK.show(topActivity, TAPPCont.oaid);
    }

    /**
     * Initialized with the application from the SDK's Utils helper rather than the top activity.
     * Only the page opening uses the top activity.
     */
    public void jhlStart(String appId, String appKey) {
        JhlAdSdk.init(Utils.getApplication(), appId, appKey);
        JhlAdSdk.showLOG(false);
        //跳转广告列表
        String unionUserId = TAPPCont.userId + "a" + TAPPCont.appId;
        JhlAdvertPage.jumpToAD(new JhlPageConfig.Builder(unionUserId)//获取userID
                .pageType(0)//配置列表样式
                .actionBarBgColor("#FA6B24")
                .actionBarTitle("巨好量试玩")
                .actionBarTitleColor("#FFFFFF")
                .msaOAID(TAPPCont.oaid).cnOAID(TAPPCont.oaid)//设置oaid
                .build());
    }

    public void mgjStart(String appId, String appSecret) {
        // Permissions are requested before the SDK starts. If startSdk throws MokuException, the
        // exception message is appended to a toast that asks the user to grant access and enter
        // again.
        MokuHelper.requestPermissions(ActivityUtils.getTopActivity());
        //构建配置参数
        MokuOptions mokuOptions = new MokuOptions();
        mokuOptions.putString("userId", TAPPCont.userId + "a" + TAPPCont.appId);
        mokuOptions.putString("appId", appId);
        mokuOptions.putString("appSecret", appSecret);
        mokuOptions.putString("oaid", TAPPCont.oaid);
        // Besides the OAID, the device IMEI read through PhoneUtils is passed in the options.
        mokuOptions.putString("imei", PhoneUtils.getIMEI());
        mokuOptions.putInteger("cutInType", 0);
        try {
            MokuHelper.startSdk(ActivityUtils.getTopActivity(), mokuOptions);
        } catch (MokuException e) {
            ToastUtil.showToast(Utils.getApplication(), "启动失败，请授权后重新进入" + e.getMessage());
        }
    }

    /**
     * Same order as tjStart: init takes the combined user id, then show takes the top activity and
     * the OAID.
     */
    public void xswStart(String appId, String appSecret) {
        XSSDK.init(appId, appSecret, TAPPCont.userId + "a" + TAPPCont.appId);
        Activity topActivity = ActivityUtils.getTopActivity();
        XSSDK.show(topActivity, TAPPCont.oaid);
    }

    public void yyzStart(String appKey, String appSecret) {
        String unionUserId = TAPPCont.userId + "a" + TAPPCont.appId;
        // The task page opens only after init reports success; a failure is shown as a toast.
        AdManager.getInstance(Utils.getApplication()).init(Utils.getApplication(), appKey, unionUserId, appSecret, TAPPCont.oaid, "", new CommonCallBack() {
            @Override
            public void onSuccess(String msg) {
                AdManager.getInstance(Utils.getApplication()).openH5Task(ActivityUtils.getTopActivity(), 1);
            }

            @Override
            public void onFailure(String error) {
                Toast.makeText(ActivityUtils.getTopActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * install() must complete before SDKManager.get() is used on the next statement, and the
     * floating window is switched on here.
     */
    public void bangbangTuanStart(String appKey, String appSecret) {
        SDKManager.builder(ActivityUtils.getTopActivity().getApplication())
                .setAppId(appKey) //appId
                .setAppKey(appSecret) //appKey
                .setAppTitle("帮帮团") //应用名称
                .floatingWindow(true) //开启浮窗
                .install(); //初始化
        // Starts the installed SDK with the combined user id and the OAID.
        SDKManager.get().startSDk(TAPPCont.userId + "a" + TAPPCont.appId, TAPPCont.oaid);
    }

    /**
     * init returns the same instance, so start is chained directly on it and runs only after init
     * has received the user id, OAID and secret.
     */
    public void aiBianXianStart(String appKey, String appSecret, int type) {
        IBXSdk.getInstance()
                .init(Utils.getApplication(), appKey, TAPPCont.userId + "a" + TAPPCont.appId,
                        TAPPCont.oaid, appSecret)
                .start(ActivityUtils.getTopActivity());
    }

    /**
     * Sale id, key and user id are set on the shared singleton before openTask, so the task page
     * opened next uses them.
     */
    public void zqlStart(String appKey, String appSecret) {
        ZQLUIManager.getInstance()
                .setSaleId(appKey)
                .setKey(appSecret)
                .setcUid(TAPPCont.userId + "a" + TAPPCont.appId);

        ZQLUIManager.getInstance().openTask(ActivityUtils.getTopActivity());
    }

    public void duoliangStart(String appKey, String appSecret) {
        String unionUserId = TAPPCont.userId + "a" + TAPPCont.appId;
        // Init receives an empty string as its last argument, and the ad list is opened right
        // after it with type 0.
        DyAdApi.getDyAdApi().init(ActivityUtils.getTopActivity(), appKey, appSecret, "");
        DyAdApi.getDyAdApi().jumpAdList(ActivityUtils.getTopActivity(), unionUserId, 0);
    }

    public void xzbStart(String appKey, String appSecret) {
        String unionUserId = TAPPCont.userId + "a" + TAPPCont.appId;
        Activity topActivity = ActivityUtils.getTopActivity();
        // This is the only SDK that also receives the user's display name and avatar from
        // TAPPCont, and debug mode is switched on in its config.
        XZBSdk.getInstance().init(topActivity, new XZBConfig.Builder()
                .setDebug(true)
                .setMediaId(appKey)
                .setAppKey(appSecret)
                .setMediaUserId(unionUserId)
                .setOaid(TAPPCont.oaid)
                .setMediaUserNickName(TAPPCont.name)
                .setMediaUserHeadImageUrl(TAPPCont.avatar)
                .build());
        // When permission is missing, this call only requests it and does not open the home page.
        // The user must trigger xzbStart again after granting it.
        if (XZBSdk.getInstance().checkPermission()) {
            XZBSdk.getInstance().openHomePage(topActivity);
        } else {
            XZBSdk.getInstance().requestPermission(topActivity);
        }
    }

    /**
     * Needs no separate init step: the launch call takes key, secret, combined user id and OAID
     * directly.
     */
    public void xiangWanStart(String appKey, String appSecret) {
        String unionUserId = TAPPCont.userId + "a" + TAPPCont.appId;
        Activity topActivity = ActivityUtils.getTopActivity();
        WallActivity.launch(topActivity, appKey, appSecret, unionUserId, TAPPCont.oaid);
    }

}
