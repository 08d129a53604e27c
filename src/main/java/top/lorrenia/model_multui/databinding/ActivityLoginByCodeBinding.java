/*
 * Ties the activity_login_by_code layout to a binding that exposes no view fields. It only offers
 * ways to inflate the layout or to bind a view already inflated from it. The static methods defer
 * to the ViewDataBinding base with the default binding component, which returns the concrete
 * subclass for that layout.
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

public abstract class ActivityLoginByCodeBinding extends ViewDataBinding {

  protected ActivityLoginByCodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginByCodeBinding>inflateInternal(inflater, R.layout.activity_login_by_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent view, so the caller must attach the result.
   */
  @NonNull
  public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginByCodeBinding bind(@NonNull View view) {
    return (ActivityLoginByCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login_by_code);
  }
}
