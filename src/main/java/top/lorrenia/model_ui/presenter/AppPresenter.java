/*
 * Wraps the app's server endpoints. Nearly every method packs its arguments into a fresh HashMap
 * and sends one GET or POST through a new HttpUtil, handing the response to the caller's callback.
 * A few methods handle the response themselves: updateApk feeds the update dialog, and bindInv and
 * getRealMoneyGroMore show tip dialogs. safeCheck reports success through the CheckInterface
 * listener set by bindCheckListener, which is the only state the class keeps. Apart from
 * getRealMoneyGroMore, which waits for a safety token before posting, each request is sent at
 * once, and callers decide the order.
 */
package top.lorrenia.model_ui.presenter;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.xuexiang.xupdate.easy.EasyUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;

import java.util.HashMap;

import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.TAPPCont;
import top.lorrenia.model_ui.base.UpGameApp;
import top.lorrenia.model_ui.dialog.DialogError;
import top.lorrenia.model_ui.dialog.DialogTipXinxi;
import top.lorrenia.model_upsafe.SafeApp;

public class AppPresenter {


    /**
     * Posts the given auth_code unchanged and passes the whole response to the caller's callback.
     */
    public void zfbBind(String auth_code, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("auth_code", auth_code);
        new HttpUtil().reqPost("/api/pay/zfbBind").res(params, httpCallBack);
    }

