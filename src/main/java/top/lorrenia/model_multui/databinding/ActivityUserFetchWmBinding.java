/*
 * Exposes the views of the activity_user_fetch_wm layout as typed final fields. Each field is
 * assigned once in the constructor by the concrete subclass that locates the view. Callers obtain
 * an instance through the static inflate methods, which create a new view tree, or through bind,
 * which wraps a tree already inflated from this layout. Every public entry point without a
 * component argument fills in DataBindingUtil's default component and forwards to the deprecated
 * overload that accepts one.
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
 * Holds only the view references. Rebind scheduling and dirty state belong to the subclass that
 * inflateInternal or bind returns.
 */
public abstract class ActivityUserFetchWmBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTopArea;

  @NonNull
  public final ConstraintLayout clTopTo;

  @NonNull
  public final EditText edRemark;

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
   * Despite its prefix, this field holds an ImageView.
   */
  @NonNull
  public final ImageView tvIcon;

  /**
   * This is also an ImageView, like tvIcon.
   */
  @NonNull
  public final ImageView tvIcon2;

  @NonNull
  public final TextView tvNeedMoney;

  @NonNull
  public final TextView tvPush;

  @NonNull
  public final TextView tvSelLocal;

  @NonNull
  public final TextView tvSendDay;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipDetail;

  @NonNull
  public final TextView tvTipDetail2;

  @NonNull
  public final TextView tvTipTitle;

  @NonNull
  public final TextView tvTipTitle2;

  @NonNull
  public final TextView tvToAdd;

  @NonNull
  public final TextView tvWeight;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The 24 views are
   * stored as passed. Because many parameters share a type, the order of the arguments alone
   * decides which view lands in which field, and a swapped pair still compiles.
   */
  protected ActivityUserFetchWmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTopArea, ConstraintLayout clTopTo, EditText edRemark,
      LinearLayoutCompat llAddress, LinearLayoutCompat llInfo, LinearLayoutCompat llNeedMonty,
      RecyclerView recyclerView, RecyclerView rvImages, TextView tvCount, TextView tvHasMoney,
      ImageView tvIcon, ImageView tvIcon2, TextView tvNeedMoney, TextView tvPush,
      TextView tvSelLocal, TextView tvSendDay, TextView tvTip, TextView tvTipContent,
      TextView tvTipDetail, TextView tvTipDetail2, TextView tvTipTitle, TextView tvTipTitle2,
      TextView tvToAdd, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTopArea = clTopArea;
    this.clTopTo = clTopTo;
    this.edRemark = edRemark;
    this.llAddress = llAddress;
    this.llInfo = llInfo;
    this.llNeedMonty = llNeedMonty;
    this.recyclerView = recyclerView;
    this.rvImages = rvImages;
    this.tvCount = tvCount;
    this.tvHasMoney = tvHasMoney;
    this.tvIcon = tvIcon;
    this.tvIcon2 = tvIcon2;
    this.tvNeedMoney = tvNeedMoney;
    this.tvPush = tvPush;
    this.tvSelLocal = tvSelLocal;
    this.tvSendDay = tvSendDay;
    this.tvTip = tvTip;
    this.tvTipContent = tvTipContent;
    this.tvTipDetail = tvTipDetail;
    this.tvTipDetail2 = tvTipDetail2;
    this.tvTipTitle = tvTipTitle;
    this.tvTipTitle2 = tvTipTitle2;
    this.tvToAdd = tvToAdd;
    this.tvWeight = tvWeight;
  }

  /**
   * Inflates a new tree from activity_user_fetch_wm. With attachToRoot true it is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityUserFetchWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Sends the layout id to ViewDataBinding.inflateInternal, which inflates through the data
   * binding machinery and returns the binding subclass that matches this layout.
   */
  @NonNull
  @Deprecated
  public static ActivityUserFetchWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFetchWmBinding>inflateInternal(inflater, R.layout.activity_user_fetch_wm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * attached somewhere.
   */
  @NonNull
  public static ActivityUserFetchWmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserFetchWmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserFetchWmBinding>inflateInternal(inflater, R.layout.activity_user_fetch_wm, null, false, component);
  }

  /**
   * The view has to be the root of a tree inflated from activity_user_fetch_wm, because the result
   * is cast to this binding type.
   */
  public static ActivityUserFetchWmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserFetchWmBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind uses the layout id to choose the binding class, and the result is narrowed
    // back to this type.
    return (ActivityUserFetchWmBinding)bind(component, view, R.layout.activity_user_fetch_wm);
  }
}
