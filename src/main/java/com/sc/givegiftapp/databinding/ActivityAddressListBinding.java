/*
 * Declares the view-holding base for the address list screen layout, exposing five views, among
 * them a RecyclerView, an empty-state LinearLayout and an add button, as public final fields set
 * once in the constructor. Every static inflate and bind overload ends in the data binding library
 * with the activity_address_list layout id, and ActivityAddressListBindingImpl is the subclass
 * that fills the fields. The shorter overloads only supply the default binding component and
 * delegate.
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

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

public abstract class ActivityAddressListBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnAdd;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llNoDate;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ActivityAddressListBindingImpl passes the views in this order; three parameters are
   * LinearLayouts, so swapping them would compile but attach container, llBack and llNoDate to the
   * wrong views.
   */
  protected ActivityAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnAdd, LinearLayout container, LinearLayout llBack, LinearLayout llNoDate,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.container = container;
    this.llBack = llBack;
    this.llNoDate = llNoDate;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the library's generic binding; attachToRoot decides whether the inflated
    // view joins root.
    return (ActivityAddressListBinding)ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false mean the caller gets a detached root view to attach itself.
    return (ActivityAddressListBinding)ViewDataBinding.<ActivityAddressListBinding>inflateInternal(inflater, R.layout.activity_address_list, null, false, component);
  }

  public static ActivityAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_address_list, passing that layout id so the
    // matching binding is returned.
    return (ActivityAddressListBinding)bind(component, view, R.layout.activity_address_list);
  }
}
