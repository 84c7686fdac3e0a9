/*
 * Holds typed references to the four views of R.layout.activity_pay_box_success: a ButtonBgUi
 * button, the root layout, a back row and a tip text. Static inflate overloads build the tree, and
 * bind overloads wrap an existing one. Each plain overload supplies DataBindingUtil's default
 * component and forwards to a deprecated Object-component overload, which calls the library with
 * this layout id and casts the result.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

public abstract class ActivityPayBoxSuccessBinding extends ViewDataBinding {
  /**
   * The button view. Its type, ButtonBgUi, comes from the com.came.viewbguilib library rather than
   * the platform.
   */
  @NonNull
  public final ButtonBgUi btn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvTip;

  /**
   * Fields are assigned once, in this order. _localFieldCount tells the base class how many
   * observed fields to track.
   */
  protected ActivityPayBoxSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btn, LinearLayout container, LinearLayout llBack, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.container = container;
    this.llBack = llBack;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityPayBoxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the inflated tree is added to root, or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPayBoxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and returns its binding, which is then cast to this
    // abstract type.
    return (ActivityPayBoxSuccessBinding)ViewDataBinding.<ActivityPayBoxSuccessBinding>inflateInternal(inflater, R.layout.activity_pay_box_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPayBoxSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPayBoxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPayBoxSuccessBinding)ViewDataBinding.<ActivityPayBoxSuccessBinding>inflateInternal(inflater, R.layout.activity_pay_box_success, null, false, component);
  }

  public static ActivityPayBoxSuccessBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_pay_box_success, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPayBoxSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_pay_box_success, so the view passed in should be
    // the root of that layout.
    return (ActivityPayBoxSuccessBinding)bind(component, view, R.layout.activity_pay_box_success);
  }
}
