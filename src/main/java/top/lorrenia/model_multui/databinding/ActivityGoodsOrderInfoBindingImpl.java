/*
 * Constructs the activity_goods_order_info binding. mapBindings scans the inflated tree into an
 * 11-slot array: slot 0 is the root LinearLayout, and slots 1 to 10 are the views named in
 * sViewsWithIds. The private constructor casts those slots into the parent's fields, links the
 * binding to the root and requests the first rebind. There are no variables or observable fields,
 * so each rebind only clears mDirtyFlags.
 */
package top.lorrenia.model_multui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.lorrenia.model_multui.R;

public class ActivityGoodsOrderInfoBindingImpl extends ActivityGoodsOrderInfoBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to a slot in the bindings array. Adding a view means adding a slot and
        // raising the size of 11 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSelType, 1);
        sViewsWithIds.put(R.id.clTopGet, 2);
        sViewsWithIds.put(R.id.tvSelLocal, 3);
        sViewsWithIds.put(R.id.tvTipDetail2, 4);
        sViewsWithIds.put(R.id.ivSrc, 5);
        sViewsWithIds.put(R.id.tvGoodsTitle, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
        sViewsWithIds.put(R.id.tvRemark, 8);
        sViewsWithIds.put(R.id.tvPayType, 9);
        sViewsWithIds.put(R.id.tvPayPrice, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGoodsOrderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityGoodsOrderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order. For example, tvPayPrice is slot 10 and
        // tvPayType is slot 9, as the put calls above assign.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is set, because it triggers requestRebind.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
