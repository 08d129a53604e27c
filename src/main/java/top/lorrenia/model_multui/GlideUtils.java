/*
 * Thin Glide wrapper: init() returns a new instance each call, and both methods load a URL into
 * the ImageView with the request tied to that view.
 */
package top.lorrenia.model_multui;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideUtils {

    public static GlideUtils init() {
        return new GlideUtils();
    }

    public void bindPic(ImageView iv, String url) {
        Glide.with(iv).load(url).into(iv);
    }

    public void bindPicNullAvatar(ImageView iv, String url) {
        // The default head shows while loading and when the load fails, including a null URL.
        Glide.with(iv).load(url).placeholder(R.drawable.default_head_new).error(R.drawable.default_head_new).into(iv);
    }
}
