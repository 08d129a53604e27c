/*
 * Fills tvTaskName and tvTaskDesc with fallbacks for missing keys: e.g. type 2 without a name
 * shows "任务2", and a missing title shows "去完成".
 */
package top.lorrenia.model_multui.adapter;

import cn.hutool.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.lorrenia.model_multui.R;

/**
 * One row per play type: its "name" (else "任务" and its type), below it its "title".
 */
public class TaskInfoPlayAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public TaskInfoPlayAdapter(List<JSONObject> data) {
        super(R.layout.adapter_task_info_play, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        helper.setText(R.id.tvTaskName, item.getStr("name", "任务" + item.getStr("type")))
                .setText(R.id.tvTaskDesc, item.getStr("title", "去完成"));
    }
}
