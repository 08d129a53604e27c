/* Stand-in for the XUI library (not served here): turns data items into the views a MarqueeView flips through. */
package com.xuexiang.xui.widget.textview.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    final List<T> mViews = new ArrayList<>();
    MarqueeView mMarqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        mViews.clear();
        for (E e : data) mViews.add(generateMarqueeItemView(e));
        if (mMarqueeView != null) mMarqueeView.refresh();
    }
}
