/*
 * Runs the splash screen once PrivacyInit calls back. Unless the "yinshi" preference is already
 * "1", it asks for consent to the ad SDK's data collection; accepting stores "1" and starts the
 * app, and declining finishes every activity. Starting the app initializes ads, shows a splash ad
 * that leads on to MainTabActivity, and fetches the app info that sets up Bugly and AliSafe. In
 * the same callback, it registers the device identifier, records the IMEI and requests the OAID
 * asynchronously into TAPPCont.
 */
package top.lorrenia.caitigame;

import android.widget.FrameLayout;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.duoyou.oaid.api.DeviceID;
import com.duoyou.oaid.api.DeviceIdentifier;
import com.duoyou.oaid.api.IGetter;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.ADUtils;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.base.UpGameApp;
import top.lorrenia.model_ui.presenter.AppPresenter;
import top.lorrenia.privacy.PrivacyInit;

public class SplashActivity extends BaseActivity {

    private FrameLayout mFRoot;

    @Override
    public void initData() {
        PrivacyInit privacyInit = new PrivacyInit();
        privacyInit.init(() -> {
            String yinshi = SPUtils.getInstance().getString("yinshi", "");
            // Once "1" has been stored, the dialog is skipped on later launches; MainTabActivity
            // reads the same key.
            if (!yinshi.equals("1")) {
                new MaterialDialog
                        .Builder(ActivityUtils.getTopActivity())
                        .content("第三方广告展示SDK在静默状态下或在后台运行时，存在收集通讯录、短信、通话记录、相机等信息的行为，是否接受该行为？")
                        .positiveText("是")
                        .onPositive((dialog, which) -> {
                            SPUtils.getInstance().put("yinshi", "1");
                            appStartInit();
                        })
                        .negativeText("否")
                        .onNegative((dialog, which) -> {
                            ActivityUtils.finishAllActivities();
                        })
                        .show();
            } else {
                appStartInit();
            }
            //c 注册 OAID
            DeviceIdentifier.register(this.getApplication());
            TAPPCont.imei = DeviceIdentifier.getIMEI(this);
            //c 获取 OAID
            DeviceID.getOAID(this, new IGetter() {
                @Override
                public void onOAIDGetComplete(String oaid) {
                    //oaid取得成功
                    TAPPCont.oaid = oaid;
                    ToastUtils.showShort("获取OAID/AAID成功" + oaid);
                }

                @Override
                public void onOAIDGetError(Exception error) {
                    // oaid取得失败
                    ToastUtils.showShort("获取OAID/AAID失败" + error.getMessage());
                }
            });
        });
    }

    private void appStartInit() {
        UpGameApp.initAd();
        mFRoot = findViewById(R.id.fRoot);
        // Posting defers the splash ad until the root view's message queue runs, after the view is
        // attached.
        mFRoot.post(() -> {
            new ADUtils().showSplash(mFRoot, () -> {
                // The second post moves navigation out of the ad callback into the view's queue,
                // and this activity finishes so the back key does not return to it.
                mFRoot.post(() -> {
                    ActivityUtils.startActivity(MainTabActivity.class);
                    finish();
                });
            });
        });
        AppPresenter appPresenter = new AppPresenter();
        appPresenter.appInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {

                // Bugly and AliSafe are initialized only when the app info request succeeds.
                UpGameApp.initAppInfo(body);
                UpGameApp.initBugly();
                UpGameApp.initAliSafe();

            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Turns off the system bar styling so the splash covers the whole screen.
        mImmersionBar.barEnable(false).init();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_splash;
    }
}
