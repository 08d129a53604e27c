/*
 * Builds QR-code bitmaps through XQRCode and saves views to the photo album as PNG. It saves
 * either a share layout holding a QR code of the user id, or any view through its drawing cache.
 */
package top.lorrenia.model_ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.xuexiang.xqrcode.XQRCode;

import java.io.File;

import top.lorrenia.model_ui.R;

public class CodeUtils {
    public static Bitmap createImage(String content, int widthPix, int heightPix, Bitmap logoBmp) {
        // Null or empty content returns null without encoding. saveToAlbum then puts a null bitmap
        // into the image view.
        if (TextUtils.isEmpty(content)) return null;

        return XQRCode.createQRCodeWithLogo(content, widthPix, heightPix, logoBmp);
    }

    /**
     * Scales the logo to fit a fifth of the code size while keeping its aspect ratio. For a
     * 500x500 code and a 200x100 logo, sx is 0.5 and sy is 1.0, so a scale of 0.5 gives 100x50.
     */
    private static Bitmap getScaleLogo(Bitmap logoBmp, int widthPix, int heightPix) {
        if (logoBmp==null){
            return null;
        }
        Matrix matrix=new Matrix();
        float sx=1f*widthPix/5/logoBmp.getWidth();
        float sy=1f*heightPix/5/logoBmp.getHeight();
        float scale=Math.min(sx,sy);
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(logoBmp, 0, 0, logoBmp.getWidth(), logoBmp.getHeight(),matrix,true);
    }

    @SuppressLint("WrongThread")
    public static File saveToAlbum(Activity activity, String userId) {
        // Inflated with a null root, so the layout is never attached to a window; its bitmap comes
        // from SharePlatformUtil.createBitmap.
        View containView = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null, false);
        ImageView ivEwm = containView.findViewById(R.id.iv_ewm);
        // The QR code is 110 dp square, converted to pixels, with no logo.
        Bitmap bitmap = createImage(userId, SharePlatformUtil.dip2px(activity, 110), SharePlatformUtil.dip2px(activity, 110), null);
        ivEwm.setImageBitmap(bitmap);
        try {
            // A failed save prints the stack trace and returns null, and the finally block still
            // hides the layout.
            return ImageUtils.save2Album(SharePlatformUtil.createBitmap(containView), Bitmap.CompressFormat.PNG);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            containView.setVisibility(View.GONE);
        }
    }

    public static File saveToAlbum(View viewInfo) {
        Bitmap bitmap = null;
        try {
            // The copied bitmap is recycled in finally whether saving succeeded or not, so the
            // returned File is the only result that survives.
            viewInfo.setDrawingCacheEnabled(true);
            viewInfo.buildDrawingCache();
            bitmap = Bitmap.createBitmap(viewInfo.getDrawingCache());
            viewInfo.setDrawingCacheEnabled(false);
            return ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
    }
}
