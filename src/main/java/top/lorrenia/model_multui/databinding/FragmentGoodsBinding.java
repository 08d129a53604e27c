/*
 * Entry points for the fragment_goods layout that return its binding, either by inflating fresh
 * views or by wrapping an existing one, using the default DataBindingComponent; it exposes no
 * child views.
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

public abstract class FragmentGoodsBinding extends ViewDataBinding {

  protected FragmentGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentGoodsBinding>inflateInternal(inflater, R.layout.fragment_goods, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the result is detached.
    return inflate(inflater, null, false);
  }

  public static FragmentGoodsBinding bind(@NonNull View view) {
    // The view must be from fragment_goods.
    return (FragmentGoodsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_goods);
  }
}
