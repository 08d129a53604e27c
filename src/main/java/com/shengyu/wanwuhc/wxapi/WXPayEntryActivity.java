/*
 * WeChat starts the activity with its payment callback intent; onCreate passes it to the WeChat
 * API, which calls onResp.
 */
package com.shengyu.wanwuhc.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import top.lorrenia.model_ui.base.TAPPCont;

/**
 * WeChat's pay answer: posts WxPayEvent and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public static class WxPayEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, TAPPCont.wxKey, false).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The event carries nothing from resp, so errCode is not passed on; every response,
        // successful or not, posts it and finishes.
        EventBus.getDefault().post(new WxPayEvent());
        finish();
    }
}
