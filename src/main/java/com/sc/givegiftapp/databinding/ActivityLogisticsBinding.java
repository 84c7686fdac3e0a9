/*
 * Holds typed references to nine views of R.layout.activity_logistics: the root, a back row, a
 * status image and text, name, phone and address texts, and two separate RecyclerViews. Static
 * inflate and bind entry points return an instance either by inflating the layout or by wrapping a
 * tree that has already been inflated. The non-deprecated overloads supply DataBindingUtil's
 * default component and forward to the deprecated overloads that take an Object, and those make
 * the actual library call.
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

import com.sc.givegiftapp.R;

public abstract class ActivityLogisticsBinding extends ViewDataBinding {
  /**
   * The root layout, taken from slot 0 when ActivityLogisticsBindingImpl maps the tree.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llBack;

  /**
   * There are two list fields, recyclerView and rvLogistics, bound to different ids in the layout.
   * Adapters must be set on the intended one, since the two are separate views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores each view as passed, with no checks. _localFieldCount goes to the base class, and the
   * subclass in this document passes 0 because nothing is observed.
   */
  protected ActivityLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView imgStatus, LinearLayout llBack, RecyclerView recyclerView,
      RecyclerView rvLogistics, TextView tvAddress, TextView tvName, TextView tvPhone,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgStatus = imgStatus;
    this.llBack = llBack;
    this.recyclerView = recyclerView;
    this.rvLogistics = rvLogistics;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root, or whether root only lends
    // its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which binding class the library builds; the cast narrows the result to
    // this type.
    return (ActivityLogisticsBinding)ViewDataBinding.<ActivityLogisticsBinding>inflateInternal(inflater, R.layout.activity_logistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and the caller must attach it, for
    // example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLogisticsBinding)ViewDataBinding.<ActivityLogisticsBinding>inflateInternal(inflater, R.layout.activity_logistics, null, false, component);
  }

  public static ActivityLogisticsBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from the logistics layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class lookup is keyed by R.layout.activity_logistics, so the view should be the
    // root of that layout.
    return (ActivityLogisticsBinding)bind(component, view, R.layout.activity_logistics);
  }
}
