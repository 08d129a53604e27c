/* Stand-in for the DuoYou OAID SDK (not served by any registry): IMEI from the telephony service, "" when it gives none. */
package com.duoyou.oaid.api;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

public class DeviceIdentifier {
    public static void register(Application application) {}

    public static String getIMEI(Context context) {
        try {
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }
}
