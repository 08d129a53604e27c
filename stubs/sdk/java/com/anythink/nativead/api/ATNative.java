/* Stand-in for the AnyThink ad SDK (not served by any registry): native ad loader; fills each request on the main looper. */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.sdk.StandIn;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Both calls do nothing here, while the real SDK records the scenario and passes the extras on
     * to its ad requests.
     */
    public static void entryAdScenario(String placementId, String scenario) {}

    public void setLocalExtra(Map<String, Object> extra) {}

    public void makeAdRequest() {
        StandIn.post(() -> {
            if (StandIn.blank(placementId)) {
                listener.onNativeAdLoadFail(AdError.noFill());
            } else {
                cached = new NativeAd();
                listener.onNativeAdLoaded();
            }
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(cached != null);
    }

    /** Hands out the cached ad once. */
    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }
}
