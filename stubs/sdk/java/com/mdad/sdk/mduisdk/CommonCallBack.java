/* Stand-in for the MD reward-wall SDK (not served by any registry): init result callbacks. */
package com.mdad.sdk.mduisdk;

public interface CommonCallBack {
    void onSuccess(String msg);

    void onFailure(String error);
}
