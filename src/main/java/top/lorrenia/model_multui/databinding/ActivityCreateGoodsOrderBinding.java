/*
 * Exposes typed references to the views of the activity_create_goods_order layout. Instances are
 * created either by inflating that layout or by binding a view that was already inflated from it.
 * The static inflate and bind methods hand the work to the ViewDataBinding base and
 * DataBindingUtil, using the default binding component. The base returns the concrete subclass,
 * whose constructor fills the final view fields below, so callers can read those fields instead of
 * calling findViewById.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import top.lorrenia.model_multui.widget.ShSwitchView;

import top.lorrenia.model_multui.R;

public abstract class ActivityCreateGoodsOrderBinding extends ViewDataBinding {
  @NonNull public final ConstraintLayout clTopGet;
  @NonNull public final ImageView ivSrc;
  @NonNull public final ShSwitchView ivSwitchIncome;
  @NonNull public final LinearLayout llIntegral;
  @NonNull public final TextView tvCreate;
  @NonNull public final TextView tvGoodsTitle;
  @NonNull public final TextView tvPayIncomeDel;
  @NonNull public final TextView tvPayIntegral;
  @NonNull public final TextView tvPayPrice;
  @NonNull public final TextView tvPayType;
  @NonNull public final TextView tvPrice;
  @NonNull public final TextView tvSelLocal;
  @NonNull public final TextView tvSelType;
  @NonNull public final TextView tvTipDetail2;

  /**
   * Stores each view exactly as received. The subclass supplies the views from its mapped bindings
   * array, so any reordering of these parameters must be mirrored there. _localFieldCount tells
   * the base how many observable fields it tracks.
   */
  protected ActivityCreateGoodsOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clTopGet, ImageView ivSrc, ShSwitchView ivSwitchIncome, LinearLayout llIntegral, TextView tvCreate, TextView tvGoodsTitle, TextView tvPayIncomeDel, TextView tvPayIntegral, TextView tvPayPrice, TextView tvPayType, TextView tvPrice, TextView tvSelLocal, TextView tvSelType, TextView tvTipDetail2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopGet = clTopGet;
    this.ivSrc = ivSrc;
    this.ivSwitchIncome = ivSwitchIncome;
    this.llIntegral = llIntegral;
    this.tvCreate = tvCreate;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPayIncomeDel = tvPayIncomeDel;
    this.tvPayIntegral = tvPayIntegral;
    this.tvPayPrice = tvPayPrice;
    this.tvPayType = tvPayType;
    this.tvPrice = tvPrice;
    this.tvSelLocal = tvSelLocal;
    this.tvSelType = tvSelType;
    this.tvTipDetail2 = tvTipDetail2;
  }

  /**
   * Inflates the layout using root's context. When attachToRoot is true, the new view is also
   * added to root.
   */
  @NonNull
  public static ActivityCreateGoodsOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCreateGoodsOrderBinding>inflateInternal(inflater, R.layout.activity_create_goods_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses no parent, so the view is returned unattached and the caller must add it to a container
   * itself.
   */
  @NonNull
  public static ActivityCreateGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Expects a view inflated from activity_create_goods_order, and casts the base's result to this
   * type.
   */
  public static ActivityCreateGoodsOrderBinding bind(@NonNull View view) {
    return (ActivityCreateGoodsOrderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_create_goods_order);
  }
}
