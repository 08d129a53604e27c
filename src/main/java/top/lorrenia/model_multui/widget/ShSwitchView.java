/*
 * Custom on/off switch view: a click flips mOn, redraws, then reports the new state to the
 * listener; onDraw reads mOn each time to pick the colours and the knob side.
 */
package top.lorrenia.model_multui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a click toggles it and tells the listener. Drawn as a rounded track (red on, grey
 * off) with a white knob on the matching side.
 */
public class ShSwitchView extends View {
    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(View view, boolean isOn);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Starts off and changes only through a click; the class offers no setter for it.
     */
    private boolean mOn;
    private OnSwitchStateChangeListener mListener;

    public ShSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            mOn = !mOn;
            invalidate();
            if (mListener != null) {
                mListener.onSwitchStateChange(this, mOn);
            }
        });
    }

    public boolean isOn() {
        return mOn;
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, giving round ends; for a 100 by 40 view r is 20,
        // the knob centre sits at x 80 when on or 20 when off, and its radius 17 leaves a 3 px
        // margin.
        float w = getWidth(), h = getHeight(), r = h / 2;
        mPaint.setColor(mOn ? Color.parseColor("#E5322D") : Color.parseColor("#CCCCCC"));
        canvas.drawRoundRect(0, 0, w, h, r, r, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(mOn ? w - r : r, r, r - 3, mPaint);
    }
}
