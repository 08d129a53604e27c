/* Stand-in for the IBX reward-wall SDK (not served by any registry): start opens the wall (wall://ibx) for the user and OAID init got. */
package com.aiyingli.ibxmodule;

import android.app.Activity;
import android.content.Context;

import standin.sdk.StandIn;

public class IBXSdk {
    private static final IBXSdk INSTANCE = new IBXSdk();
    private String userId;
    private String oaid;

    public static IBXSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Keys go unused here; the real SDK identifies the app by them.
     */
    public IBXSdk init(Context context, String appKey, String userId, String oaid, String appSecret) {
        this.userId = userId;
        this.oaid = oaid;
        return this;
    }

    public void start(Activity activity) {
        StandIn.wall(activity, "ibx", userId, oaid);
    }
}
