/*
 * Holds typed references to the four views of R.layout.activity_my_order_list: the root, a back
 * row, a Material TabLayout and a RecyclerView. The static inflate overloads build the tree, and
 * the bind overloads wrap one that already exists. Each plain overload adds DataBindingUtil's
 * default component and forwards to the deprecated Object-component overload, which calls into the
 * library with this layout id.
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

import com.google.android.material.tabs.TabLayout;
import com.sc.givegiftapp.R;

public abstract class ActivityMyOrderListBinding extends ViewDataBinding {
  /**
   * The root view, read from slot 0 in ActivityMyOrderListBindingImpl, where its tag is cleared
   * after mapping.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The tab strip. The subclass in this document gives it slot 2, which sits between the back row
   * and the list.
   */
  @NonNull
  public final TabLayout tablayout;

  /**
   * Fields are assigned once, in parameter order. The subclass passes 0 for _localFieldCount
   * because no observable fields exist.
   */
  protected ActivityMyOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout llBack, RecyclerView recyclerView,
      TabLayout tablayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llBack = llBack;
    this.recyclerView = recyclerView;
    this.tablayout = tablayout;
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot set to false, the parent only supplies layout parameters, and the caller
    // adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates this layout id and builds the matching binding, and the cast gives it
    // this abstract type.
    return (ActivityMyOrderListBinding)ViewDataBinding.<ActivityMyOrderListBinding>inflateInternal(inflater, R.layout.activity_my_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the result is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMyOrderListBinding)ViewDataBinding.<ActivityMyOrderListBinding>inflateInternal(inflater, R.layout.activity_my_order_list, null, false, component);
  }

  public static ActivityMyOrderListBinding bind(@NonNull View view) {
    // Wraps a view inflated from activity_my_order_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMyOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.activity_my_order_list, which selects the concrete class for
    // this layout.
    return (ActivityMyOrderListBinding)bind(component, view, R.layout.activity_my_order_list);
  }
}
