/* Stand-in for the AnyThink ad SDK (not served by any registry): a reward video that loads on the main looper and plays through at once when shown. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

import standin.sdk.StandIn;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * The extras are ignored here; the SDK sends them along with the load.
     */
    public void setLocalExtra(Map<String, Object> extra) {}

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            ready = !StandIn.blank(placementId);
            if (listener == null) return;
            if (ready) listener.onRewardedVideoAdLoaded();
            else listener.onRewardedVideoAdFailed(AdError.noFill());
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Plays the loaded video: start, reward (fresh show id), end, close. */
    public void show(Activity activity) {
        ATAdInfo info = new ATAdInfo();
        if (listener == null) return;
        if (!ready) {
            listener.onRewardedVideoAdPlayFailed(AdError.noFill(), info);
            return;
        }
        ready = false;
        // All four callbacks fire at once inside show here; the SDK spreads them over playback and
        // the user's close.
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
