/*
 * Abstract binding for the fragment_home layout. It holds the root container, three FrameLayouts
 * and three LinearLayouts as final fields, set once by the constructor, which a generated subclass
 * calls with the views it found. The static inflate and bind methods create a binding or attach
 * one. Each short overload fills in DataBindingUtil's default component and delegates to the
 * Object-typed overload, which calls into ViewDataBinding with R.layout.fragment_home.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sc.givegiftapp.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout flHk;

  @NonNull
  public final FrameLayout flQl;

  @NonNull
  public final FrameLayout flSl;

  @NonNull
  public final LinearLayout llHeka;

  @NonNull
  public final LinearLayout llShouli;

  @NonNull
  public final LinearLayout llSongli;

  /**
   * The fields are assigned only here and are final, so a binding never swaps its views;
   * _localFieldCount passes straight through to ViewDataBinding.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, FrameLayout flHk, FrameLayout flQl, FrameLayout flSl,
      LinearLayout llHeka, LinearLayout llShouli, LinearLayout llSongli) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flHk = flHk;
    this.flQl = flQl;
    this.flSl = flSl;
    this.llHeka = llHeka;
    this.llShouli = llShouli;
    this.llSongli = llSongli;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is not added to root, though root still shapes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home and builds the binding for it; the component may be
    // null.
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the returned view is detached and the caller must add it to a
    // hierarchy.
    return (FragmentHomeBinding)ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_home instead of inflating a new one.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
