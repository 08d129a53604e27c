/* Stand-in for Walle's channel reader (not served by any registry): this build writes no channel into the APK signing block, so there is none. */
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {
    public static String getChannel(Context context) {
        // The library returns any channel written into the APK.
        return null;
    }
}
