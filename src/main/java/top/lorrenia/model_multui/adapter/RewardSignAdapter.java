/*
 * Binds one SignBean per day; the day label comes from the row position, so the items must be in
 * day order.
 */
package top.lorrenia.model_multui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.bean.SignBean;

/**
 * The 7-day sign-in strip: a lit icon for a signed day, a grey one otherwise, and the day's points.
 */
public class RewardSignAdapter extends BaseQuickAdapter<SignBean, BaseViewHolder> {
    public RewardSignAdapter(List<SignBean> data) {
        super(R.layout.adapter_reward, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignBean item) {
        // Only the exact string "1" counts as signed; null or any other value shows as unsigned.
        boolean signed = "1".equals(item.sign);
        // Position 0 shows "第1天"; the coin reads "+" plus the raw value, e.g. "+10", red when
        // signed and grey otherwise.
        helper.setText(R.id.tvTime, "第" + (helper.getLayoutPosition() + 1) + "天")
                .setImageResource(R.id.ivSign, signed ? R.drawable.liang_sing : R.drawable.hui_sing)
                .setText(R.id.dayCoin, "+" + item.coin)
                .setTextColor(R.id.dayCoin, signed ? 0xFFFF5B61 : 0xFF999999);
    }
}
