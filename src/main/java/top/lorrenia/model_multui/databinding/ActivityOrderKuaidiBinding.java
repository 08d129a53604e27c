/*
 * Provides the binding for the activity_order_kuaidi layout, which has no identified views and so
 * no fields here. It exists to inflate that layout or to bind a view inflated from it. Each static
 * method routes through the ViewDataBinding base with the default binding component, which returns
 * the concrete subclass.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

public abstract class ActivityOrderKuaidiBinding extends ViewDataBinding {

  protected ActivityOrderKuaidiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityOrderKuaidiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityOrderKuaidiBinding>inflateInternal(inflater, R.layout.activity_order_kuaidi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderKuaidiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from activity_order_kuaidi, and casts the base's result to this type.
   */
  public static ActivityOrderKuaidiBinding bind(@NonNull View view) {
    return (ActivityOrderKuaidiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_kuaidi);
  }
}
