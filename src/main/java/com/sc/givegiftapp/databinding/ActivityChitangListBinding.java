/*
 * Typed holder for the views of the activity_chitang_list layout. The inflate and bind overloads
 * all resolve to ViewDataBinding with that layout id, and ViewDataBinding creates the concrete
 * subclass. That subclass hands the located views to the protected constructor, which stores them
 * in the public final fields. Callers then reach the back row, the two tab-like TextViews, the
 * list and the two ButtonBgUi buttons directly.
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

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

/**
 * rbGift and rbBox are plain TextViews, not radio buttons. Any selection state between them has to
 * be managed by the caller.
 */
public abstract class ActivityChitangListBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnExchange;

  @NonNull
  public final ButtonBgUi btnReceive;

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
   * Parameters follow the alphabetical field order. The subclass maps its slots onto this order,
   * so adding or reordering a view changes both constructors.
   */
  protected ActivityChitangListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnExchange, ButtonBgUi btnReceive, LinearLayout container, LinearLayout llBack,
      TextView rbBox, TextView rbGift, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExchange = btnExchange;
    this.btnReceive = btnReceive;
    this.container = container;
    this.llBack = llBack;
    this.rbBox = rbBox;
    this.rbGift = rbGift;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityChitangListBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityChitangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return (ActivityChitangListBinding)ViewDataBinding.<ActivityChitangListBinding>inflateInternal(inflater, R.layout.activity_chitang_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChitangListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChitangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view, typically through
    // setContentView.
    return (ActivityChitangListBinding)ViewDataBinding.<ActivityChitangListBinding>inflateInternal(inflater, R.layout.activity_chitang_list, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_chitang_list; the lookup is keyed by that
   * layout id.
   */
  public static ActivityChitangListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChitangListBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind. The cast narrows its base-type result.
    return (ActivityChitangListBinding)bind(component, view, R.layout.activity_chitang_list);
  }
}
