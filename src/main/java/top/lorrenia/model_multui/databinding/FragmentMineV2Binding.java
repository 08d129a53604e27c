/*
 * Factory methods for the fragment_mine_v2 layout that return its binding, whether by inflating
 * new views or by wrapping an existing view, always via the default DataBindingComponent; no child
 * views are exposed.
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

public abstract class FragmentMineV2Binding extends ViewDataBinding {

  protected FragmentMineV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<FragmentMineV2Binding>inflateInternal(inflater, R.layout.fragment_mine_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent.
    return inflate(inflater, null, false);
  }

  public static FragmentMineV2Binding bind(@NonNull View view) {
    // Requires a view from fragment_mine_v2.
    return (FragmentMineV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine_v2);
  }
}