    public void updateApk() {
        HashMap<String, Object> params = new HashMap<>();
        // The appId is sent twice, once in the URL path and once as a query parameter.
        params.put("appId", TAPPCont.appId);
        new HttpUtil().reqGet("/api/upApps/updateApkV2/" + TAPPCont.appId).res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                UpdateEntity updateEntity = new UpdateEntity();
                updateEntity.setUpdateContent(body.getStr("UpdateContent"));
                updateEntity.setHasUpdate(body.getBool("HasUpdate"));
                updateEntity.setDownloadUrl(body.getStr("DownloadUrl"));
                updateEntity.setVersionName(body.getStr("VersionName"));
                updateEntity.setForce(body.getBool("Force"));
                // Only the server's VersionCode decides whether the dialog appears; the other
                // fields just fill it in. For example, installed 12 and server 13 opens the update
                // check, while 13 against 13 does nothing even if HasUpdate is true.
                Integer vercode = body.getInt("VersionCode");
                if (AppUtils.getAppVersionCode() < vercode) {
                    updateEntity.setVersionCode(vercode);
                    // The dialog attaches to whichever activity is on top when the response
                    // arrives, not when the request was made.
                    EasyUpdate.checkUpdate(ActivityUtils.getTopActivity(), updateEntity);
                }
            }
        });
    }

    public void appUiList(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upApps/appUiList").res(params, httpCallBack);
    }

    public void perkList(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upApps/perkList").res(params, httpCallBack);
    }

    /**
     * Paged lists here always ask for 20 rows; page 2 sends pageNum 2 with pageSize 20.
     * applyPerkList, billListV2 and applyListV2 follow the same pattern.
     */
    public void userPerkLogList(Integer page, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("pageNum", page);
        new HttpUtil().reqGet("/api/pay/userPerkLogList").res(params, httpCallBack);
    }

    public void getUserPerkInfo(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/pay/getUserPerkInfo").res(params, httpCallBack);
    }

    public void applyPerkList(Integer page, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("pageNum", page);
        new HttpUtil().reqGet("/api/pay/applyPerkList").res(params, httpCallBack);
    }

    public void getUserInfo(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upUser/userInfo").res(params, httpCallBack);
    }

    public void upAgentInfo(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/pay/upAgentInfo").res(params, httpCallBack);
    }

    public void billListV2(Integer page, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("pageNum", page);
        new HttpUtil().reqGet("/api/pay/billListV2").res(params, httpCallBack);
    }

    public void applyListV2(Integer page, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", 20);
        params.put("pageNum", page);
        new HttpUtil().reqGet("/api/pay/applyListV2").res(params, httpCallBack);
    }

    public void selectUserCoinNowWeekTotal(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/pay/selectUserCoinNowWeekTotal").res(params, httpCallBack);
    }

    /**
     * Unlike most methods here, this one and the next few accept the plain HttpCallBack interface
     * rather than an HttpCallBackImpl.
     */
    public void getNextCoin(HttpUtil.HttpCallBack httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/pay/getNextCoin").res(params, httpCallBack);
    }

    public void getWillCoin(HttpUtil.HttpCallBack httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/pay/getWillCoin").res(params, httpCallBack);
    }

    public void postUserTransId(String transId, HttpUtil.HttpCallBack httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("transId", transId);
        new HttpUtil().reqPost("/api/pay/postUserTransId").res(params, httpCallBack);
    }

    /**
     * Sent without a caller callback: success adds nothing beyond the base handler, and failures
     * are left to the base implementation.
     */
    public void postUserEcpm(String ecpm) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ecpm", ecpm);
        new HttpUtil().reqPost("/api/pay/postUserEcpm").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);

            }
        });
    }

    public void authHhBf(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upUser/authHhBf").res(params, httpCallBack);
    }

    public void eqbApproveCheck(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upUser/eqbApproveCheck").res(params, httpCallBack);
    }

    /**
     * The caller builds the whole parameter map, which is sent as given.
     */
    public void eqbApprove(HashMap<String, Object> params, HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqGet("/api/upUser/eqbApprove").res(params, httpCallBack);
    }


    public void authHhBfV2(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upUser/authHhBfV2").res(params, httpCallBack);
    }

    public void appListInfo(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upApps/appListInfo").res(params, httpCallBack);
    }

    /**
     * The outcome is shown on the top activity: a fixed message on success, or the server's error
     * text on failure.
     */
    public void bindInv(String id) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("invId", id);
        new HttpUtil().reqPost("/api/upUser/bindInvId").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                new DialogTipXinxi(ActivityUtils.getTopActivity()).bindErr("绑定成功").show();
            }

            @Override
            public void onError(String error) {
                new DialogTipXinxi(ActivityUtils.getTopActivity()).bindErr(error).show();
            }
        });
    }

    public void safeCheck(String token) {

        // Prefers the OAID whenever it is non-blank and otherwise falls back to the library's
        // unique device id; a blank oaid sends the DeviceUtils value.
        String deviceId = DeviceUtils.getUniqueDeviceId();
        if (StrUtil.isNotBlank(TAPPCont.oaid)) {
            deviceId = TAPPCont.oaid;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("deviceToken", token);
        params.put("deviceId", deviceId);

        new HttpUtil().reqGet("/api/upApps/safeCheck").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                super.onSuccessBody(body);
                // bindCheckListener must run before the response arrives, or success passes
                // silently. A failure always shows DialogError on the top activity.
                if (listener != null) {
                    listener.checkOk();
                }
            }

            @Override
            public void onError(String error) {
                super.onError(error);
                new DialogError(ActivityUtils.getTopActivity()).bindErr(error).show();
            }
        });
    }

    public void bindUserWx(String wxkey, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userwx", wxkey);
        new HttpUtil().reqPost("/api/upUser/bindUserWx").res(params, httpCallBack);
    }

    /**
     * Builds the parameters first, including a deviceToken derived from transId by
     * SafeApp.checkSimple. It then defers the POST until UpGameApp.getAliSafeToken runs its
     * callback, and the lambda sends the map it captured.
     */
    public void getRealMoneyGroMore(String adSource, String transId, String ecpm, RealMoneyListener listener) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("transId", transId);
        params.put("adSource", adSource);
        params.put("ecpm", ecpm);
        params.put("deviceToken", SafeApp.checkSimple(transId));
        UpGameApp.getAliSafeToken(1, () -> {
            new HttpUtil().reqPost("/api/pay/toSignAd").res(params, new HttpUtil.HttpCallBackImpl() {
                @Override
                public void onSuccessBody(JSONObject body) {
                    String coin = body.getStr("coin");
                    String meTotalCoin = body.getStr("meTotalCoin");
                    // listener is called without a null check, so callers must pass a
                    // RealMoneyListener.
                    listener.onRealMoneyTotal(coin, meTotalCoin);
                }

                @Override
                public void onError(String error) {
                    new DialogTipXinxi(ActivityUtils.getTopActivity()).bindErr(error).show();

                }
            });
        });


    }

    public void initSafeCheck(HttpUtil.HttpCallBack httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        // Posts an empty parameter map; the caller receives whatever the token endpoint returns.
        new HttpUtil().reqPost("/api/upSafe/tokenSign").res(params, httpCallBack);

    }

    public void wxLogin(String code, HttpUtil.HttpCallBack httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", code);
        new HttpUtil().reqPost("/api/upUser/wxLogin").res(params, httpCallBack);
    }

    public interface CheckInterface {
        void checkOk();
    }

    /**
     * Public and shared by every request this instance makes; only safeCheck reads it.
     */
    public CheckInterface listener;

    public AppPresenter bindCheckListener(CheckInterface listener) {
        this.listener = listener;
        return this;
    }


    public void getNoticeSystem(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upApps/noticeSystem").res(params, httpCallBack);
    }

    public void appInfo(HttpUtil.HttpCallBack httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        // Identifies the app to the server by its installed package name.
        params.put("packageName", AppUtils.getAppPackageName());

        new HttpUtil().reqGet("/api/upApps/appInfo").res(params, httpCallBack);
    }


    public interface RealMoneyListener {
        /**
         * Receives coin and meTotalCoin exactly as the strings read from the response body.
         */
        void onRealMoneyTotal(String coin, String meTotalCoin);
    }

}
