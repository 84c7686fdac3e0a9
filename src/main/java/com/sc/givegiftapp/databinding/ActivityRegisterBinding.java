/*
 * Exposes the fourteen views of the activity_register layout as typed fields: phone, code and two
 * password inputs, three ButtonBgUi buttons, wrappers, dividers, a tip text and the root. Static
 * factories inflate that layout or bind to an existing root, each ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with its id. The runtime builds the
 * concrete binding, which fills every field through the protected constructor.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

/**
 * The fields are listed alphabetically, not in layout order. The slot each one comes from is set
 * in ActivityRegisterBindingImpl; for example, etPhone comes from slot 3 and btnSubmit from slot
 * 13.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * btnCode, btnEnableCode and btnSubmit share the type ButtonBgUi, so the compiler cannot tell
   * them apart in the constructor call.
   */
  @NonNull
  public final ButtonBgUi btnCode;

  @NonNull
  public final ButtonBgUi btnEnableCode;

  @NonNull
  public final ButtonBgUi btnSubmit;

  @NonNull
  public final LinearLayout container;

  /**
   * etCode, etPassword, etPasswordConfirm and etPhone are all EditText, so mixing up their slots
   * would compile and run yet bind the wrong input.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etPhone;

  /**
   * line1 and line2 are typed only as View, so nothing beyond View's methods is available on them
   * without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llPassword1;

  @NonNull
  public final LinearLayout llPassword2;

  @NonNull
  public final TextView tvTip;

  /**
   * Fourteen view parameters follow the three runtime ones. Their order must match the casts in
   * ActivityRegisterBindingImpl one for one. A mismatch between different types throws
   * ClassCastException there, while a mismatch between same-typed views silently swaps fields.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnCode, ButtonBgUi btnEnableCode, ButtonBgUi btnSubmit, LinearLayout container,
      EditText etCode, EditText etPassword, EditText etPasswordConfirm, EditText etPhone,
      View line1, View line2, LinearLayout llBack, LinearLayout llPassword1,
      LinearLayout llPassword2, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.btnEnableCode = btnEnableCode;
    this.btnSubmit = btnSubmit;
    this.container = container;
    this.etCode = etCode;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etPhone = etPhone;
    this.line1 = line1;
    this.line2 = line2;
    this.llBack = llBack;
    this.llPassword1 = llPassword1;
    this.llPassword2 = llPassword2;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was installed with
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates activity_register and constructs its binding, and the cast returns that
    // binding as this type.
    return (ActivityRegisterBinding)ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the root is returned detached and no
    // parent-based layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRegisterBinding)ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  /**
   * The view must be a root inflated from activity_register, because the binding is found by that
   * layout id.
   */
  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
