/*
 * Declares the typed handle for the fragment_mev3 layout, with one public final field per view
 * that has an id. A protected constructor sets these fields once, and subclasses call it with
 * views already resolved from the inflated tree. Callers get an instance in one of two ways: by
 * inflating the layout through the static inflate overloads, or by wrapping an existing view with
 * bind. Each overload without a component argument fills in DataBindingUtil.getDefaultComponent()
 * and forwards to its deprecated Object-typed variant. That variant passes the fixed layout id
 * into ViewDataBinding's shared inflate or bind path.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import de.hdodenhof.circleimageview.CircleImageView;

import top.lorrenia.model_multui.R;

public abstract class FragmentMev3Binding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView adViewNative;

  @NonNull
  public final FrameLayout clItem2;

  @NonNull
  public final ConstraintLayout clToBill;

  @NonNull
  public final ConstraintLayout clToChat;

  @NonNull
  public final ConstraintLayout clToInvList;

  @NonNull
  public final ConstraintLayout clToShare;

  @NonNull
  public final ConstraintLayout clToVip;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ClassicsHeader classics;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flContainer2;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayoutCompat llCoin;

  @NonNull
  public final LinearLayout llItems;

  /**
   * Held as a field like the others, although the subclass fills it with the layout's root view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Typed as LinearLayout, not TextView, as are the other tvGoodsOrder fields, so text methods
   * such as setText are not available on them without a cast.
   */
  @NonNull
  public final LinearLayout tvGoodsOrder1;

  @NonNull
  public final LinearLayout tvGoodsOrder2;

  @NonNull
  public final LinearLayout tvGoodsOrder3;

  @NonNull
  public final LinearLayout tvGoodsOrder98;

  @NonNull
  public final LinearLayout tvGoodsOrderAll;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMeCoin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameId;

  @NonNull
  public final TextView tvTeamNum;

  /**
   * Holds an ImageView, so it offers no text methods.
   */
  @NonNull
  public final ImageView tvToApply;

  @NonNull
  public final TextView tvTodayIncome;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVip;

  /**
   * Parameters follow field-name order, not the order views appear in the layout, so the subclass
   * must pass each cast slot in exactly this sequence. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected FragmentMev3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView adViewNative, FrameLayout clItem2, ConstraintLayout clToBill,
      ConstraintLayout clToChat, ConstraintLayout clToInvList, ConstraintLayout clToShare,
      ConstraintLayout clToVip, ConstraintLayout clTop, ClassicsHeader classics,
      FrameLayout flContainer, FrameLayout flContainer2, CircleImageView ivAvatar,
      ImageView ivSetting, LinearLayoutCompat llCoin, LinearLayout llItems,
      SmartRefreshLayout smartRefreshLayout, LinearLayout tvGoodsOrder1, LinearLayout tvGoodsOrder2,
      LinearLayout tvGoodsOrder3, LinearLayout tvGoodsOrder98, LinearLayout tvGoodsOrderAll,
      TextView tvLevel, TextView tvMeCoin, TextView tvName, TextView tvNameId, TextView tvTeamNum,
      ImageView tvToApply, TextView tvTodayIncome, TextView tvVersion, TextView tvVip) {
    // The superclass constructor must run first. Each view field is then assigned once and cannot
    // change afterwards, since all of them are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewNative = adViewNative;
    this.clItem2 = clItem2;
    this.clToBill = clToBill;
    this.clToChat = clToChat;
    this.clToInvList = clToInvList;
    this.clToShare = clToShare;
    this.clToVip = clToVip;
    this.clTop = clTop;
    this.classics = classics;
    this.flContainer = flContainer;
    this.flContainer2 = flContainer2;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.llCoin = llCoin;
    this.llItems = llItems;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvGoodsOrder1 = tvGoodsOrder1;
    this.tvGoodsOrder2 = tvGoodsOrder2;
    this.tvGoodsOrder3 = tvGoodsOrder3;
    this.tvGoodsOrder98 = tvGoodsOrder98;
    this.tvGoodsOrderAll = tvGoodsOrderAll;
    this.tvLevel = tvLevel;
    this.tvMeCoin = tvMeCoin;
    this.tvName = tvName;
    this.tvNameId = tvNameId;
    this.tvTeamNum = tvTeamNum;
    this.tvToApply = tvToApply;
    this.tvTodayIncome = tvTodayIncome;
    this.tvVersion = tvVersion;
    this.tvVip = tvVip;
  }

  @NonNull
  public static FragmentMev3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root provides neither.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMev3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with the layout id fixed, so the returned binding
    // always matches fragment_mev3.
    return ViewDataBinding.<FragmentMev3Binding>inflateInternal(inflater, R.layout.fragment_mev3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMev3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view gets no layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMev3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<FragmentMev3Binding>inflateInternal(inflater, R.layout.fragment_mev3, null, false, component);
  }

  public static FragmentMev3Binding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMev3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_mev3, since the layout id
    // passed selects which binding class is built.
    return (FragmentMev3Binding)bind(component, view, R.layout.fragment_mev3);
  }
}
