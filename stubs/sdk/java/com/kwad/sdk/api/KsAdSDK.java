/* Stand-in for the Kuaishou content SDK (not served by any registry): init/start report success; the load manager serves the content page. */
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static SdkConfig config;

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    public static void start() {
        if (config != null && config.startCallback != null) {
            config.startCallback.onSuccess();
        }
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
