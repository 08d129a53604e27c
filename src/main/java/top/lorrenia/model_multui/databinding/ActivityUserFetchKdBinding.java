/*
 * Exposes the views of the activity_user_fetch_kd layout as typed final fields, set once through
 * the constructor by the concrete subclass that finds each view. Callers get an instance in one of
 * two ways. The static inflate methods build a new view tree, and bind wraps a view already
 * inflated from this layout. The overloads without a component argument pass DataBindingUtil's
 * default component and then delegate to the deprecated overloads that take one explicitly.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import top.lorrenia.model_multui.R;

/**
 * Holds only the view references. The dirty tracking and rebind cycle live in the subclass that
 * inflateInternal or bind returns.
 */
public abstract class ActivityUserFetchKdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopArea;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final LinearLayoutCompat llAddress;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayoutCompat llNeedMonty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvHasMoney;

  /**
   * Despite its prefix, this field holds an ImageView, not a TextView.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvNeedMoney;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSendDay;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipDetail;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvToAdd;

  @NonNull
  public final TextView tvWeight;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. Each view argument
   * is stored as given. Many parameters share the TextView type, so a caller that swaps two of
   * them still compiles but wires the wrong view to the field.
   */
  protected ActivityUserFetchKdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopArea, EditText edPhone, LinearLayoutCompat llAddress,
      LinearLayoutCompat llInfo, LinearLayoutCompat llNeedMonty, RecyclerView recyclerView,
      RecyclerView rvImages, TextView tvCount, TextView tvHasMoney, ImageView tvIcon,
      TextView tvNeedMoney, TextView tvPush, TextView tvSendDay, TextView tvTip,
      TextView tvTipContent, TextView tvTipDetail, TextView tvTipTitle, TextView tvToAdd,
      TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopArea = clTopArea;
    this.edPhone = edPhone;
    this.llAddress = llAddress;
    this.llInfo = llInfo;
    this.llNeedMonty = llNeedMonty;
    this.recyclerView = recyclerView;
    this.rvImages = rvImages;
    this.tvCount = tvCount;
    this.tvHasMoney = tvHasMoney;
    this.tvIcon = tvIcon;
    this.tvNeedMoney = tvNeedMoney;
    this.tvPush = tvPush;
    this.tvSendDay = tvSendDay;
    this.tvTip = tvTip;
    this.tvTipContent = tvTipContent;
    this.tvTipDetail = tvTipDetail;
    this.tvTipTitle = tvTipTitle;
    this.tvToAdd = tvToAdd;
    this.tvWeight = tvWeight;
  }

  /**
   * Inflates a new tree from activity_user_fetch_kd. When attachToRoot is true the tree is added
   * to root; otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityUserFetchKdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the layout id to ViewDataBinding.inflateInternal, which inflates through the data
   * binding machinery and returns the binding subclass registered for that layout.
   */
  @NonNull
  @Deprecated
  public static ActivityUserFetchKdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFetchKdBinding>inflateInternal(inflater, R.layout.activity_user_fetch_kd, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view has no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static ActivityUserFetchKdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFetchKdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFetchKdBinding>inflateInternal(inflater, R.layout.activity_user_fetch_kd, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_user_fetch_kd, because the result
   * is cast to this binding type.
   */
  public static ActivityUserFetchKdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFetchKdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind find the binding class for this layout, and the result is
    // cast back to this type.
    return (ActivityUserFetchKdBinding)bind(component, view, R.layout.activity_user_fetch_kd);
  }
}
