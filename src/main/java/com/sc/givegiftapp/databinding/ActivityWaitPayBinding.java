/*
 * Exposes the views of the activity_wait_pay layout as final fields, with static inflate and bind
 * entry points for that layout. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those hand
 * R.layout.activity_wait_pay to ViewDataBinding.inflateInternal or the base bind.
 * ActivityWaitPayBindingImpl supplies the views to this constructor, and the fields never change
 * afterward.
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

public abstract class ActivityWaitPayBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnPay;

  /**
   * The root view of the layout, taken from slot 0 of the Impl subclass's bindings array.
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
  public final LinearLayout llWeichat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the views the subclass located and cast. The argument order has to match the subclass's
   * cast order, because the four LinearLayouts and three ImageViews could be swapped without a
   * compile error. _localFieldCount passes through to ViewDataBinding; the subclass gives 0.
   */
  protected ActivityWaitPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnPay, LinearLayout container, ImageView imgAli, ImageView imgBalance,
      ImageView imgWeichat, LinearLayout llAlipay, LinearLayout llBack, LinearLayout llBalance,
      LinearLayout llWeichat, RecyclerView recyclerView, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.container = container;
    this.imgAli = imgAli;
    this.imgBalance = imgBalance;
    this.imgWeichat = imgWeichat;
    this.llAlipay = llAlipay;
    this.llBack = llBack;
    this.llBalance = llBalance;
    this.llWeichat = llWeichat;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, then forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Narrows the generic result of inflateInternal. With attachToRoot false, root only provides
    // layout parameters and does not receive the new view.
    return (ActivityWaitPayBinding)ViewDataBinding.<ActivityWaitPayBinding>inflateInternal(inflater, R.layout.activity_wait_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityWaitPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without a parent, so the caller must attach the returned root itself.
    return (ActivityWaitPayBinding)ViewDataBinding.<ActivityWaitPayBinding>inflateInternal(inflater, R.layout.activity_wait_pay, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_wait_pay rather than inflating a new one.
   */
  public static ActivityWaitPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityWaitPayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned by the base bind for this layout id.
    return (ActivityWaitPayBinding)bind(component, view, R.layout.activity_wait_pay);
  }
}
