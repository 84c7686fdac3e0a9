/*
 * Exposes the views of the activity_wait_exchange_pay layout as final fields, and gives static
 * inflate and bind entry points for that layout. Each entry point without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin. That twin
 * passes R.layout.activity_wait_exchange_pay to ViewDataBinding.inflateInternal or to the base
 * bind. The fields are assigned once in the constructor and never reassigned, so callers read them
 * straight off the binding after inflation.
 */
package com.sc.givegiftapp.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

public abstract class ActivityWaitExchangePayBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnPay;

  /**
   * The root view of the layout; ActivityWaitExchangePayBindingImpl fills it from slot 0 of its
   * bindings array, the slot that holds the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgAli;

  @NonNull
  public final ImageView imgBalance;

  @NonNull
  public final ImageView imgWeichat;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llWeichat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChitangPrice;

  @NonNull
  public final TextView tvExchangePrice;

  @NonNull
  public final TextView tvPayPrice;

  /**
   * Receives views that the subclass has already found and cast, and stores each in its field. The
   * argument order must match the subclass's cast order exactly. Several parameters share a type
   * (five LinearLayouts, four TextViews), so swapping two of them would still compile but would
   * point fields such as llBack and llGift at each other's views. _localFieldCount goes straight
   * to ViewDataBinding; the subclass passes 0.
   */
  protected ActivityWaitExchangePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnPay, LinearLayout container, ImageView imgAli, ImageView imgBalance,
      ImageView imgWeichat, LinearLayout llAlipay, LinearLayout llBack, LinearLayout llBalance,
      LinearLayout llGift, LinearLayout llWeichat, RecyclerView recyclerView, TextView tvBalance,
      TextView tvChitangPrice, TextView tvExchangePrice, TextView tvPayPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.container = container;
    this.imgAli = imgAli;
    this.imgBalance = imgBalance;
    this.imgWeichat = imgWeichat;
    this.llAlipay = llAlipay;
    this.llBack = llBack;
    this.llBalance = llBalance;
    this.llGift = llGift;
    this.llWeichat = llWeichat;
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvChitangPrice = tvChitangPrice;
    this.tvExchangePrice = tvExchangePrice;
    this.tvPayPrice = tvPayPrice;
  }

  @NonNull
  public static ActivityWaitExchangePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component means any component installed through DataBindingUtil
    // applies to this inflation as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWaitExchangePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the generic result of inflateInternal. Per LayoutInflater rules,
    // attachToRoot true adds the new view to root; false uses root only to size layout parameters,
    // and a null root gives none.
    return (ActivityWaitExchangePayBinding)ViewDataBinding.<ActivityWaitExchangePayBinding>inflateInternal(inflater, R.layout.activity_wait_exchange_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitExchangePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWaitExchangePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root has no parent
    // until the caller adds it, for example with setContentView.
    return (ActivityWaitExchangePayBinding)ViewDataBinding.<ActivityWaitExchangePayBinding>inflateInternal(inflater, R.layout.activity_wait_exchange_pay, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_wait_exchange_pay instead of inflating a new one.
   */
  public static ActivityWaitExchangePayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWaitExchangePayBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for the given layout id; the cast narrows it to this
    // type.
    return (ActivityWaitExchangePayBinding)bind(component, view, R.layout.activity_wait_exchange_pay);
  }
}
