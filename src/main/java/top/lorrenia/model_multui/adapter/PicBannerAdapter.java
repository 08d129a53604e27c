/*
 * Every page inflates adapter_item_pic_banner, and Glide loads the page's URL into banner_image.
 */
package top.lorrenia.model_multui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import top.lorrenia.model_multui.R;

/**
 * Banner page showing one picture URL.
 */
public class PicBannerAdapter extends BaseBannerAdapter<String> {
    public PicBannerAdapter(int type) {
    }

    @Override
    protected void bindData(BaseViewHolder<String> holder, String data, int position, int pageSize) {
        ImageView imageView = holder.findViewById(R.id.banner_image);
        // Glide is bound to the ImageView, so a new load on a reused page replaces the earlier
        // request for that view.
        Glide.with(imageView).load(data).into(imageView);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_item_pic_banner;
    }
}
