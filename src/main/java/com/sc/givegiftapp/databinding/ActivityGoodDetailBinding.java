/*
 * Typed holder for the twenty-one views of the activity_good_detail layout. These are four
 * ButtonBgUi buttons, a price EditText, a FrameLayout, a TabLayout, an ImageView, nine TextViews
 * and four LinearLayouts including the root container. The inflate overloads build the tree from
 * that layout id, and the bind overloads wrap an existing one. Both paths go through
 * ViewDataBinding, whose concrete subclass passes every located view into the protected
 * constructor.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.came.viewbguilib.ButtonBgUi;
import com.google.android.material.tabs.TabLayout;
import com.sc.givegiftapp.R;

/**
 * Has no data variables, so the screen fills these views and sets their listeners itself.
 */
public abstract class ActivityGoodDetailBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnAdd;

  @NonNull
  public final ButtonBgUi btnAdd1;

  @NonNull
  public final ButtonBgUi btnPay;

  @NonNull
  public final ButtonBgUi btnPay1;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final FrameLayout flTip;

  /**
   * imgCart and imgCart1 are declared as TextView, so callers must treat them as text views
   * despite the prefix.
   */
  @NonNull
  public final TextView imgCart;

  @NonNull
  public final TextView imgCart1;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final LinearLayout llContent;

  /**
   * The TabLayout comes from the Material Components library, so that dependency must stay on the
   * classpath.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  /**
   * The parameters follow alphabetical field order across all twenty-one views. Adding a view to
   * the layout changes this signature and the subclass's slot mapping together.
   */
  protected ActivityGoodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnAdd, ButtonBgUi btnAdd1, ButtonBgUi btnPay, ButtonBgUi btnPay1,
      LinearLayout container, EditText etPrice, FrameLayout flTip, TextView imgCart,
      TextView imgCart1, ImageView imgGood, LinearLayout llBack, LinearLayout llBottom,
      LinearLayout llBottom1, LinearLayout llContent, TabLayout tablayout, TextView tvBrand,
      TextView tvConfirm, TextView tvContent, TextView tvExplain, TextView tvName,
      TextView tvTip) {
    // Runs before any field is assigned. The views only become reachable through the fields after
    // the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnAdd1 = btnAdd1;
    this.btnPay = btnPay;
    this.btnPay1 = btnPay1;
    this.container = container;
    this.etPrice = etPrice;
    this.flTip = flTip;
    this.imgCart = imgCart;
    this.imgCart1 = imgCart1;
    this.imgGood = imgGood;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llBottom1 = llBottom1;
    this.llContent = llContent;
    this.tablayout = tablayout;
    this.tvBrand = tvBrand;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvExplain = tvExplain;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root; when it is false, root only supplies
    // layout parameters.
    return (ActivityGoodDetailBinding)ViewDataBinding.<ActivityGoodDetailBinding>inflateInternal(inflater, R.layout.activity_good_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Suited to a screen's content view: no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root must be attached by the caller.
    return (ActivityGoodDetailBinding)ViewDataBinding.<ActivityGoodDetailBinding>inflateInternal(inflater, R.layout.activity_good_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_good_detail; the lookup is keyed by that
   * layout id.
   */
  public static ActivityGoodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityGoodDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind. The cast narrows its base-type result to this
    // binding.
    return (ActivityGoodDetailBinding)bind(component, view, R.layout.activity_good_detail);
  }
}
