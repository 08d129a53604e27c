/* Stand-in for ViewAnimator (not served here): builds ObjectAnimators on the views and plays them together. */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final View[] mViews;
    private final List<ObjectAnimator> mAnimators = new ArrayList<>();
    private long mDuration = 3000;
    private int mRepeatCount, mRepeatMode = ObjectAnimator.RESTART;

    private ViewAnimator(View[] views) {
        mViews = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    private ViewAnimator property(String name, float... values) {
        for (View v : mViews) mAnimators.add(ObjectAnimator.ofFloat(v, name, values));
        return this;
    }

    public ViewAnimator translationX(float... x) {
        return property("translationX", x);
    }

    public ViewAnimator translationY(float... y) {
        return property("translationY", y);
    }

    public ViewAnimator swing() {
        return property("rotation", 0, 10, -10, 6, -6, 3, -3, 0);
    }

    public ViewAnimator rubber() {
        property("scaleX", 1, 1.25f, 0.75f, 1.15f, 1);
        return property("scaleY", 1, 0.75f, 1.25f, 0.85f, 1);
    }

    public ViewAnimator duration(long duration) {
        mDuration = duration;
        return this;
    }

    public ViewAnimator repeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
        return this;
    }

    public ViewAnimator repeatMode(int repeatMode) {
        mRepeatMode = repeatMode;
        return this;
    }

    public ViewAnimator start() {
        for (ObjectAnimator a : mAnimators) {
            a.setRepeatCount(mRepeatCount);
            a.setRepeatMode(mRepeatMode);
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(new ArrayList<Animator>(mAnimators));
        set.setDuration(mDuration);
        set.start();
        return this;
    }
}
