/*
 * The selection lives in each item's JSON, so changing the chip means setting isSelect on the
 * items and notifying the adapter.
 */
package top.lorrenia.model_multui.adapter;

import cn.hutool.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.lorrenia.model_multui.R;

/**
 * Category chips: shows dictLabel; the item's "isSelect" flag selects the chip.
 */
public class GameCateAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public GameCateAdapter(List<JSONObject> data) {
        super(R.layout.adapter_game_cate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // A missing isSelect counts as not selected.
        helper.setText(R.id.tvCate, item.getStr("dictLabel"))
                .getView(R.id.tvCate).setSelected(item.getBool("isSelect", false));
    }
}
