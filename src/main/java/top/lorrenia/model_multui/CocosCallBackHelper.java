/*
 * getUserInfo fetches the profile only for a logged-in user and copies three fields into static
 * TAPPCont fields, where other code reads them; onStart does nothing.
 */
package top.lorrenia.model_multui;

import cn.hutool.json.JSONObject;

import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.presenter.AppPresenter;

/**
 * Bridge of the Cocos game (no engine here): keeps the user's name, avatar and coins in TAPPCont.
 */
public class CocosCallBackHelper {

    public static void onStart() {
    }

    public static void getUserInfo() {
        // Without a login no request is sent and the previous values stay.
        if (!TAPPCont.isLogin()) return;
        new AppPresenter().getUserInfo(new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                // Missing keys give empty text, and missing coins "0", so readers see a string
                // rather than null.
                TAPPCont.name = body.getStr("nickName", "");
                TAPPCont.avatar = body.getStr("avatar", "");
                TAPPCont.totalCoin = body.getStr("userCoin", "0");
            }
        });
    }
}
