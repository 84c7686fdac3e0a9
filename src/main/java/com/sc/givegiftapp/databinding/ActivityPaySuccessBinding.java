/*
 * Exposes the seven LinearLayouts of the activity_pay_success layout as final fields and offers
 * two ways to get them. inflate builds a new hierarchy from the layout, and bind wraps a view
 * already inflated from it. The overloads without a component fill in DataBindingUtil's default
 * component and forward to the deprecated forms, which do the work through ViewDataBinding. A
 * subclass constructor supplies every view, and the final fields keep those views for the
 * binding's lifetime.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sc.givegiftapp.R;

public abstract class ActivityPaySuccessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDy;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWeichat;

  /**
   * Parameters follow the fields' alphabetical order, which need not match the views' order in the
   * layout, so each argument must be matched by name.
   */
  protected ActivityPaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout llBack, LinearLayout llDy, LinearLayout llQq,
      LinearLayout llShare, LinearLayout llWeibo, LinearLayout llWeichat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llBack = llBack;
    this.llDy = llDy;
    this.llQq = llQq;
    this.llShare = llShare;
    this.llWeibo = llWeibo;
    this.llWeichat = llWeichat;
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new root view is not
    // added to it.
    return (ActivityPaySuccessBinding)ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the new root gets no layout parameters from a parent and
    // stays detached until the caller adds it.
    return (ActivityPaySuccessBinding)ViewDataBinding.<ActivityPaySuccessBinding>inflateInternal(inflater, R.layout.activity_pay_success, null, false, component);
  }

  public static ActivityPaySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPaySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from activity_pay_success, since the
    // binding is created for that layout id.
    return (ActivityPaySuccessBinding)bind(component, view, R.layout.activity_pay_success);
  }
}
