/* Stand-in for the XUI library (not served here): a ring filled clockwise by progress out of 100. */
package com.xuexiang.xui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;

    public CircleProgressView(Context context, AttributeSet attrs) {
        // Colours are fixed here (grey ring, red arc), unlike XUI's view, which reads its colours
        // and widths from XML attributes.
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = mPaint.getStrokeWidth() / 2;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(s, s, getWidth() - s, getHeight() - s, 0, 360, false, mPaint);
        mPaint.setColor(Color.RED);
        canvas.drawArc(s, s, getWidth() - s, getHeight() - s, -90, 3.6f * mProgress, false, mPaint);
    }
}
