/*
 * Holds process-wide static state: the API base URL, the user id, token and account keys loaded
 * from SPUtils when the class is first used, and assorted UI values. HttpUtil reads these fields
 * for every request header, and UpGameApp.initAppInfo reassigns the key ones after saving new
 * values.
 */
package top.lorrenia.model_ui.base;

import cn.hutool.core.util.StrUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.just.agentweb.AgentWeb;

import top.lorrenia.model_ui.dialog.DialogStartRedpacketBig;

public class TAPPCont {

    public static final String baseUrl = "https://api.example";

    public static AgentWeb mAgentWeb;
    public static DialogStartRedpacketBig mRedpacketBig;

    public static String userId = SPUtils.getInstance().getString("userId");
    public static String token =  SPUtils.getInstance().getString("token");
    //账号配置参数
    public static String appId =  SPUtils.getInstance().getString("appId", "110");
    public static String wxKey =  SPUtils.getInstance().getString("wxKey");
    public static String aliSafeAppKey =  SPUtils.getInstance().getString("aliSafeAppKey");

    //是否提示去登录
    public static boolean canLoginWillError = false;

    //点击类别
    public static String clickType = "";
    //渠道
    public static String channel = "";

    public static String orderGoodsStatus = "";
    public static String orderStatus = "";
    public static String name = "";
    public static String avatar = "";
    public static String curType = "";
    public static String fetchType = "";
    //设备id
    public static String oaid = "";
    public static String imei = "";

    //用户金币
    public static String totalCoin = "0";

    /**
     * Computed once when the class loads, from userId at that moment, and a later change to userId
     * leaves it unchanged.
     */
    public static String RedList = "redList"+userId;

    //插屏控制
    public static Boolean chaPingShow = false;

    public static String channelInvTag =  AppUtils.getAppPackageName()+"&"+appId;

    /**
     * A non-blank token counts as logged in, and HttpUtil empties it on a 401.
     */
    public static boolean isLogin(){
        return StrUtil.isNotBlank(token);
    }
}
