/*
 * Factory methods tying the fragment_help_all layout to its binding type: inflate creates the
 * views and binding, bind adopts a view already inflated, and both use the default
 * DataBindingComponent. No child views are exposed as fields.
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

public abstract class FragmentHelpAllBinding extends ViewDataBinding {

  protected FragmentHelpAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHelpAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only informs layout parameters.
    return ViewDataBinding.<FragmentHelpAllBinding>inflateInternal(inflater, R.layout.fragment_help_all, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpAllBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentHelpAllBinding bind(@NonNull View view) {
    // Only valid for views from fragment_help_all.
    return (FragmentHelpAllBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_help_all);
  }
}
