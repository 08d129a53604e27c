/*
 * Typed access to the fragment_kuaidi layout: inflate builds a new tree and binding, the
 * single-argument form inflating with no parent, and bind wraps an existing view; all paths use
 * the default DataBindingComponent.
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

public abstract class FragmentKuaidiBinding extends ViewDataBinding {

  protected FragmentKuaidiBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentKuaidiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<FragmentKuaidiBinding>inflateInternal(inflater, R.layout.fragment_kuaidi, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentKuaidiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentKuaidiBinding bind(@NonNull View view) {
    // The view should come from fragment_kuaidi.
    return (FragmentKuaidiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_kuaidi);
  }
}
