/* Stand-in for the JHL reward-wall SDK (not served by any registry): set-up (nothing to set up here). */
package com.jhl.wall.helper;

import android.app.Application;

public class JhlAdSdk {
    public static void init(Application application, String appId, String appKey) {}

    public static void showLOG(boolean show) {}
}
