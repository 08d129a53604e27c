/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): the item type of a multi-type row. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
