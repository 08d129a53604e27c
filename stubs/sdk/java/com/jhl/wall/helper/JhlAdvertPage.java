/* Stand-in for the JHL reward-wall SDK (not served by any registry): opens the wall (wall://jhl) from the top activity. */
package com.jhl.wall.helper;

import standin.sdk.StandIn;

public class JhlAdvertPage {
    public static void jumpToAD(JhlPageConfig config) {
        StandIn.wall(null, "jhl", config.userId, config.oaid);
    }
}
