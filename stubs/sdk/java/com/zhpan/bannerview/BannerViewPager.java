/* Stand-in for BannerViewPager (not served here): a ViewPager2 of the adapter's pages (no auto-play) driving an
   external indicator; it has no built-in indicator. */
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.base.IIndicator;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 mPager;
    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mClickListener;
    private IIndicator mIndicator;
    private int mSliderGap, mSliderWidth, mNormalColor = 0xFFD8D8D8, mCheckedColor = 0xFFFFFFFF;

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mSliderGap = mSliderWidth = (int) (8 * getResources().getDisplayMetrics().density);
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    private void updateIndicator() {
        if (mIndicator != null && mAdapter != null)
            mIndicator.setState(mAdapter.getItemCount(), mPager.getCurrentItem(), mSliderWidth, mSliderGap, mNormalColor, mCheckedColor);
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        mSliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        mSliderWidth = width;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IIndicator indicator) {
        mIndicator = indicator;
        updateIndicator();
        return this;
    }

    /** Only the built-in indicator's visibility; there is none here, the external one stays as set. */
    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        return this;
    }

    /** Slider animation style; sliders here jump without animation. */
    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        mClickListener = listener;
        if (mAdapter != null) mAdapter.mClickListener = listener;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mClickListener = mClickListener;
        return this;
    }

    public void create() {
        // The pager here runs from the first page to the last with no wrap-around, while
        // BannerViewPager by default loops its pages endlessly.
        mPager.setAdapter(mAdapter);
        updateIndicator();
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void refreshData(List<T> list) {
        mAdapter.mList.clear();
        mAdapter.mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        updateIndicator();
    }

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }
}
