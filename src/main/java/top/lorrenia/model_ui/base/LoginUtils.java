/*
 * Starts WeChat login: it builds the API with the top activity and the key, registers the app, and
 * sends an auth request only if WeChat is installed.
 */
package top.lorrenia.model_ui.base;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends WeChat's auth request; the answer arrives in com.shengyu.wanwuhc.wxapi.WXEntryActivity.
 */
public class LoginUtils {

    public void toWxLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), TAPPCont.wxKey, true);
        api.registerApp(TAPPCont.wxKey);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您手机尚未安装微信，请安装后再试");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // Asks the WeChat SDK for the user-info scope.
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }
}
