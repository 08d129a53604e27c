/*
 * Stateless request wrapper: every method builds a fresh parameter map and a new HttpUtil, picks
 * GET or POST and a path, and hands the answer to the caller's callback, so calls can run in
 * parallel and in any order. Requests that send ids use POST, while reads use GET, gameList being
 * the only GET that carries a parameter.
 */
package top.lorrenia.model_ui.presenter;

import java.util.HashMap;

import top.lorrenia.model_ui.base.HttpUtil;

/**
 * Requests of the home tab, rewards, goods categories, game lists and team income.
 */
public class JpGamePresenter {

    /**
     * Posts transId unchanged; the caller gets the server's answer only through the callback.
     */
    public void toGuDingTransId(String transId, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("transId", transId);
        new HttpUtil().reqPost("/api/pay/toGuDingTransId").res(params, httpCallBack);
    }

    /**
     * Same single-transId body as toGuDingTransId, sent to a different path.
     */
    public void toSign(String transId, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("transId", transId);
        new HttpUtil().reqPost("/api/pay/toSign").res(params, httpCallBack);
    }

    public void getSignInfo(HttpUtil.HttpCallBackImpl httpCallBack) {
        // GET routes that take no arguments still pass an empty map rather than null to res.
        new HttpUtil().reqGet("/api/pay/getSignInfo").res(new HashMap<>(), httpCallBack);
    }

    public void todayGuDing(HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqGet("/api/pay/todayGuDing").res(new HashMap<>(), httpCallBack);
    }

    public void upAgentCoin(HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqGet("/api/pay/upAgentCoin").res(new HashMap<>(), httpCallBack);
    }

    public void rewardCanPlayList(HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqGet("/api/upApps/rewardCanPlayList").res(new HashMap<>(), httpCallBack);
    }

    public void gameCateList(HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqGet("/api/upApps/gameCateList").res(new HashMap<>(), httpCallBack);
    }

    /**
     * gameType goes out as a GET parameter.
     */
    public void gameList(String gameType, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameType", gameType);
        new HttpUtil().reqGet("/api/upApps/gameList").res(params, httpCallBack);
    }

    public void goodsTypeList(HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqGet("/api/run/goodsTypeList").res(new HashMap<>(), httpCallBack);
    }

    /**
     * Sends logId and openId in one POST; sendGame below uses the same logId key with ksCode
     * instead.
     */
    public void ksCode2OpenIdApp(String logId, String openId, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("openId", openId);
        new HttpUtil().reqPost("/api/upUser/ksCode2OpenIdApp").res(params, httpCallBack);
    }

    public void sendGame(String logId, String ksCode, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("ksCode", ksCode);
        new HttpUtil().reqPost("/api/upApps/sendGame").res(params, httpCallBack);
    }

    public void getUserInfo(HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqGet("/api/upUser/userInfo").res(new HashMap<>(), httpCallBack);
    }

    /**
     * Team income comes from two calls, meIncomeTeam and meIncomeAllTeam, which differ only in
     * path.
     */
    public void meIncomeTeam(HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqGet("/api/upUser/meIncomeTeam").res(new HashMap<>(), httpCallBack);
    }

    public void meIncomeAllTeam(HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqGet("/api/upUser/meIncomeAllTeam").res(new HashMap<>(), httpCallBack);
    }

    /**
     * Same route as AppPresenter.bindInv, whose dialogs tell the user the result.
     */
    public void bindInv(String code) {
        // No callback reaches the caller of this overload.
        new AppPresenter().bindInv(code);
    }

    public void bindInv(String code, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> params = new HashMap<>();
        // The server key is invId although the parameter is called code.
        params.put("invId", code);
        new HttpUtil().reqPost("/api/upUser/bindInvId").res(params, httpCallBack);
    }
}
