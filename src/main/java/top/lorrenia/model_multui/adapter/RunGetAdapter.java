/*
 * Fills tvTitle, tvTime and tvMoney in whatever layout the caller passes, which must contain those
 * ids.
 */
package top.lorrenia.model_multui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_multui.bean.RunGetBean;

/**
 * One errand-coupon purchase: count (marked while unpaid), time and price.
 */
public class RunGetAdapter extends BaseQuickAdapter<RunGetBean, BaseViewHolder> {
    public RunGetAdapter(int layoutResId, List<RunGetBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunGetBean item) {
        // Example: num 5 with status "0" gives "兑换5张（待支付）"; any other status drops the suffix; the
        // price shows as "¥" plus payPrice.
        helper.setText(R.id.tvTitle, "兑换" + item.num + "张" + ("0".equals(item.status) ? "（待支付）" : ""))
                .setText(R.id.tvTime, item.createTime)
                .setText(R.id.tvMoney, "¥" + item.payPrice);
    }
}
