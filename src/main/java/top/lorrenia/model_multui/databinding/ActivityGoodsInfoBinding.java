/*
 * Gives typed access to the two text views of the activity_goods_info layout, tvChat and tvToBuy.
 * Instances come from inflating that layout or from binding a view already inflated from it. Both
 * paths go through the ViewDataBinding base with the default binding component, which builds the
 * concrete subclass that assigns the fields.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

public abstract class ActivityGoodsInfoBinding extends ViewDataBinding {
  @NonNull public final TextView tvChat;
  @NonNull public final TextView tvToBuy;

  protected ActivityGoodsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvChat, TextView tvToBuy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChat = tvChat;
    this.tvToBuy = tvToBuy;
  }

  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityGoodsInfoBinding>inflateInternal(inflater, R.layout.activity_goods_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ActivityGoodsInfoBinding bind(@NonNull View view) {
    return (ActivityGoodsInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_goods_info);
  }
}
