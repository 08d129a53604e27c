/*
 * WeChat starts the activity with its callback intent; onCreate passes it to the WeChat API, which
 * calls back onReq or onResp. onResp checks for a usable auth answer, then sends the code through
 * AppPresenter.wxLogin. The success callback writes token and userId into both the static TAPPCont
 * fields and SPUtils, the same pair SettingActivity empties on logout, and closes the login
 * screen; every other path finishes with no stored login.
 */
package com.shengyu.wanwuhc.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import top.lorrenia.caitigame.WxLoginActivity;
import top.lorrenia.model_multui.activity.LoginByCode;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.presenter.AppPresenter;

/**
 * WeChat's login answer: the auth code logs in through /api/upUser/wxLogin, the token and userId
 * are kept, and LoginEvent is posted from the main thread.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TAPPCont.wxKey names the registered WeChat app; handleIntent reads the intent and
        // dispatches to this handler.
        WXAPIFactory.createWXAPI(this, TAPPCont.wxKey, false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Anything but an auth response, a non-OK errCode such as a cancel or denial, or a blank
        // code finishes at once without a network call.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK
                || StrUtil.isBlank(((SendAuth.Resp) resp).code)) {
            finish();
            return;
        }
        // The activity stays open until one of the two callbacks finishes it.
        new AppPresenter().wxLogin(((SendAuth.Resp) resp).code, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                TAPPCont.token = body.getStr("token");
                TAPPCont.userId = body.getStr("userId");
                // Persisted as well, so the login is still there when the app starts again.
                SPUtils.getInstance().put("token", TAPPCont.token);
                SPUtils.getInstance().put("userId", TAPPCont.userId);
                EventBus.getDefault().post(new LoginByCode.LoginEvent());
                // Also closes any open WxLoginActivity, which is separate from this activity.
                ActivityUtils.finishActivity(WxLoginActivity.class);
                finish();
            }

            @Override
            public void onError(String error) {
                // The error text is shown as is, then the activity finishes.
                ToastUtils.showShort(error);
                finish();
            }
        });
    }
}
