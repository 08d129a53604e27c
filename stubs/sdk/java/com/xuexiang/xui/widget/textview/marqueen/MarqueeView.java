/* Stand-in for the XUI library (not served here): a ViewFlipper over a MarqueeFactory's views; in/out animations
   come from android:inAnimation/outAnimation, else slide up. */
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {
    private MarqueeFactory<?, ?> mFactory;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getInAnimation() == null) setInAnimation(slide(1, 0));
        if (getOutAnimation() == null) setOutAnimation(slide(0, -1));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(1000);
        return a;
    }

    public void setAnimDuration(long duration) {
        getInAnimation().setDuration(duration);
        getOutAnimation().setDuration(duration);
    }

    public void setMarqueeFactory(MarqueeFactory<?, ?> factory) {
        mFactory = factory;
        factory.mMarqueeView = this;
        refresh();
    }

    void refresh() {
        removeAllViews();
        for (View v : mFactory.mViews) addView(v);
    }
}
