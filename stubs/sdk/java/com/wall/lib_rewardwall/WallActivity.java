/* Stand-in for the XiangWan reward-wall SDK (not served by any registry): launch opens the wall (wall://rewardwall). */
package com.wall.lib_rewardwall;

import android.app.Activity;

import standin.sdk.StandIn;

public class WallActivity {
    public static void launch(Activity activity, String appKey, String appSecret, String userId, String oaid) {
        StandIn.wall(activity, "rewardwall", userId, oaid);
    }
}
