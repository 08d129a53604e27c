package top.lorrenia.model_ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * Pixel helpers for sharing: dp-to-px conversion and rendering an off-screen view into a bitmap.
 */
public class SharePlatformUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest instead of truncating: 10 dp at density 2.75 gives 27.5,
        // plus 0.5 is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Measures and lays out a view not attached to a window (screen width, natural height) and
     * draws it into a bitmap.
     */
    public static Bitmap createBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // draw needs the laid-out bounds; measure alone gives the view a size but no position.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
