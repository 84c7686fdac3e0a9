/*
 * Holds final, typed references to the fourteen views of R.layout.activity_login and offers static
 * ways to obtain an instance. The inflate overloads create the view tree through the library, and
 * the bind overloads wrap a tree that is already inflated. Each non-deprecated overload only fills
 * in DataBindingUtil's default component and forwards to its deprecated twin, which makes the
 * actual library call. Subclasses fill every field once, in the protected constructor, with views
 * taken from the inflated tree.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnLogin;

  @NonNull
  public final ButtonBgUi btnRegister;

  /**
   * The root layout. ActivityLoginBindingImpl fills it from slot 0 of the mapped array and clears
   * its tag.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flCb;

  @NonNull
  public final ImageView imgCb;

  @NonNull
  public final LinearLayout llDy;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWexin;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvProtecl;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the subclass in this
   * document passes 0. The views are stored exactly as given, so a caller that passes them in the
   * wrong order leaves fields pointing at the wrong views.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnLogin, ButtonBgUi btnRegister, LinearLayout container, EditText etPassword,
      EditText etPhone, FrameLayout flCb, ImageView imgCb, LinearLayout llDy, LinearLayout llQq,
      LinearLayout llWeibo, LinearLayout llWexin, TextView tvForgetPwd, TextView tvHide,
      TextView tvProtecl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.container = container;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.flCb = flCb;
    this.imgCb = imgCb;
    this.llDy = llDy;
    this.llQq = llQq;
    this.llWeibo = llWeibo;
    this.llWexin = llWexin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvHide = tvHide;
    this.tvProtecl = tvProtecl;
  }

  /**
   * When attachToRoot is true, the new tree is added to root. When it is false, root only supplies
   * layout parameters, and the caller must add the view itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_login and returns the binding the library creates
    // for that layout id, which this line casts to the abstract type.
    return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no layout parameters from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityLoginBinding)ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login tree, because the lookup underneath is
   * keyed by that layout id.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class lookup keyed by R.layout.activity_login. That lookup yields the
    // concrete binding for this layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
