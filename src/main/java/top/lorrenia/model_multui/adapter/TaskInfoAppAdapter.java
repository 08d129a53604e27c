/*
 * Shows each app task's appName and renders its appDesc as HTML, so tags in the description are
 * rendered as formatting.
 */
package top.lorrenia.model_multui.adapter;

import androidx.core.text.HtmlCompat;

import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.lorrenia.model_multui.R;

public class TaskInfoAppAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {
    public TaskInfoAppAdapter(List<JSONObject> data) {
        super(R.layout.adapter_task_info_app, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // nullToEmpty hands fromHtml an empty string for a missing appDesc; compact mode separates
        // block elements with single line breaks.
        helper.setText(R.id.tvTaskName, item.getStr("appName"))
                .setText(R.id.tvTaskDesc, HtmlCompat.fromHtml(StrUtil.nullToEmpty(item.getStr("appDesc")), HtmlCompat.FROM_HTML_MODE_COMPACT));
    }
}
