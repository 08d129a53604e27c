/* Stand-in for SmartRefreshLayout 1.x (not served here): vertical layout of an optional ClassicsHeader and one
   content child; pulling the content past its top refreshes, past its bottom loads more (when a listener is set). */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mHeader;
    private boolean mRefreshing, mLoading;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) instanceof ClassicsHeader) mHeader = getChildAt(i);
        if (mHeader == null) addView(mHeader = new ClassicsHeader(getContext(), null), 0);
        mHeader.setVisibility(GONE);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) if (getChildAt(i) != mHeader) return getChildAt(i);
        return null;
    }

    /** 1 = pulled down at the top, -1 = pulled up at the bottom with load-more on, 0 = neither. */
    private int pull(float dy, float min) {
        View c = content();
        if (c == null) return 0;
        if (dy > min && !c.canScrollVertically(-1)) return 1;
        return dy < -min && mLoadMoreListener != null && !c.canScrollVertically(1) ? -1 : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && pull(e.getY() - mDownY, ViewConfiguration.get(getContext()).getScaledTouchSlop()) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) mDownY = e.getY();
        else if (action == MotionEvent.ACTION_UP) {
            int p = pull(e.getY() - mDownY, 60 * getResources().getDisplayMetrics().density);
            if (p == 1) autoRefresh();
            else if (p == -1) autoLoadMore();
        }
        return true;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Starts a refresh as a pull does; false while one is running. */
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) return false;
        mRefreshing = true;
        if (mHeader != null) mHeader.setVisibility(VISIBLE);
        // The listener runs at once, inside this call; the library first animates the header open
        // and calls onRefresh afterwards.
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    /** Starts a load-more as a pull-up does; false while busy or with no load-more listener. */
    public boolean autoLoadMore() {
        if (mRefreshing || mLoading || mLoadMoreListener == null) return false;
        mLoading = true;
        mLoadMoreListener.onLoadMore(this);
        return true;
    }

    public void finishRefresh() {
        mRefreshing = false;
        // The header hides at once; the library first shows a finished state and animates the
        // header closed.
        if (mHeader != null) mHeader.setVisibility(GONE);
    }

    public void finishLoadMore() {
        mLoading = false;
    }
}
