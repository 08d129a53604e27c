/* Stand-in for the XiaoZhuanBang reward-wall SDK (not served by any registry): needs no permission; the home page opens the wall (wall://xiaozhuanbang). */
package com.qlkj.xiaozhuanbang;

import android.app.Activity;

import standin.sdk.StandIn;

public class XZBSdk {
    private static final XZBSdk INSTANCE = new XZBSdk();
    private XZBConfig config;

    public static XZBSdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, XZBConfig config) {
        this.config = config;
    }

    public boolean checkPermission() {
        return true;
    }

    public void requestPermission(Activity activity) {}

    public void openHomePage(Activity activity) {
        StandIn.wall(activity, "xiaozhuanbang", config.userId, config.oaid);
    }
}
