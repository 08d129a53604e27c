/* Stand-in for the DuoYou reward-wall SDK (not served by any registry): the ad list opens the wall (wall://duoyou) with init's OAID, or the device's when blank. */
package com.duoyou.task.openapi;

import android.app.Activity;

import standin.sdk.StandIn;

public class DyAdApi {
    private static final DyAdApi INSTANCE = new DyAdApi();
    private String oaid;

    public static DyAdApi getDyAdApi() {
        return INSTANCE;
    }

    /**
     * appKey and appSecret are ignored here, unlike the SDK.
     */
    public void init(Activity activity, String appKey, String appSecret, String oaid) {
        this.oaid = oaid;
    }

    public void jumpAdList(Activity activity, String userId, int type) {
        StandIn.wall(activity, "duoyou", userId, oaid);
    }
}
