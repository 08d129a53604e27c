/* Stand-in for the TJ reward-wall SDK (not served by any registry): show opens the wall (wall://tjcpl) for the user init got. */
package com.fc.tjcpl.sdk;

import android.app.Activity;

import standin.sdk.StandIn;

public class TJSDK {
    private static String userId;

    /**
     * appId and appKey are ignored here, unlike the SDK.
     */
    public static void init(String appId, String appKey, String userId) {
        TJSDK.userId = userId;
    }

    public static void show(Activity activity, String oaid) {
        StandIn.wall(activity, "tjcpl", userId, oaid);
    }
}
