/*
 * Fills a team-member row from a hutool JSONObject. The row shows the id and nickname, a tag from
 * comparing parentId with TAPPCont.userId, the total income scaled to yuan, and the avatar loaded
 * through Glide.
 */
package top.lorrenia.model_ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import top.lorrenia.model_ui.R;
import top.lorrenia.model_ui.base.TAPPCont;

public class TeamV2Adapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public TeamV2Adapter(int layoutId, List<JSONObject> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tvNameId, "ID:" + item.getStr("userId") + " " + item.getStr("nickName"));
        // A parentId equal to the current user id gives "直推" in "#1AC000"; anything else gives
        // "间推" in "#808080".
        helper.setText(R.id.tvTip, item.getStr("parentId").equals(TAPPCont.userId) ? "直推" : "间推");
        helper.setTextColor(R.id.tvTip, Color.parseColor(item.getStr("parentId").equals(TAPPCont.userId) ? "#1AC000" : "#808080"));
        String amount = item.getStr("totalIncome");
        if (StrUtil.isBlank(amount)) {
            amount = "0";
        }
        // totalIncome is multiplied by 0.0001: "123456" becomes 12.3456 and shows as "12.35元"
        // after HALF_UP at two places. A blank value becomes "0" and shows "0.00元".
        BigDecimal bigTotalBalance = NumberUtil.mul(amount, "0.0001");
        helper.setText(R.id.tvBalance, "累计提现：" + bigTotalBalance.setScale(2, RoundingMode.HALF_UP).toString() + "元");
        ImageView img = helper.getView(R.id.ivAvatar);
        Glide.with(mContext).load(item.getStr("avatar")).into(img);
    }
}
