/*
 * Binds order rows from JSONObjects. It reads product fields from the nested goodsJson object and
 * order fields from the row itself, and the order status decides which action buttons are shown
 * and which status label appears. getStates is static, so status text can be mapped without an
 * adapter instance.
 */
package top.lorrenia.model_multui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.lorrenia.model_multui.GlideUtils;
import top.lorrenia.model_multui.R;

public class OrderGoodsListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public OrderGoodsListAdapter(int layoutResId, List<JSONObject> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        SpanUtils builder = new SpanUtils();
        // SpanUtils styles the segment appended just before each style call, so only "金额:" is 13sp
        // and grey, and the price that follows keeps the default style.
        builder.append("金额:").setFontSize(13, true).setForegroundColor(Color.parseColor("#999999")).append("¥" + item.getStr("payPrice"));
        // Every product field below comes from the nested goodsJson object, while status,
        // payPrice, orderId, orderNum and realCoupon come from the row itself.
        JSONObject details = item.getJSONObject("goodsJson");
        ImageView ivSrc = helper.getView(R.id.ivSrc);
        GlideUtils.init().bindPic(ivSrc, details.getStr("smallImage"));
        String status = item.getStr("status");
        helper.setText(R.id.tvTitle, details.getStr("pName"))
                .setText(R.id.tvJG, "+ " + NumberUtil.mul(item.getStr("realCoupon"), "10000") + " 积分")
                .setGone(R.id.tvCancelOrder, "0".equals(status))
                .setGone(R.id.tvLogistic, "1".equals(status))
                .setGone(R.id.tvSureOrder, "1".equals(status))
                .addOnClickListener(R.id.tvLogistic, R.id.tvCancelOrder, R.id.tvPayOrder, R.id.tvSureOrder, R.id.tvOrderNum, R.id.toSellOrder)
                .setText(R.id.tvStatusStr, getStates(status))
                .setText(R.id.tvOrderNum, item.getStr("orderId") + " | 复制")
                .setText(R.id.tvPrice, "¥" + details.getStr("price"))
                .setText(R.id.tvPayPrice, builder.create())
                .setText(R.id.tvNum, "数量 *" + item.getStr("orderNum"));
    }

    /**
     * Maps an order status code to its label; null or any code not listed gives an empty string.
     */
    public static String getStates(String status) {
        String ret = "";
        if ("0".equals(status)) {
            ret = ("待付款");
        } else if ("1".equals(status)) {
            ret = ("待确认");
        } else if ("2".equals(status)) {
            ret = ("已核销");
        } else if ("3".equals(status)) {
            ret = ("已完成");
        } else if ("98".equals(status)) {
            ret = ("退款处理");
        } else if ("-99".equals(status)) {
            ret = ("已取消");
        }
        return ret;
    }
}
