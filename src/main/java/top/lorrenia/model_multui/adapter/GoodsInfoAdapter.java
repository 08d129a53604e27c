/*
 * Binds a goods-detail list with two row kinds: type 0 rows show a single image from item.src, and
 * every other type is bound as a goods header. That header has an image banner, prices, title,
 * point deduction, sales count and info, all read from item.dataBean. initBanner sets up the
 * banner and its separate indicator view each time a header row is bound.
 */
package top.lorrenia.model_multui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xuexiang.xui.utils.ResUtils;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import java.util.Arrays;
import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.bean.GroupInfoMultBean;

public class GoodsInfoAdapter extends BaseMultiItemQuickAdapter<GroupInfoMultBean, BaseViewHolder> {
    public GoodsInfoAdapter(List<GroupInfoMultBean> data) {
        super(data);
        // Type 0 is bound to the image layout and type 1 to the header layout.
        addItemType(0, R.layout.adapter_shop_info_image);
        addItemType(1, R.layout.adapter_shop_info_goods_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupInfoMultBean item) {
        int itemViewType = helper.getItemViewType();
        // Any type other than 0 is bound as the header, so its dataBean must be present.
        if (itemViewType == 0) {
            ImageView ivSrc = helper.getView(R.id.ivSrc);
            Glide.with(mContext).load(item.src).into(ivSrc);
        } else {
            JSONObject goods = item.dataBean;
            initBanner(helper, goods);

            // Each value is read as a string and placed inside fixed labels, so a price of "19.9"
            // shows as "¥19.9" and ficti "120" as "已售120件".
            helper.setText(R.id.tvPrice, "¥" + goods.getStr("price"))
                    .setText(R.id.tvTitle, goods.getStr("pName"))
                    .setText(R.id.tvOtPrice, "原价：¥" + goods.getStr("otPrice"))
                    .setText(R.id.tvMaxCoupon, "可使用积分抵扣" + goods.getStr("maxCoupon") + "元")
                    .setText(R.id.tvSale, "已售" + goods.getStr("ficti") + "件")
                    .setText(R.id.tvGetCan, goods.getStr("pInfo"));
        }
    }

    private void initBanner(BaseViewHolder helper, JSONObject goods) {
        // sliderImage is a comma-separated list, so "a.jpg,b.jpg" gives two banner pages and a
        // value with no comma gives one.
        String sliderImage = goods.getStr("sliderImage");
        List<String> images = Arrays.asList(sliderImage.split(","));
        BannerViewPager<String> bannerView = helper.getView(R.id.bannerView2);
        IndicatorView indicatorView = helper.getView(R.id.indicator_view);
        bannerView.setIndicatorSliderGap(SizeUtils.dp2px(6))
                .setIndicatorView(indicatorView)
                .setIndicatorSliderWidth(SizeUtils.dp2px(10))
                .setRoundCorner(SizeUtils.dp2px(6))
                .setOnPageClickListener((pageView, position) -> {
                })
                .setAdapter(new PicBannerAdapter(0))
                .setOnPageClickListener((pageView, position) -> {
                })
                .setIndicatorSliderColor(Color.parseColor("#D8D8D8"), ResUtils.getResources().getColor(R.color.colorPrimaryRed))
                .create();
        // After create, the separate indicator view is made visible and set on the banner again
        // together with the slide mode.
        indicatorView.setVisibility(View.VISIBLE);
        bannerView.setIndicatorVisibility(View.GONE)// 是否显示轮播指示器
                .setIndicatorSlideMode(2)
                .setIndicatorView(indicatorView);

        // The image list split above is only handed to the banner here, after all the setup calls.
        bannerView.refreshData(images);
    }
}
