/*
 * Sends user, team and withdrawal requests on behalf of one BaseActivity and feeds the results
 * back into it. The activity given to the constructor is the shared state: user info, team and
 * apply-list responses go to its methods, and most dialogs are built on it. Six methods post to
 * the same withdrawal endpoint and differ only in type, logId or money, incomeType, aliId and how
 * they report results. Most successful withdrawals and bindings call getUserInfo again so the
 * activity refreshes.
 */
package top.lorrenia.model_ui.presenter;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

import top.lorrenia.model_ui.activity.BaseActivity;
import top.lorrenia.model_ui.base.HttpUtil;
import top.lorrenia.model_ui.base.LoginUtils;
import top.lorrenia.model_ui.dialog.DialogBindPhone;
import top.lorrenia.model_ui.dialog.DialogTipXinxi;
import top.lorrenia.model_ui.dialog.DialogWarn;

public class BaseReqPresenter {

    /**
     * Refresh point that other methods call after a change. Errors fall through to the base
     * callback.
     */
    public void getUserInfo() {

        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upUser/userInfo").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                activity.getUserAppInfo(body);
            }

        });

    }
    public void moneyConfigList(HttpUtil.HttpCallBack httpCallBack) {


        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upApps/moneyConfigList").res(params, httpCallBack);
    }
    /**
     * Uses the same endpoint as bindInv, but success is silent and does not refresh; only a
     * failure shows a toast.
     */
    public void bindChannel(String channel) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("invId", channel);
        new HttpUtil().reqPost("/api/upUser/bindInvId").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {


            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });
    }
    public void toApplyIdWx(String logId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        // Sent as the Long 2. toApplyId and the perk and money variants send 3L, and toApplyIdAli
        // sends the Integer 1.
        params.put("type", 2L);

        new HttpUtil().reqPost("/api/pay/toApply").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                new DialogTipXinxi(activity).bindErr("提现成功").show();

                getUserInfo();
            }

            @Override
            public void onError(String error) {

                new DialogTipXinxi(activity).bindErr(error).show();
                // The error text is matched by substring, so any failure message containing that
                // phrase also starts the WeChat login flow after the dialog is shown.
                if (error.contains("未绑定")) {
                    new LoginUtils().toWxLogin();
                }
            }
        });
    }
    public void toApplyId(String logId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("type", 3L);

        new HttpUtil().reqPost("/api/pay/toApply").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                new DialogTipXinxi(activity).bindErr("提现成功").show();

                getUserInfo();
            }

            @Override
            public void onError(String error) {

                new DialogTipXinxi(activity).bindErr(error).show();
                if (error.contains("未绑定")) {
                    new LoginUtils().toWxLogin();
                }
            }
        });
    }

    public void toApplyIdPerk(String logId) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        // Sending incomeType "2" as a string is the only difference from toApplyId.
        params.put("incomeType", "2");

        params.put("type", 3L);

        new HttpUtil().reqPost("/api/pay/toApply").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                new DialogTipXinxi(activity).bindErr("提现成功").show();

                getUserInfo();
            }

            @Override
            public void onError(String error) {

                new DialogTipXinxi(activity).bindErr(error).show();
                if (error.contains("未绑定")) {
                    new LoginUtils().toWxLogin();
                }
            }
        });
    }

    public void toApply(String money) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("type", 3L);
        // Writes a fixed marker at error level before the request is sent.
        LogUtils.e("-0-0-0-0s");

        new HttpUtil().reqPost("/api/pay/toApply").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                // The money-based variants show DialogWarn and never redirect to login on error,
                // unlike the logId-based ones.
                new DialogWarn(activity).bindErr("提现成功").show();

                getUserInfo();
            }

            @Override
            public void onError(String error) {

                new DialogWarn(activity).bindErr(error).show();
            }
        });
    }

    public void toApplyPerk(String money) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("incomeType", "2");

        params.put("type", 3L);

        new HttpUtil().reqPost("/api/pay/toApply").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                new DialogWarn(activity).bindErr("提现成功").show();

                getUserInfo();
            }

            @Override
            public void onError(String error) {

                new DialogWarn(activity).bindErr(error).show();
            }
        });
    }

    public void bindPhone(String name, String phone) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);

        new HttpUtil().reqPost("/api/upUser/bindPhone").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                ToastUtils.showShort("绑定成功");
                getUserInfo();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
                // A failure opens a new bind dialog whose submit calls bindPhone again, so the
                // user can retry as many times as needed; each failure opens another dialog.
                new DialogBindPhone(ActivityUtils.getTopActivity()).setOnBind(new DialogBindPhone.Bind() {
                    @Override
                    public void onBind(String name, String mobile) {
                        bindPhone(name, mobile);
                    }
                }).show();
            }
        });
    }

    public void bindInv(String id) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("invId", id);
        new HttpUtil().reqPost("/api/upUser/bindInvId").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                ToastUtils.showShort("绑定成功");
                getUserInfo();
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    public void teamList() {

        HashMap<String, Object> params = new HashMap<>();
        new HttpUtil().reqGet("/api/upUser/teamListV2").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                // Hands the raw body to the activity, which does the parsing.
                activity.teamList(body);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    public void getApplyList() {

        HashMap<String, Object> params = new HashMap<>();
        // Fetches page 1 with limit 999 in a single request, so entries past 999 are never loaded.
        params.put("page", 1);
        params.put("limit", 999);
        new HttpUtil().reqGet("/api/pay/applyList").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                activity.getApplyList(body);
            }
        });
    }

    /**
     * Set once by the constructor and used inside the asynchronous callbacks, so the activity
     * stays referenced while any request is pending.
     */
    BaseActivity activity;

    public BaseReqPresenter(BaseActivity activity) {
        this.activity = activity;
    }


    /**
     * Unlike the other withdrawal methods, this one builds its dialogs on the top activity and
     * does not refresh user info after success.
     */
    public void toApplyIdAli(String logId, String aliId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", logId);
        params.put("type", 1);
        params.put("aliId", aliId);
        new HttpUtil().reqPost("/api/pay/toApply").res(params, new HttpUtil.HttpCallBackImpl() {
            @Override
            public void onSuccessBody(JSONObject body) {
                new DialogTipXinxi(ActivityUtils.getTopActivity()).bindErr("提现成功").show();

            }

            @Override
            public void onError(String error) {

                new DialogTipXinxi(ActivityUtils.getTopActivity()).bindErr(error).show();
            }
        });
    }
}
