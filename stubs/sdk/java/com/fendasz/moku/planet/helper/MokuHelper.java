/* Stand-in for the Moku reward-wall SDK (not served by any registry): opens the wall (wall://moku) with the options' userId and oaid; a blank userId fails. */
package com.fendasz.moku.planet.helper;

import android.app.Activity;

import com.fendasz.moku.planet.entity.MokuOptions;
import com.fendasz.moku.planet.exception.MokuException;

import standin.sdk.StandIn;

public class MokuHelper {
    /** The stand-in needs no permission. */
    public static void requestPermissions(Activity activity) {}

    public static void startSdk(Activity activity, MokuOptions options) throws MokuException {
        String userId = options.getString("userId");
        if (StandIn.blank(userId)) {
            throw new MokuException("userId");
        }
        StandIn.wall(activity, "moku", userId, options.getString("oaid"));
    }
}
