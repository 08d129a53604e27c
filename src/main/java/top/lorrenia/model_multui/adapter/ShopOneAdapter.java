/*
 * Binds one product record, held as a hutool JSONObject, into a row of the adapter_shop_item_one
 * layout. The row shows the image, the title, a rounded-up coupon figure, the buyer count, the
 * price, the tag and a struck-through original price.
 */
package top.lorrenia.model_multui.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.RoundingMode;
import java.util.List;

import top.lorrenia.model_multui.GlideUtils;
import top.lorrenia.model_multui.R;

public class ShopOneAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public ShopOneAdapter(List<JSONObject> data) {
        super(R.layout.adapter_shop_item_one, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        GlideUtils.init().bindPicNullAvatar(helper.getView(R.id.ivDef), item.getStr("smallImage"));
        // Puts a blank span 30 dp wide in front of the product name, so the title text starts
        // indented.
        SpanUtils.with(helper.getView(R.id.tvTitle))
                .appendSpace(SizeUtils.dp2px(30f))
                .append(item.getStr("pName")).create();
        // maxCoupon is rounded up to a whole number with no decimals. For example, 12.01 shows as
        // 13 and 12.00 shows as 12.
        helper.setText(R.id.tvJG, NumberUtil.toBigDecimal(item.getStr("maxCoupon")).setScale(0, RoundingMode.CEILING).toString())
                .setText(R.id.tvSubTitle, item.getStr("ficti") + "人购买");
        helper.setText(R.id.tvPrice, "¥" + item.getStr("price")).setText(R.id.tvTag, item.getStr("cateId"));
        TextView tvOtPrice = helper.getView(R.id.tvOtPrice);
        // A blank or missing otPrice gives empty text, not a lone currency sign.
        tvOtPrice.setText(!StrUtil.isBlank(item.getStr("otPrice")) ? "¥" + item.getStr("otPrice") : "");
        // setFlags replaces the paint's whole flag set with just the strike-through flag.
        tvOtPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
