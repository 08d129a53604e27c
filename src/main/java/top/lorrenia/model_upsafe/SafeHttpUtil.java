/*
 * One-shot client: reqPost builds the request with appId and userId headers from SafeApp into the
 * instance field, and res sends it with a string body on an IO thread, then turns the reply into a
 * callback. reqPost must come before res.
 */
package top.lorrenia.model_upsafe;

import cn.hutool.http.HttpRequest;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;

import com.blankj.utilcode.util.ThreadUtils;

/**
 * POSTs a raw string body to SafeApp.baseUrl + path and unwraps {code, msg, data}; callbacks run
 * on the main thread.
 */
public class SafeHttpUtil {

    /**
     * Shared between reqPost and res, so use one instance per request; a second reqPost replaces a
     * request not yet sent.
     */
    private HttpRequest request;

    public SafeHttpUtil reqPost(String path) {
        request = cn.hutool.http.HttpUtil.createPost(SafeApp.baseUrl + path)
                .header("appId", SafeApp.appId)
                .header("userId", SafeApp.userId);
        return this;
    }

    public void res(String body, HttpCallBackImpl callBack) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                return request.body(body).execute().body();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject json = JSONUtil.parseObj(s);
                    // A reply that is not JSON or has no code throws here and ends in onError with
                    // the exception message.
                    if (json.getInt("code") == 200) {
                        callBack.onSuccessBody(json.getJSONObject("data"));
                    } else {
                        callBack.onError(json.getStr("msg"));
                    }
                } catch (Exception e) {
                    callBack.onError(e.getMessage());
                }
            }

            @Override
            public void onFail(Throwable t) {
                // Exceptions thrown by the request itself arrive here and are passed on as their
                // message.
                callBack.onError(t.getMessage());
            }
        });
    }

    public static abstract class HttpCallBackImpl {
        public void onSuccessBody(JSONObject body) {
        }

        public void onError(String msg) {
        }
    }
}
