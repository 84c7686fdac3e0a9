/*
 * Typed handle for the activity_card_status_list layout that exposes the root container, llBack
 * and a RecyclerView. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a tree already inflated from it.
 * Each short overload supplies DataBindingUtil's default component and hands off to the deprecated
 * overload that takes it as an Object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sc.givegiftapp.R;

public abstract class ActivityCardStatusListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters come in field-name order: container, llBack, recyclerView.
   */
  protected ActivityCardStatusListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout llBack, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llBack = llBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityCardStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCardStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCardStatusListBinding)ViewDataBinding.<ActivityCardStatusListBinding>inflateInternal(inflater, R.layout.activity_card_status_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardStatusListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root's layout size attributes are not applied and
    // the view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCardStatusListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCardStatusListBinding)ViewDataBinding.<ActivityCardStatusListBinding>inflateInternal(inflater, R.layout.activity_card_status_list, null, false, component);
  }

  public static ActivityCardStatusListBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCardStatusListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from activity_card_status_list; the result is cast to this
    // type.
    return (ActivityCardStatusListBinding)bind(component, view, R.layout.activity_card_status_list);
  }
}
