/*
 * Holds the app credentials and placement ids used by ToponAdUtil, each read once from SPUtils
 * shared preferences when the class initializes, plus the rewarded ad shared across ToponAdUtil
 * instances.
 */
package com.example.model_toponad;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.blankj.utilcode.util.SPUtils;

/*

toponAppId: 客户自己的id

toponAppKey: 客户自己的key

toponJiLi: 客户自己的激励id

toponChaPing: 客户自己的插屏id

toponBanner: 客户自己的Banner id

toponKaiPing: 客户自己的开屏id

toponXinxiLiu: 客户自己的信息流id


 */


public class ToponConf {
    public static ATRewardVideoAd mRewardVideoAd;



    /**
     * Falls back to the placeholder text when no value is stored; preference changes after class
     * load are not seen unless these fields are reassigned.
     */
    public static String toponAppId = SPUtils.getInstance().getString("toponAppId","YOUR_TOPON_APP_ID");

    public static String toponAppKey = SPUtils.getInstance().getString("toponAppKey","YOUR_TOPON_APP_KEY");

    public static String toponJiLi = SPUtils.getInstance().getString("toponJiLi");
    public static String toponChaPing = SPUtils.getInstance().getString("toponChaPing");
    public static String toponBanner = SPUtils.getInstance().getString("toponBanner");
    public static String toponKaiPing = SPUtils.getInstance().getString("toponKaiPing");
    public static String toponXinxiLiu = SPUtils.getInstance().getString("toponXinxiLiu");



}
