/* Stand-in for the XianWan reward-wall SDK (not served by any registry): opens the wall (wall://xianwan) from the top activity. */
package com.xianwan.sdklibrary.helper;

import standin.sdk.StandIn;

public class XWADPage {
    public static void jumpToAD(XWADPageConfig config) {
        StandIn.wall(null, "xianwan", config.userId, config.oaid);
    }
}
