/*
 * Typed handle for the activity_chitang_buy_list layout that exposes the root container, llBack,
 * two TextViews, rbBox and rbGift, and a RecyclerView. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a tree already inflated
 * from it. The short overloads supply DataBindingUtil's default component and hand off to the
 * deprecated ones that take it as an Object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sc.givegiftapp.R;

public abstract class ActivityChitangBuyListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView rbBox;

  @NonNull
  public final TextView rbGift;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters follow field-name order, so rbBox comes before rbGift even though rb_gift holds the
   * lower slot.
   */
  protected ActivityChitangBuyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, LinearLayout llBack, TextView rbBox, TextView rbGift,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.llBack = llBack;
    this.rbBox = rbBox;
    this.rbGift = rbGift;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityChitangBuyListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityChitangBuyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityChitangBuyListBinding)ViewDataBinding.<ActivityChitangBuyListBinding>inflateInternal(inflater, R.layout.activity_chitang_buy_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChitangBuyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the root's layout size attributes are not
    // applied and the view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChitangBuyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityChitangBuyListBinding)ViewDataBinding.<ActivityChitangBuyListBinding>inflateInternal(inflater, R.layout.activity_chitang_buy_list, null, false, component);
  }

  public static ActivityChitangBuyListBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChitangBuyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_chitang_buy_list; the result is cast to this type.
    return (ActivityChitangBuyListBinding)bind(component, view, R.layout.activity_chitang_buy_list);
  }
}
