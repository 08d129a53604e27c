/* Stand-in for the bannerview indicator library (not served here): a row of sliders, the current one in the checked colour. */
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.base.IIndicator;

public class IndicatorView extends View implements IIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSize, mCurrent, mWidth, mGap, mNormal, mChecked;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mWidth = mGap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setState(int pageSize, int current, int sliderWidth, int sliderGap, int normalColor, int checkedColor) {
        mSize = pageSize;
        mCurrent = current;
        mWidth = sliderWidth;
        mGap = sliderGap;
        mNormal = normalColor;
        mChecked = checkedColor;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(Math.max(0, mSize * (mWidth + mGap) - mGap), widthMeasureSpec), resolveSize(mWidth / 2, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = Math.min(getHeight(), mWidth / 2f), top = (getHeight() - h) / 2;
        float x = (getWidth() - Math.max(0, mSize * (mWidth + mGap) - mGap)) / 2f;
        for (int i = 0; i < mSize; i++, x += mWidth + mGap) {
            mPaint.setColor(i == mCurrent ? mChecked : mNormal);
            canvas.drawRoundRect(x, top, x + mWidth, top + h, h / 2, h / 2, mPaint);
        }
    }
}
