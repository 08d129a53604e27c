/*
 * Concrete binding for activity_user_fetch_kd. At construction it walks the inflated tree once,
 * places each view with a listed id into a fixed slot of an array, and passes those slots to the
 * base class fields. The layout declares no variables or expressions, so the rebind cycle has
 * nothing to write to the views. invalidateAll sets the dirty bit and asks for a rebind, and
 * executeBindings just clears it.
 */
package top.lorrenia.model_multui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

public class ActivityUserFetchKdBindingImpl extends ActivityUserFetchKdBinding  {

    /**
     * No included layouts need resolving for this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is found
        // without an id, so the 19 ids listed here fill slots 1 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTip, 1);
        sViewsWithIds.put(R.id.clTopArea, 2);
        sViewsWithIds.put(R.id.tvIcon, 3);
        sViewsWithIds.put(R.id.tvTipTitle, 4);
        sViewsWithIds.put(R.id.tvTipContent, 5);
        sViewsWithIds.put(R.id.tvTipDetail, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.tvToAdd, 8);
        sViewsWithIds.put(R.id.tvWeight, 9);
        sViewsWithIds.put(R.id.tvCount, 10);
        sViewsWithIds.put(R.id.llInfo, 11);
        sViewsWithIds.put(R.id.edPhone, 12);
        sViewsWithIds.put(R.id.rvImages, 13);
        sViewsWithIds.put(R.id.llAddress, 14);
        sViewsWithIds.put(R.id.tvSendDay, 15);
        sViewsWithIds.put(R.id.llNeedMonty, 16);
        sViewsWithIds.put(R.id.tvNeedMoney, 17);
        sViewsWithIds.put(R.id.tvHasMoney, 18);
        sViewsWithIds.put(R.id.tvPush, 19);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityUserFetchKdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 20 is the root slot plus the 19 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityUserFetchKdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match sViewsWithIds. For example, clTopArea is mapped to 2, so
        // bindings[2] is passed as the clTopArea argument. A local field count of 0 means no
        // observable data is watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag the layout left on the root view, and setRootTag then records this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away, so a first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit covers the whole binding. The lock keeps this write
                // consistent with executeBindings, which may clear the flag on another thread.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for every id and stores nothing, because the layout declares no
            // variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty flag. No view is written because the layout holds no binding
        // expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Every bit is set at field initialization, and the constructor's invalidateAll then narrows
     * the value to the single bit 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
