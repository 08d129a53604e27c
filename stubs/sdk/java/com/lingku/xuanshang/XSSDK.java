/* Stand-in for the XuanShang reward-wall SDK (not served by any registry): show opens the wall (wall://xuanshang) for the user init got. */
package com.lingku.xuanshang;

import android.app.Activity;

import standin.sdk.StandIn;

public class XSSDK {
    private static String userId;

    /**
     * appId and appSecret are ignored here, unlike the SDK.
     */
    public static void init(String appId, String appSecret, String userId) {
        XSSDK.userId = userId;
    }

    public static void show(Activity activity, String oaid) {
        StandIn.wall(activity, "xuanshang", userId, oaid);
    }
}
