/*
 * Gives typed access to the two identified views of the activity_order_list layout: a RecyclerView
 * and a FrameLayout container. Instances come from inflating that layout or from binding a view
 * already inflated from it. Both paths use the ViewDataBinding base with the default binding
 * component, which builds the concrete subclass that fills the two fields.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.lorrenia.model_multui.R;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull public final FrameLayout flContainer;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Stores the views as received. The subclass passes flContainer from slot 2 and recyclerView
   * from slot 1.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return (ActivityOrderListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_list);
  }
}
