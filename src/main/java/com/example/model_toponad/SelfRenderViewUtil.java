/*
 * bindSelfRenderView looks up the title and description views by id and hands each, with its text
 * from the material, to bindText, which does both the filling and the click registration; the
 * context argument is not read.
 */
package com.example.model_toponad;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;

/**
 * Fills a self-rendered native ad view from the ad's material and registers its text views as
 * click views. Views the layout lacks are skipped.
 */
public class SelfRenderViewUtil {

    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View selfRenderView, ATNativePrepareInfo prepareInfo) {
        // A null view returns before the material or prepareInfo is read.
        if (selfRenderView == null) {
            return;
        }
        bindText(selfRenderView.findViewById(R.id.native_ad_title), material.getTitle(), prepareInfo);
        bindText(selfRenderView.findViewById(R.id.native_ad_desc), material.getDescriptionText(), prepareInfo);
    }

    /**
     * findViewById returns null for an absent id, and null fails instanceof, so absent views and
     * non-TextView views are left alone; prepareInfo and its clickViews list must be non-null once
     * a TextView is found.
     */
    private static void bindText(View view, String text, ATNativePrepareInfo prepareInfo) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
            prepareInfo.clickViews.add(view);
        }
    }
}
