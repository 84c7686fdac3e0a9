/*
 * Declares the view-holding base for the add-address screen layout, exposing nine of its views,
 * including three EditTexts, a Switch and a ButtonBgUi button, as public final fields set once in
 * the constructor. Every static inflate and bind overload ends in the data binding library with
 * the activity_add_address layout id, and ActivityAddAddressBindingImpl is the subclass that fills
 * the fields. The shorter overloads only supply the default binding component and delegate to the
 * longer ones.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final Switch switcher;

  @NonNull
  public final TextView tvArea;

  /**
   * ActivityAddAddressBindingImpl passes the views it found in the layout in this exact order; the
   * three EditTexts and two LinearLayouts share types, so a swapped argument would still compile
   * but wire the wrong view.
   */
  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btn, LinearLayout container, EditText etAddress, EditText etName,
      EditText etPhone, LinearLayout llArea, LinearLayout llBack, Switch switcher,
      TextView tvArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.container = container;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.llArea = llArea;
    this.llBack = llBack;
    this.switcher = switcher;
    this.tvArea = tvArea;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the library's generic result to this type; attachToRoot decides whether the
    // inflated view is added to root or only uses it for layout parameters.
    return (ActivityAddAddressBinding)ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned binding's root view is
    // detached and must be attached by the caller.
    return (ActivityAddAddressBinding)ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from activity_add_address, passing that layout id so
    // the library returns the matching binding.
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
