/*
 * Holds typed references to the two views of the activity_refunding layout, the root container and
 * llBack. Its static factories either inflate that layout or adopt an existing root, each ending
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_refunding. The
 * runtime creates the concrete binding, which populates these fields through the protected
 * constructor.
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

/**
 * The fields are final and non-null, and they are assigned once from mapped slots 0 and 1.
 */
public abstract class ActivityRefundingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  /**
   * The order container, llBack matches the casts in ActivityRefundingBindingImpl, which passes
   * bindings[0] and then bindings[1]. Both are LinearLayout, so a swap would still compile.
   */
  protected ActivityRefundingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout llBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llBack = llBack;
  }

  @NonNull
  public static ActivityRefundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which remains null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRefundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates activity_refunding and creates its binding, and the cast returns it as
    // this type.
    return (ActivityRefundingBinding)ViewDataBinding.<ActivityRefundingBinding>inflateInternal(inflater, R.layout.activity_refunding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRefundingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToRoot false, so the caller gets a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRefundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRefundingBinding)ViewDataBinding.<ActivityRefundingBinding>inflateInternal(inflater, R.layout.activity_refunding, null, false, component);
  }

  /**
   * The view has to be a root inflated from activity_refunding, because the binding is resolved by
   * that layout id.
   */
  public static ActivityRefundingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRefundingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRefundingBinding)bind(component, view, R.layout.activity_refunding);
  }
}
