/*
 * Builds the concrete binding for activity_create_goods_order. mapBindings walks the inflated tree
 * once and fills a 15-slot array: slot 0 holds the root LinearLayout, and slots 1 to 14 hold the
 * views whose ids appear in sViewsWithIds. The private constructor casts those slots into the
 * parent's typed fields, then marks itself dirty. The layout declares no variables or expressions,
 * so the rebind cycle only sets and clears mDirtyFlags.
 */
package top.lorrenia.model_multui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import top.lorrenia.model_multui.R;

public class ActivityCreateGoodsOrderBindingImpl extends ActivityCreateGoodsOrderBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The array size of 15 passed below
        // must stay one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSelType, 1);
        sViewsWithIds.put(R.id.clTopGet, 2);
        sViewsWithIds.put(R.id.tvSelLocal, 3);
        sViewsWithIds.put(R.id.tvTipDetail2, 4);
        sViewsWithIds.put(R.id.ivSrc, 5);
        sViewsWithIds.put(R.id.tvGoodsTitle, 6);
        sViewsWithIds.put(R.id.tvPrice, 7);
        sViewsWithIds.put(R.id.llIntegral, 8);
        sViewsWithIds.put(R.id.tvPayIntegral, 9);
        sViewsWithIds.put(R.id.tvPayIncomeDel, 10);
        sViewsWithIds.put(R.id.ivSwitchIncome, 11);
        sViewsWithIds.put(R.id.tvPayType, 12);
        sViewsWithIds.put(R.id.tvPayPrice, 13);
        sViewsWithIds.put(R.id.tvCreate, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to the single bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCreateGoodsOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ActivityCreateGoodsOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // clTopGet comes from slot 2 and ivSrc from slot 5, matching their put calls above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (top.lorrenia.model_multui.widget.ShSwitchView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag then records this binding on
        // root, so the binding can be looked up again from the view.
        mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, because it schedules the first rebind.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
}
