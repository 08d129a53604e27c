/* Stand-in for the AnyThink ad SDK (not served by any registry): a native ad rendered as a template label with a close button. */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

import standin.sdk.StandIn;

public class NativeAd {
    private final ATAdInfo info = new ATAdInfo();
    private final ATNativeMaterial material = new ATNativeMaterial();
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATNativeAdView container;

    public boolean isNativeExpress() {
        // Always true in this stub; the SDK answers for the loaded ad and gives false for
        // self-rendered ones.
        return true;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    public ATAdInfo getAdInfo() {
        return info;
    }

    public void setNativeEventListener(ATNativeEventListener l) {
        eventListener = l;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener l) {
        dislikeListener = l;
    }

    /** Shows selfRenderView, or for a null one the template: title, text and "关闭". */
    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        container = view;
        view.removeAllViews();
        View ad = selfRenderView;
        if (ad == null) {
            LinearLayout row = new LinearLayout(view.getContext());
            TextView text = new TextView(view.getContext());
            text.setText(material.getTitle() + " " + material.getDescriptionText());
            TextView close = new TextView(view.getContext());
            close.setText("关闭");
            close.setOnClickListener(v -> {
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(view, info);
            });
            row.addView(text);
            row.addView(close);
            ad = row;
        } else if (ad.getParent() != null) {
            ((ViewGroup) ad.getParent()).removeView(ad);
        }
        view.addView(ad);
    }

    /** Wires clicks (the container and the registered views) and reports the impression. */
    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
        View.OnClickListener click = v -> {
            if (eventListener != null) eventListener.onAdClicked(view, info);
        };
        view.setOnClickListener(click);
        for (View v : prepareInfo.clickViews) v.setOnClickListener(click);
        // The impression is posted at once here, whether or not the view is on screen; the SDK
        // reports it only once the ad is actually shown.
        StandIn.post(() -> {
            if (eventListener != null) eventListener.onAdImpressed(view, info);
        });
    }

    public void destory() {
        if (container != null) container.removeAllViews();
        eventListener = null;
        dislikeListener = null;
    }
}
