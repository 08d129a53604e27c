/*
 * Abstract binding type for the fragment_mine_v3 layout; both inflate overloads and bind go
 * through ViewDataBinding with DataBindingUtil's default component, and the concrete subclass that
 * is returned carries the binding logic.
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

public abstract class FragmentMineV3Binding extends ViewDataBinding {

  /**
   * Passes the component and root straight to ViewDataBinding; the local field count is how many
   * observable fields the subclass watches.
   */
  protected FragmentMineV3Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMineV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentMineV3Binding>inflateInternal(inflater, R.layout.fragment_mine_v3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineV3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return inflate(inflater, null, false);
  }

  public static FragmentMineV3Binding bind(@NonNull View view) {
    return (FragmentMineV3Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine_v3);
  }
}
