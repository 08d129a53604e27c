/*
 * Binds one reward-record row per JSONObject. The title joins the global user id, reward name and
 * remark, and the amount is giveCoin rounded to one decimal with a plus sign for positive values.
 * The second title is the app name taken from the resources.
 */
package top.lorrenia.model_multui.adapter;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.RoundingMode;
import java.util.List;

import top.lorrenia.model_multui.R;
import top.lorrenia.model_ui.base.TAPPCont;

public class IncomeItemV2Adapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {


    public IncomeItemV2Adapter(List<JSONObject> data) {
        super(R.layout.adapter_income_item_v2, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JSONObject billInfoBean) {
        String giveCoin = billInfoBean.getStr("giveCoin");
        // giveCoin is rounded HALF_UP to one decimal, so "12.35" becomes "12.4" and "-3.26"
        // becomes "-3.3".
        String amount = NumberUtil.toBigDecimal(giveCoin).setScale(1, RoundingMode.HALF_UP).toString();
        baseViewHolder.setText(R.id.tvTitle, "ID:"+ TAPPCont.userId+"  "+billInfoBean.getStr("rewardName") + "·" + billInfoBean.getStr("remark"));
        baseViewHolder.setText(R.id.tvTime, billInfoBean.getStr("createTime"));
        // Only amounts above zero get a "+", so "0.0" shows as "0.0积分" and negative amounts keep
        // their own minus sign.
        baseViewHolder.setText(R.id.tvMoney, (NumberUtil.parseDouble(amount) > 0 ? "+" : "") + amount + "积分");

        baseViewHolder.setText(R.id.tvTitle2, ActivityUtils.getTopActivity().getResources().getString(top.lorrenia.model_privacy.R.string.app_name));
    }
}
