/*
 * Exposes the views of the fragment_goods_type layout as typed final fields, set once in the
 * constructor by the concrete subclass that finds them. Instances come from the static inflate
 * methods, which build a new tree from this layout, or from bind, which wraps an existing root of
 * that layout. Overloads without a component pass DataBindingUtil's default component and delegate
 * to the deprecated overloads that take one.
 */
package top.lorrenia.model_multui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

import top.lorrenia.model_multui.R;

/**
 * Holds only view references. Dirty tracking and rebinding are left to the concrete subclass that
 * inflation or bind returns.
 */
public abstract class FragmentGoodsTypeBinding extends ViewDataBinding {
  /**
   * A banner pager from the zhpan bannerview library, together with the IndicatorView from the
   * same author's indicator library.
   */
  @NonNull
  public final BannerViewPager bannerView2;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final LinearLayout llTopSearch;

  @NonNull
  public final RecyclerView recyclerViewGameCate;

  @NonNull
  public final RecyclerView recyclerViewGoods;

  @NonNull
  public final TextView tvSearch;

  /**
   * The seven views are stored in argument order. The two RecyclerView parameters share a type, so
   * swapping them would still compile.
   */
  protected FragmentGoodsTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView2, CardView cardView, IndicatorView indicatorView,
      LinearLayout llTopSearch, RecyclerView recyclerViewGameCate, RecyclerView recyclerViewGoods,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView2 = bannerView2;
    this.cardView = cardView;
    this.indicatorView = indicatorView;
    this.llTopSearch = llTopSearch;
    this.recyclerViewGameCate = recyclerViewGameCate;
    this.recyclerViewGoods = recyclerViewGoods;
    this.tvSearch = tvSearch;
  }

  /**
   * Inflates a new tree from fragment_goods_type. With attachToRoot false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the layout id to ViewDataBinding.inflateInternal, which returns the binding subclass
   * for this layout.
   */
  @NonNull
  @Deprecated
  public static FragmentGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsTypeBinding>inflateInternal(inflater, R.layout.fragment_goods_type, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply until the root view is
   * attached.
   */
  @NonNull
  public static FragmentGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsTypeBinding>inflateInternal(inflater, R.layout.fragment_goods_type, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_goods_type, because the result is
   * cast to this type.
   */
  public static FragmentGoodsTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class in the base bind, and the result is cast back to
    // this type.
    return (FragmentGoodsTypeBinding)bind(component, view, R.layout.fragment_goods_type);
  }
}
