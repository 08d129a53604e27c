/* Stand-in for the ZQL reward-wall SDK (not served by any registry): openTask opens the wall (wall://zqlui) for the set user, with the device's OAID. */
package com.sdk.zqluisdk;

import android.app.Activity;

import standin.sdk.StandIn;

public class ZQLUIManager {
    private static final ZQLUIManager INSTANCE = new ZQLUIManager();
    private String cUid;

    public static ZQLUIManager getInstance() {
        return INSTANCE;
    }

    public ZQLUIManager setSaleId(String saleId) {
        return this;
    }

    public ZQLUIManager setKey(String key) {
        return this;
    }

    public ZQLUIManager setcUid(String cUid) {
        this.cUid = cUid;
        return this;
    }

    public void openTask(Activity activity) {
        StandIn.wall(activity, "zqlui", cUid, null);
    }
}
