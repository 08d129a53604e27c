/* Stand-in for the device-security SDK (not served by any registry): after init each token is fresh with code 10000; before it, code 10001 and no token. */
package net.security.device.api;

import android.content.Context;

import java.util.Map;
import java.util.UUID;

public class SecurityDevice {
    public static final int OK = 10000;
    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private volatile boolean inited;

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void initWithOptions(Context context, String appKey, Map<String, String> options, SecurityInitListener listener) {
        inited = true;
        if (listener != null) {
            listener.onInitFinish(OK);
        }
    }

    public SecurityToken getDeviceToken() {
        return inited ? new SecurityToken(OK, UUID.randomUUID().toString()) : new SecurityToken(10001, null);
    }
}
