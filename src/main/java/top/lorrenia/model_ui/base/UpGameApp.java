/*
 * Sets up global context and libraries at startup and stores configuration sent by the server.
 * onCreate publishes the instance through mApplication, records the privacy page URL, starts XUI
 * and reads the install channel into TAPPCont. initAppInfo saves the configuration into SPUtils
 * and copies parts of it into TAPPCont and ToponConf. initBugly, initAliSafe and initAd then read
 * those saved values and mApplication, so they need onCreate to have run and the configuration to
 * be stored. getAliSafeToken waits, fetches a device token off the main thread and passes it to
 * AppPresenter for a safety check.
 */
package top.lorrenia.model_ui.base;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.model_toponad.ToponConf;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInitCallback;
import com.kwad.sdk.api.SdkConfig;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.crashreport.CrashReport;
import com.xuexiang.xui.XUI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityToken;

import top.lorrenia.model_ui.presenter.AppPresenter;
import top.lorrenia.privacy.PrivacyInit;

public class UpGameApp extends Application {

    /**
     * Set in onCreate and used as the context by the static init methods, and it stays null before
     * that.
     */
    public static Application mApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so code that needs classes outside the
        // main dex can load them.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        SPUtils.getInstance().put("webYinShiUrl","https://privacy.example/commonprivacy.html");
        PrivacyInit.webYinShiUrl = SPUtils.getInstance().getString("webYinShiUrl","https://privacy.example/commonprivacy.html");
        XUI.init(this);
        LogUtils.e(TAPPCont.isLogin()+"----------------");
        // Reads the channel recorded in the installed APK.
        TAPPCont.channel = WalleChannelReader.getChannel(this);
    }

    //初始化信息
    public static void initAppInfo(JSONObject data){
        // Expects the account fields at the top level of data and an extraStr object holding the
        // ad, share and text settings. Most values are saved in SPUtils under the same key they
        // have in the JSON.
        SPUtils.getInstance().put("appId",data.getStr("appId"));
        SPUtils.getInstance().put("aliSafeAppKey",data.getStr("aliSafeAppKey"));
        SPUtils.getInstance().put("serverSecret",data.getStr("serverSecret"));
        SPUtils.getInstance().put("wxKey",data.getStr("wxKey"));
        SPUtils.getInstance().put("clickAdCheckRate",data.getStr("clickAdCheckRate"));
        SPUtils.getInstance().put("showShiwanId",data.getStr("showShiwanId"));
        SPUtils.getInstance().put("maxSpeciesCoin",data.getStr("maxSpeciesCoin"));
        // extraStr is used without a check, so data must contain it.
        JSONObject extraStr = data.getJSONObject("extraStr");
        SPUtils.getInstance().put("webYinShiUrl","https://privacy.example/commonprivacy.html");
        PrivacyInit.webYinShiUrl = extraStr.getStr("webYinShiUrl","https://privacy.example/commonprivacy.html");

        SPUtils.getInstance().put("shareUrl",extraStr.getStr("shareUrl"));

        SPUtils.getInstance().put("buglyId",extraStr.getStr("buglyId"));

        SPUtils.getInstance().put("toponAppId",extraStr.getStr("toponAppId"));
        SPUtils.getInstance().put("toponAppKey",extraStr.getStr("toponAppKey"));
        SPUtils.getInstance().put("toponJiLi",extraStr.getStr("toponJiLi"));
        SPUtils.getInstance().put("toponChaPing",extraStr.getStr("toponChaPing"));

        SPUtils.getInstance().put("toponBanner",extraStr.getStr("toponBanner"));

        SPUtils.getInstance().put("toponKaiPing",extraStr.getStr("toponKaiPing"));
        SPUtils.getInstance().put("toponXinxiLiu",extraStr.getStr("toponXinxiLiu"));

        // The same Topon values also go into ToponConf's static fields, next to the copies kept in
        // SPUtils.
        ToponConf.toponXinxiLiu = extraStr.getStr("toponXinxiLiu");
        ToponConf.toponKaiPing = extraStr.getStr("toponKaiPing");
        ToponConf.toponJiLi = extraStr.getStr("toponJiLi");
        ToponConf.toponBanner = extraStr.getStr("toponBanner");
        ToponConf.toponChaPing = extraStr.getStr("toponChaPing");
        ToponConf.toponAppId = extraStr.getStr("toponAppId");
        ToponConf.toponAppKey = extraStr.getStr("toponAppKey");

        SPUtils.getInstance().put("groMoreAppId",extraStr.getStr("groMoreAppId"));
        SPUtils.getInstance().put("groMoreKaiPing",extraStr.getStr("groMoreKaiPing"));
        SPUtils.getInstance().put("groMoreBanner",extraStr.getStr("groMoreBanner"));
        SPUtils.getInstance().put("groMoreJiLi",extraStr.getStr("groMoreJiLi"));
        SPUtils.getInstance().put("groMoreChaPing",extraStr.getStr("groMoreChaPing"));

        SPUtils.getInstance().put("shareQQ",extraStr.getStr("shareQQ"));
        SPUtils.getInstance().put("shareWx",extraStr.getStr("shareWx"));
        SPUtils.getInstance().put("sharePic",extraStr.getStr("sharePic"));
        SPUtils.getInstance().put("qqKey",extraStr.getStr("qqKey"));
        SPUtils.getInstance().put("applyInfo",extraStr.getStr("applyInfo"));
        SPUtils.getInstance().put("chatRunText",extraStr.getStr("chatRunText"));
        SPUtils.getInstance().put("mainRunText",extraStr.getStr("mainRunText"));

        SPUtils.getInstance().put("openOther",extraStr.getStr("openOther"));

        // Reloads TAPPCont from the saved preferences, so later HttpUtil headers carry the new
        // appId. userId and token are only re-read, because this method does not write them, and
        // appId has no "110" default here.
        TAPPCont.userId =  SPUtils.getInstance().getString("userId");
        TAPPCont.token =  SPUtils.getInstance().getString("token");
        TAPPCont.appId =  SPUtils.getInstance().getString("appId");
        TAPPCont.wxKey =  SPUtils.getInstance().getString("wxKey");
        TAPPCont.aliSafeAppKey =  SPUtils.getInstance().getString("aliSafeAppKey");

        SPUtils.getInstance().put("gdJiLi",extraStr.getStr("gdJiLi"));
        SPUtils.getInstance().put("signJiLi",extraStr.getStr("signJiLi"));
        SPUtils.getInstance().put("whatLook",extraStr.getStr("whatLook"));
        SPUtils.getInstance().put("whatLookCoin",extraStr.getStr("whatLookCoin"));
        String whatLookTime  = extraStr.getStr("whatLookTime");
        // A blank or missing whatLookTime is stored as "30".
        whatLookTime = StrUtil.isBlank(whatLookTime)?"30":whatLookTime;
        SPUtils.getInstance().put("whatLookTime",whatLookTime);

    }
    public static  void initBugly(){
        String buglyId = SPUtils.getInstance().getString("buglyId");
        // Uses the buglyId saved by initAppInfo, and false turns off the library's debug mode.
        CrashReport.initCrashReport(mApplication, buglyId, false);
    }

    public static void initAliSafe(){
        // Uses TAPPCont.aliSafeAppKey as refreshed by initAppInfo, then schedules the token check
        // 2500 ms later with an empty listener.
        SecurityDevice.getInstance().initWithOptions(mApplication,TAPPCont.aliSafeAppKey,null,null);
        //安全验证
        getAliSafeToken(2500,()->{
        });
    }
    public static  void initAd(){
        // KsAdSDK is set up and started only inside the ADUtils init callback.
        new ADUtils().init(mApplication, b -> {
            KsAdSDK.init(mApplication, new SdkConfig.Builder()
                    .appId("YOUR_KS_APP_ID")
                    .showNotification(true) // 是否在通知栏显示下载进度条
                    .debug(true) // 是否开启调试模式
                    .setStartCallback(new KsInitCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtils.e("+++++++++++++++++++++");
                        }
                        @Override
                        public void onFail(int code, String msg) {
                            LogUtils.e("+++++++++++++++++++++1");
                        }
                    })
                    .build());
            KsAdSDK.start();
        });
    }

    /**
     * 安全检验 -token
     */
    public static void getAliSafeToken(int time, AppPresenter.CheckInterface listener){
        // timer emits once after time milliseconds, and the map step runs on the io scheduler, so
        // getDeviceToken is called off the main thread.
        Observable.timer(time, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .map(
                        s -> {
                            SecurityToken secToken = SecurityDevice.getInstance().getDeviceToken();
                            if(secToken != null) {
                                // Only code 10000 gives the token, while any other code or a null
                                // result falls through to an empty string.
                                if(10000 == secToken.code) {
                                    Log.d("AliyunDevice", "token: " + secToken.token );
                                    return secToken.token;
                                } else
                                    Log.e("AliyunDevice", "getDeviceToken error, code: " + secToken.code );
                            } else {
                                Log.e("AliyunDevice", "getDeviceToken is null." );
                                ToastUtils.showLong("安全校验失败Token为空");
                            }
                            return "";
                        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s->{
                    // Runs on the main thread and passes either the token or the empty string to
                    // safeCheck, with the caller's listener bound.
                    new AppPresenter()
                            .bindCheckListener(listener)
                            .safeCheck(s);
                });

    }
}
