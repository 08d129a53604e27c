/*
 * Holds typed references to the ten identified views of the activity_goods_order_info layout.
 * Instances are produced by inflating that layout or by binding an existing view inflated from it.
 * The static factories delegate to the ViewDataBinding base with the default binding component,
 * which builds the concrete subclass; that subclass supplies every view to the protected
 * constructor here. In this layout, unlike the create-order binding, clTopGet is typed as a
 * LinearLayout.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import top.lorrenia.model_multui.R;

public abstract class ActivityGoodsOrderInfoBinding extends ViewDataBinding {
  @NonNull public final LinearLayout clTopGet;
  @NonNull public final ImageView ivSrc;
  @NonNull public final TextView tvGoodsTitle;
  @NonNull public final TextView tvPayPrice;
  @NonNull public final TextView tvPayType;
  @NonNull public final TextView tvPrice;
  @NonNull public final TextView tvRemark;
  @NonNull public final TextView tvSelLocal;
  @NonNull public final TextView tvSelType;
  @NonNull public final TextView tvTipDetail2;

  /**
   * Takes the views in a fixed order, which the subclass must match when it casts its bindings
   * array. _localFieldCount is forwarded to the base unchanged.
   */
  protected ActivityGoodsOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout clTopGet, ImageView ivSrc, TextView tvGoodsTitle, TextView tvPayPrice, TextView tvPayType, TextView tvPrice, TextView tvRemark, TextView tvSelLocal, TextView tvSelType, TextView tvTipDetail2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopGet = clTopGet;
    this.ivSrc = ivSrc;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPayPrice = tvPayPrice;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvSelLocal = tvSelLocal;
    this.tvSelType = tvSelType;
    this.tvTipDetail2 = tvTipDetail2;
  }

  @NonNull
  public static ActivityGoodsOrderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityGoodsOrderInfoBinding>inflateInternal(inflater, R.layout.activity_goods_order_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivityGoodsOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGoodsOrderInfoBinding bind(@NonNull View view) {
    return (ActivityGoodsOrderInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_goods_order_info);
  }
}
