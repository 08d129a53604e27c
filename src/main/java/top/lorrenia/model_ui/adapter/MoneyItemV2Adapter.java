/*
 * Binds each MoneyInfoBean into one row of a quick-adapter list: the amount with its creation time
 * and a status label. The status color and the line background both depend only on whether
 * applyStatus equals 1.
 */
package top.lorrenia.model_ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.RoundingMode;
import java.util.List;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.bean.MoneyInfoBean;

public class MoneyItemV2Adapter extends BaseQuickAdapter<MoneyInfoBean, BaseViewHolder> {
    public MoneyItemV2Adapter(List<MoneyInfoBean> data) {
        super(R.layout.adapter_money_item_v2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyInfoBean moneyInfoBean) {
        // An applyStatus of 1 maps to "成功", 2 maps to "失败", and any other value maps to "待审核". A
        // non-blank payInfo then overrides all three with "领取", but the color and border still
        // follow applyStatus.
        String statuStr = moneyInfoBean.applyStatus == 1 ? "成功" : ((moneyInfoBean.applyStatus == 2) ? "失败" : "待审核");
        if (StrUtil.isNotBlank(moneyInfoBean.payInfo)) {
            statuStr = "领取";
        }
        TextView tvText = helper.getView(R.id.tvText);

        tvText.setTextSize(12f);
        // CEILING rounds toward positive infinity, so a money of 1.231 shows as "1.24元" and not
        // "1.23元".
        helper.setText(R.id.tvText, NumberUtil.toBigDecimal(moneyInfoBean.money).setScale(2, RoundingMode.CEILING).toString() + "元 "+ moneyInfoBean.createTime + " ");
        helper.setText(R.id.tvStatus, statuStr);
        helper.setTextColor(R.id.tvStatus, moneyInfoBean.applyStatus == 1 ? Color.parseColor("#1AC000") : Color.parseColor("#808080"));
        if (moneyInfoBean.applyStatus != 1) {
            helper.setBackgroundRes(R.id.ivLine, R.drawable.ccc_border);
        } else {
            helper.setBackgroundRes(R.id.ivLine, R.drawable.green_border);
        }
    }
}
