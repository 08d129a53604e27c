/* Stand-in for the XianWan reward-wall SDK (not served by any registry): set-up (nothing to set up here). */
package com.xianwan.sdklibrary.helper;

public class XWAdSdk {
    public static void init(String appId, String appKey) {}

    public static void showLOG(boolean show) {}
}
