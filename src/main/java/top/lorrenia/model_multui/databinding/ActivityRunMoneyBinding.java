/*
 * Exposes the activity_run_money layout's RecyclerView and two TextViews as final fields, filled
 * once by a subclass constructor; inflate builds a fresh tree and bind adopts one already
 * inflated, both going through the default DataBindingComponent.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.lorrenia.model_multui.R;

public abstract class ActivityRunMoneyBinding extends ViewDataBinding {
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView tvAmount;
  @NonNull public final TextView tvToApply;

  /**
   * Parameter order recyclerView, tvAmount, tvToApply differs from their slot numbers in the
   * subclass, so callers must match by position here, not by slot.
   */
  protected ActivityRunMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView tvAmount, TextView tvToApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvAmount = tvAmount;
    this.tvToApply = tvToApply;
  }

  @NonNull
  public static ActivityRunMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityRunMoneyBinding>inflateInternal(inflater, R.layout.activity_run_money, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRunMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  public static ActivityRunMoneyBinding bind(@NonNull View view) {
    // The cast holds only for a view from activity_run_money.
    return (ActivityRunMoneyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_run_money);
  }
}
