/*
 * Wraps the order and profile requests for the "me" screens. Each method puts its arguments into a
 * fresh map under fixed keys and sends it as a GET through a new HttpUtil, with the reply going to
 * the caller's callback. Every call goes out as GET, including those that change an order, such as
 * cancelling or finishing it. The class keeps no state between calls.
 */
package top.lorrenia.model_multui.presenter;

import java.util.HashMap;

import top.lorrenia.model_ui.base.HttpUtil;

public class MePresenter {


    /**
     * Sends an empty map; shoperInfo below does the same on its own path.
     */
    public void getRunUserInfo( HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        new HttpUtil().reqGet("/api/run/getRunUserInfo").res(createMap, httpCallBack);
    }
    public void shoperInfo( HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        new HttpUtil().reqGet("/api/run/shoperInfo").res(createMap, httpCallBack);
    }
    /**
     * The four list methods differ only in their path. Each puts the status string into the map
     * exactly as given, including an empty or null value.
     */
    public void getOrderList( String status,HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("status", status);
        new HttpUtil().reqGet("/api/run/getOrderList").res(createMap, httpCallBack);
    }
    public void goodsOrderList( String status,HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("status", status);
        new HttpUtil().reqGet("/api/run/goodsOrderList").res(createMap, httpCallBack);
    }

    public void getServerOrderList( String status,HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("status", status);
        new HttpUtil().reqGet("/api/run/getServerOrderList").res(createMap, httpCallBack);
    }
    public void getServerGoodsOrderList( String status,HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("status", status);
        new HttpUtil().reqGet("/api/run/getServerGoodsOrderList").res(createMap, httpCallBack);
    }
    /**
     * toServerThisOrder, toFinishThisOrder and toInputOrderNum key the order as "id", while
     * sellUpdateOrder3, toUpdateOrder2 and toCancelOrder use "orderId"; the key must match the
     * path.
     */
    public void toServerThisOrder( String id,HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("id", id);
        new HttpUtil().reqGet("/api/run/toServerThisOrder").res(createMap, httpCallBack);
    }

    /**
     * Sends the order id together with the given orderCode in one request.
     */
    public void sellUpdateOrder3( String orderId,String orderCode,HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("orderId", orderId);
        createMap.put("orderCode", orderCode);
        new HttpUtil().reqGet("/api/run/sellUpdateOrder3").res(createMap, httpCallBack);
    }
    public void toUpdateOrder2( String orderId,HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("orderId", orderId);
        new HttpUtil().reqGet("/api/run/toUpdateOrder2").res(createMap, httpCallBack);
    }
    public void toCancelOrder( String orderId,HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("orderId", orderId);
        new HttpUtil().reqGet("/api/run/toCancelOrder").res(createMap, httpCallBack);
    }
    public void toFinishThisOrder( String id,HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("id", id);
        new HttpUtil().reqGet("/api/run/toFinishThisOrder").res(createMap, httpCallBack);
    }
    /**
     * Sends the order id together with the given value under "kuaiDiNum".
     */
    public void toInputOrderNum( String id,String kuaiDiNum,HttpUtil.HttpCallBackImpl httpCallBack) {
        HashMap<String, Object> createMap = new HashMap<>();
        createMap.put("id", id);
        createMap.put("kuaiDiNum", kuaiDiNum);
        new HttpUtil().reqGet("/api/run/toInputOrderNum").res(createMap, httpCallBack);
    }
}
