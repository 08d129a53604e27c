/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): adapter whose rows pick a layout by item type. */
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    int layoutOf(int viewType) {
        return mLayouts.get(viewType);
    }

    @Override
    int typeOf(T item) {
        // A null item throws here; the library gives a null item a default view type.
        return item.getItemType();
    }
}
