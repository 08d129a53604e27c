/* Stand-in for the AnyThink ad SDK (not served by any registry): a banner view that fills with a plain "广告" label. */
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import standin.sdk.StandIn;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * No ad request is made, and auto-refresh callbacks never fire, unlike the real view.
     */
    public void loadAd() {
        StandIn.post(() -> {
            if (StandIn.blank(placementId)) {
                if (listener != null) listener.onBannerFailed(AdError.noFill());
                return;
            }
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("广告");
            ATAdInfo info = new ATAdInfo();
            ad.setOnClickListener(v -> {
                if (listener != null) listener.onBannerClicked(info);
            });
            addView(ad);
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(info);
            }
        });
    }
}
