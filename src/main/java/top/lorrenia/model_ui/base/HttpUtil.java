/*
 * Builds calls to the app's HTTP API with shared headers and reports results through a
 * three-method callback. A caller first calls reqPost or reqGet, which stores the request in this
 * instance and adds headers taken from TAPPCont and SPUtils. It then calls res with the parameters
 * and a callback. res runs the call on an IO thread, passes the raw body to onSuccess, then uses
 * the JSON code field to call onSuccessBody or onError, and clears the stored token on a 401.
 */
package top.lorrenia.model_ui.base;

import cn.hutool.core.net.url.UrlBuilder;
import cn.hutool.core.util.StrUtil;
import cn.hutool.http.HttpRequest;
import cn.hutool.http.HttpResponse;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.lorrenia.model_ui.bean.NeedLoginEvent;
import top.lorrenia.upgame.JNITool;

public class HttpUtil {

    /**
     * Set by reqPost or reqGet and read by res, so one of them must run first on the same
     * instance.
     */
    private HttpRequest request;
    public HttpUtil reqPost(String url){
        request = setHeaders(cn.hutool.http.HttpUtil.createPost(TAPPCont.baseUrl+url));
        return this;
    }
    public HttpUtil reqGet(String url){
        request = setHeaders(cn.hutool.http.HttpUtil.createGet(TAPPCont.baseUrl+url));
        return this;
    }

    private HttpRequest setHeaders(HttpRequest request){
        String uniqueDeviceId =  DeviceUtils.getUniqueDeviceId();
        // A non-blank oaid is preferred; otherwise the utility's unique device id is sent.
        String deviceId = StrUtil.isNotBlank(TAPPCont.oaid) ? TAPPCont.oaid : uniqueDeviceId;
        // Header values are read when the request is built, so a token cleared after a 401 or an
        // appId reloaded by initAppInfo affects only later requests.
        request
                .header("platform", "1")
                .header("userId", TAPPCont.userId)
                .header("latlng", SPUtils.getInstance().getString("latlng"))
                .header("appId", TAPPCont.appId)
                .header("versionCode", "" + AppUtils.getAppVersionCode())
                .header("uptoken", TAPPCont.token)
                .header("deviceId",deviceId)
                .header("sign",getReqSign());
        return request;
    }

    public  interface HttpCallBack{
        void onSuccess(String body);
        void onSuccessBody(JSONObject body);
        void onError(String error);
    }
    /**
     * Gives all three callbacks empty bodies, so a caller overrides only the ones it needs.
     */
    public static abstract class HttpCallBackImpl implements HttpCallBack{

        @Override
        public void onSuccess(String body) {

        }
        @Override
        public void onSuccessBody(JSONObject body) {

        }
        @Override
        public void onError(String error) {

        }

    }

    // 签名由本地库根据服务端下发的密钥生成
    public String getReqSign(){
        // The secret is the value saved by UpGameApp.initAppInfo, wrapped in colons before the
        // native call.
        String signStr = ":"+SPUtils.getInstance().getString("serverSecret")+":";
        return JNITool.getUpToken(signStr);
    }

    public void res(HashMap<String, Object> obj,HttpCallBack callBack){
        if( obj == null){
            obj = new HashMap<>();
        }
        // The query string and the JSON body are both built from the same map, and the request
        // method decides which is sent. For example, {"page":1} becomes ?page=1 on a GET and the
        // body {"page":1} on a POST.
        final String jsonStr = JSONUtil.toJsonStr(obj);
        UrlBuilder urlBuilder = UrlBuilder.of(request.getUrl());
        for (Map.Entry<String, Object> entry : obj.entrySet()) {
            urlBuilder.addQuery(entry.getKey(),entry.getValue().toString());
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<HttpResponse>() {
            @Override
            public HttpResponse doInBackground() throws Throwable {
                if(request.getMethod().name().equals("GET")){
                    return request.setUrl(urlBuilder.build()).execute();
                }else{
                    return request.body(jsonStr).execute();
                }
            }

            @Override
            public void onSuccess(HttpResponse result) {
                try{
                    String s = result.body();

                    LogUtils.e(request.getUrl(),jsonStr,s);

                    // Every readable response reaches onSuccess as raw text first, even one whose
                    // code later leads to onError.
                    callBack.onSuccess(s);
                    try{
                        JSONObject body = JSONUtil.parseObj(s);
                        // A body that is not a JSON object or has no code throws here, and the
                        // catch below reports it through onError.
                        Integer code = body.getInt("code");
                        if(code == 200){
                            JSONObject data = body.getJSONObject("data");
                            callBack.onSuccessBody(data);
                        }else{
                            callBack.onError(body.getStr("msg"));
                            // A 401 also empties the token in memory and in preferences, so
                            // TAPPCont.isLogin turns false, and posts NeedLoginEvent.
                            if(code == 401 ){
                                ToastUtils.showShort("登录过期,请重新登录");
                                TAPPCont.token = "";
                                SPUtils.getInstance().put("token","");
                                EventBus.getDefault().post(new NeedLoginEvent());
                            }
                            if(code == 502 ){
                                ToastUtils.showShort("系统维护中,请稍后再试");
                            }
                        }
                    }catch (Exception xx){
                        LogUtils.e("onSuccessBody: "+xx.getMessage());
                        callBack.onError(xx.getMessage());
                    }
                }catch (Exception e) {
                    callBack.onError(e.getMessage());
                    CrashReport.postCatchedException(e);
                }

            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                System.out.println(t.getMessage());
                callBack.onError(t.getMessage());
            }

        });
    }
}
