/* Stand-in for the DuoYou OAID SDK (not served by any registry): answers on the main looper with a stable per-install device id. */
package com.duoyou.oaid.api;

import android.content.Context;

import standin.sdk.StandIn;

public class DeviceID {
    public static void getOAID(Context context, IGetter getter) {
        String oaid = StandIn.oaid(context);
        // onOAIDGetError never fires here, unlike the SDK when no OAID is available.
        StandIn.post(() -> getter.onOAIDGetComplete(oaid));
    }
}
