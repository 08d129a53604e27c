/*
 * Row model for a multi-type adapter: getItemType returns the type fixed in the constructor, and
 * only the field for that type is expected to be set.
 */
package top.lorrenia.model_multui.bean;

import cn.hutool.json.JSONObject;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the goods detail list: type 1 is the header (dataBean), type 0 one picture (src).
 */
public class GroupInfoMultBean implements MultiItemEntity {
    public JSONObject dataBean;
    public String src;
    /**
     * Final, so a row cannot change its type after creation.
     */
    private final int itemType;

    public GroupInfoMultBean(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
