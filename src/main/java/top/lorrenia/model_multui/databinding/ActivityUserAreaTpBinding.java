/*
 * Static factory methods for the activity_user_area_tp layout: two inflate overloads create the
 * view and binding, the shorter one delegating with a null parent and no attach, while bind wraps
 * an existing view; the binding holds no view fields of its own.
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

public abstract class ActivityUserAreaTpBinding extends ViewDataBinding {

  protected ActivityUserAreaTpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityUserAreaTpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root only supplies layout parameters unless attachToRoot is true.
    return ViewDataBinding.<ActivityUserAreaTpBinding>inflateInternal(inflater, R.layout.activity_user_area_tp, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserAreaTpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityUserAreaTpBinding bind(@NonNull View view) {
    // The cast assumes activity_user_area_tp was the source layout.
    return (ActivityUserAreaTpBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_user_area_tp);
  }
}
