/*
 * Concrete binding for fragment_mev3 that resolves its 29 id'd views plus the root and hands them
 * to the abstract parent, which holds them as public fields. A static id-to-slot table drives
 * mapBindings, and the private constructor casts the slots into the parent's parameter order.
 * There are no variables or observed fields, so the rebind cycle only toggles a dirty flag.
 * invalidateAll sets one bit and schedules a pass, hasPendingBindings reports that bit, and
 * executeBindings clears it without touching any view.
 */
package top.lorrenia.model_multui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

public class FragmentMev3BindingImpl extends FragmentMev3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so every slot comes from a view in this layout itself.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 stays reserved for the root, so ids start at 1; classics at slot 1 is cast to
        // ClassicsHeader below.
        sViewsWithIds.put(R.id.classics, 1);
        sViewsWithIds.put(R.id.clTop, 2);
        sViewsWithIds.put(R.id.ivSetting, 3);
        sViewsWithIds.put(R.id.ivAvatar, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.tvLevel, 6);
        sViewsWithIds.put(R.id.tvNameId, 7);
        sViewsWithIds.put(R.id.tvTeamNum, 8);
        sViewsWithIds.put(R.id.llCoin, 9);
        sViewsWithIds.put(R.id.tvMeCoin, 10);
        sViewsWithIds.put(R.id.tvTodayIncome, 11);
        sViewsWithIds.put(R.id.tvToApply, 12);
        sViewsWithIds.put(R.id.tvVip, 13);
        sViewsWithIds.put(R.id.flContainer, 14);
        sViewsWithIds.put(R.id.clItem2, 15);
        sViewsWithIds.put(R.id.tvGoodsOrder1, 16);
        sViewsWithIds.put(R.id.tvGoodsOrder2, 17);
        sViewsWithIds.put(R.id.tvGoodsOrder3, 18);
        sViewsWithIds.put(R.id.tvGoodsOrderAll, 19);
        sViewsWithIds.put(R.id.tvGoodsOrder98, 20);
        sViewsWithIds.put(R.id.llItems, 21);
        sViewsWithIds.put(R.id.clToVip, 22);
        sViewsWithIds.put(R.id.clToShare, 23);
        sViewsWithIds.put(R.id.clToInvList, 24);
        sViewsWithIds.put(R.id.clToBill, 25);
        sViewsWithIds.put(R.id.clToChat, 26);
        sViewsWithIds.put(R.id.flContainer2, 27);
        sViewsWithIds.put(R.id.adViewNative, 28);
        sViewsWithIds.put(R.id.tvVersion, 29);
    }

    public FragmentMev3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: the root at 0 plus ids 1 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentMev3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. adViewNative is the first
        // parameter but was given slot 28, so it takes bindings[28], while smartRefreshLayout
        // takes bindings[0], the root.
        super(bindingComponent, root, 0
            , (com.anythink.nativead.api.ATNativeAdView) bindings[28]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[27]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[13]
            );
        // The root is the SmartRefreshLayout, so its layout tag, already used by mapBindings to
        // find it, is cleared through the parent's field instead of a separate root field.
        this.smartRefreshLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit under the lock before requestRebind schedules
                // executeBindings, so a later hasPendingBindings call sees it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared for this layout, so any id and value are ignored and the call
        // still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable ever registers and no change can mark the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; with no expressions there are no view updates to perform.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
