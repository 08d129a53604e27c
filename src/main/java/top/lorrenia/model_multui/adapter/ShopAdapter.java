/*
 * Binds shop product cards from JSONObjects: image, title, points value, buyer count,
 * strike-through original price, price and category tag.
 */
package top.lorrenia.model_multui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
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

public class ShopAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public ShopAdapter(List<JSONObject> data) {
        super(R.layout.adapter_shop_item, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        ImageView ivDef = helper.getView(R.id.ivDef);
        // A null or missing smallImage is passed straight to bindPicNullAvatar.
        GlideUtils.init().bindPicNullAvatar(ivDef,item.getStr("smallImage"));

        TextView tvTitle = helper.getView(R.id.tvTitle);
        // Blank space 40dp wide is put in front of the product name at the start of the title.
        SpanUtils.with(tvTitle)
                .appendSpace(SizeUtils.dp2px(40))
                .append(item.getStr("pName"))
                .create();
        // integral is rounded up to two decimals, so "3.141" becomes "3.15" and "3" becomes
        // "3.00".
        helper.setText(R.id.tvJG, "+ "+ NumberUtil.toBigDecimal(item.getStr("integral")).setScale(2, RoundingMode.CEILING).toString())
                .setText(R.id.tvSubTitle, item.getStr("ficti") + "人购买");

        TextView tvOtPrice = helper.getView(R.id.tvOtPrice);
        String otPrice = "¥" + item.getStr("otPrice");
        // A blank or missing otPrice gives empty text instead of a bare "¥".
        otPrice = StrUtil.isBlank(item.getStr("otPrice")) ? "": otPrice;
        tvOtPrice.setText(otPrice);
        // The strike-through flag is set even when the text is empty.
        tvOtPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The tag view shows the raw cateId value.
        helper.setText(R.id.tvPrice,"¥" + item.getStr("price")).setText(R.id.tvTag,item.getStr("cateId"));
    }
}
