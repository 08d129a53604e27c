/*
 * Typed holder for the views of activity_address_create: each public field is one view with an id,
 * assigned once in the constructor. inflate builds a new view tree through ViewDataBinding with
 * the default component, while bind wraps a root that is already inflated, as
 * AddressCreateActivity does. The data binding mapper picks ActivityAddressCreateBindingImpl for
 * this layout id, and that class fills the fields.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

public abstract class ActivityAddressCreateBinding extends ViewDataBinding {
  @NonNull public final EditText etAddress;
  @NonNull public final EditText etMobile;
  @NonNull public final EditText etName;
  @NonNull public final TextView ivBack;
  @NonNull public final FrameLayout toolBar;
  @NonNull public final TextView tvDelete;
  /**
   * An EditText despite the tv prefix; AddressCreateActivity reads and writes the space-separated
   * region through it.
   */
  @NonNull public final EditText tvLocation;
  @NonNull public final TextView tvSave;
  @NonNull public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
   */
  protected ActivityAddressCreateBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etAddress, EditText etMobile, EditText etName, TextView ivBack, FrameLayout toolBar, TextView tvDelete, EditText tvLocation, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAddress = etAddress;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ivBack = ivBack;
    this.toolBar = toolBar;
    this.tvDelete = tvDelete;
    this.tvLocation = tvLocation;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAddressCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityAddressCreateBinding>inflateInternal(inflater, R.layout.activity_address_create, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddressCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of activity_address_create; the layout id is what selects the Impl
   * class through the registered mapper.
   */
  public static ActivityAddressCreateBinding bind(@NonNull View view) {
    return (ActivityAddressCreateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_address_create);
  }
}
