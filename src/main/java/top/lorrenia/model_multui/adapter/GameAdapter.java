/*
 * Shows each game's name and today's push count, e.g. curDaySend 3 gives "今日已推送3次" and a missing
 * value "0"; taps on tvSend go to the child click listener the screen sets.
 */
package top.lorrenia.model_multui.adapter;

import cn.hutool.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.lorrenia.model_multui.R;

public class GameAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public GameAdapter(List<JSONObject> data) {
        super(R.layout.adapter_game, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tvTitle, item.getStr("gameName"))
                .setText(R.id.tvDesc, "今日已推送" + item.getStr("curDaySend", "0") + "次")
                .addOnClickListener(R.id.tvSend);
    }
}
