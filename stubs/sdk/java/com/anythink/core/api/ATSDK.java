/* Stand-in for the AnyThink ad SDK (not served by any registry): SDK entry; the stand-in needs no set-up. */
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {}

    public static void setChannel(String channel) {}

    public static void initCustomMap(Map<String, Object> map) {}
}
