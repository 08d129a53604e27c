/* Stand-in for the MD reward-wall SDK (not served by any registry): init answers success on the main looper; the task page opens the wall (wall://mdad) for the user and OAID init got. */
package com.mdad.sdk.mduisdk;

import android.app.Activity;
import android.content.Context;

import standin.sdk.StandIn;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private String userId;
    private String oaid;

    public static AdManager getInstance(Context context) {
        return INSTANCE;
    }

    public void init(Context context, String appKey, String userId, String appSecret, String oaid, String extra, CommonCallBack callBack) {
        this.userId = userId;
        this.oaid = oaid;
        StandIn.post(() -> callBack.onSuccess(""));
    }

    public void openH5Task(Activity activity, int type) {
        StandIn.wall(activity, "mdad", userId, oaid);
    }
}
