/*
 * Groups the goods, area, address, order and payment requests as one-line wrappers. Each method
 * fills a parameter map, builds a new HttpUtil for a fixed server path, and hands the map and
 * callback to res, which returns the reply to the caller. The class keeps no state, so methods can
 * be called in any order and on any instance. Methods that take a HashMap pass the caller's map
 * through unchanged, so the caller chooses its keys. The other methods build their own map, which
 * stays empty when the method takes no arguments.
 */
package top.lorrenia.model_multui.presenter;

import java.util.HashMap;

import top.lorrenia.model_ui.base.HttpUtil;

public class AreaPresenter {


    /**
     * Sends an empty map, so the request carries no client-side filter.
     */
    public void getAreaList(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        new HttpUtil().reqGet("/api/run/areaList").res(createMap, httpCallBack);
    }

    /**
     * The goods id is sent under "spuId", while getGoodsOrderInfo below sends its id under
     * "orderId"; each key must match its path.
     */
    public void getGoodsInfo(String id, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("spuId", id);
        new HttpUtil().reqGet("/api/run/getGoodsInfo").res(createMap, httpCallBack);
    }

    public void getGoodsOrderInfo(String id, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("orderId", id);
        new HttpUtil().reqGet("/api/run/getGoodsOrderInfo").res(createMap, httpCallBack);
    }

    /**
     * Asks for banners tagged "首页". bannerList2 calls the same path with "生活", and that tag value
     * is the only difference between them.
     */
    public void bannerList(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("extraStr", "首页");
        new HttpUtil().reqGet("/api/run/bannerList").res(createMap, httpCallBack);
    }

    /**
     * With no category the map stays empty. The overload below adds cateId on the same path.
     */
    public void getGoodsList(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        new HttpUtil().reqGet("/api/run/getGoodsList").res(createMap, httpCallBack);
    }

    public void getGoodsList(String cateId, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("cateId", cateId);
        new HttpUtil().reqGet("/api/run/getGoodsList").res(createMap, httpCallBack);
    }

    public void bannerList2(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("extraStr", "生活");
        new HttpUtil().reqGet("/api/run/bannerList").res(createMap, httpCallBack);
    }

    /**
     * The caller's map is posted as the only parameters, so the caller supplies every key this
     * path needs.
     */
    public void createPayInfo(HashMap<String, Object> hashMap, HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqPost("/api/pay/createPayInfo").res(hashMap, httpCallBack);
    }
    public void createOrder(HashMap<String, Object> hashMap, HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqPost("/api/run/createOrder").res(hashMap, httpCallBack);
    }
    /**
     * Like createOrder above, this posts the caller's map unchanged to its own path.
     */
    public void toGetCoin(HashMap<String, Object> hashMap, HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqPost("/api/run/toGetCoin").res(hashMap, httpCallBack);
    }

    /**
     * wxPay and aliPay each post only the payId, to separate paths, and differ in nothing else.
     */
    public void wxPay(String payId, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("payId", payId);
        new HttpUtil().reqPost("/api/pay/wxPay").res(createMap, httpCallBack);
    }
    public void aliPay(String payId, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("payId", payId);
        new HttpUtil().reqPost("/api/pay/aliPay").res(createMap, httpCallBack);
    }

    public void addressInfo(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        new HttpUtil().reqGet("/api/run/addressInfo").res(createMap, httpCallBack);
    }
    /**
     * Address changes and addressList use the upApps paths, while addressInfo reads from the run
     * path.
     */
    public void deleteAddress(HashMap<String, Object> hashMap, HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqPost("/api/upApps/deleteAddress").res(hashMap, httpCallBack);
    }
    public void createUpdateAddress(HashMap<String, Object> hashMap, HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqPost("/api/upApps/createUpdateAddress").res(hashMap, httpCallBack);
    }

    public void addressList(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        new HttpUtil().reqGet("/api/upApps/addressList").res(createMap, httpCallBack);
    }

    public void kuaiDiList(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        new HttpUtil().reqGet("/api/upApps/kuaiDiList").res(createMap, httpCallBack);
    }

    /**
     * Takes no arguments and sends an empty map, like userRunGetInfo and getRunUserInfo below.
     */
    public void getUserArea(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        new HttpUtil().reqGet("/api/run/getUserArea").res(createMap, httpCallBack);
    }
    public void getOrderInfo(String orderId, HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("orderId", orderId);
        new HttpUtil().reqGet("/api/run/getOrderInfo").res(createMap, httpCallBack);
    }
    public void userRunGetInfo(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        new HttpUtil().reqGet("/api/run/userRunGetInfo").res(createMap, httpCallBack);
    }
    /**
     * Unlike the other reads, this GET takes all its parameters from the caller's map.
     */
    public void getAreaInfo(HashMap<String, Object> hashMap, HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqGet("/api/run/getAreaInfo").res(hashMap, httpCallBack);
    }
    public void getRunUserInfo(HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        new HttpUtil().reqGet("/api/run/getRunUserInfo").res(createMap, httpCallBack);
    }
    /**
     * bindUserArea, pushOrderKd and pushOrderWm each post the caller's map unchanged and differ
     * only in their paths.
     */
    public void bindUserArea(HashMap<String, Object> hashMap, HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqPost("/api/run/bindUserArea").res(hashMap, httpCallBack);
    }
    public void pushOrderKd(HashMap<String, Object> hashMap, HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqPost("/api/run/pushOrderKd").res(hashMap, httpCallBack);
    }
    public void pushOrderWm(HashMap<String, Object> hashMap, HttpUtil.HttpCallBackImpl httpCallBack) {
        new HttpUtil().reqPost("/api/run/pushOrderWm").res(hashMap, httpCallBack);
    }
}
