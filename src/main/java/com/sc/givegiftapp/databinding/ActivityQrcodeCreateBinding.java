/*
 * Exposes eight views of the activity_qrcode_create layout as final fields: two ButtonBgUi
 * buttons, the root container, a password field, the QR image, the back row, and the llCreating
 * and llSuccess panels. Instances come from inflate, which builds a new hierarchy from the layout,
 * or bind, which wraps a view already inflated from it. The overloads without a component add
 * DataBindingUtil's default component and forward to deprecated forms that call ViewDataBinding
 * with the layout id.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

public abstract class ActivityQrcodeCreateBinding extends ViewDataBinding {
  /**
   * btn and btnShare have the same type, so swapping their slots in a subclass would still cast
   * without error.
   */
  @NonNull
  public final ButtonBgUi btn;

  @NonNull
  public final ButtonBgUi btnShare;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgQrcode;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llCreating;

  @NonNull
  public final LinearLayout llSuccess;

  /**
   * Arguments follow the fields' alphabetical order, so btn comes before btnShare and both come
   * before container, whatever the layout order.
   */
  protected ActivityQrcodeCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btn, ButtonBgUi btnShare, LinearLayout container, EditText etPwd,
      ImageView imgQrcode, LinearLayout llBack, LinearLayout llCreating, LinearLayout llSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.btnShare = btnShare;
    this.container = container;
    this.etPwd = etPwd;
    this.imgQrcode = imgQrcode;
    this.llBack = llBack;
    this.llCreating = llCreating;
    this.llSuccess = llSuccess;
  }

  @NonNull
  public static ActivityQrcodeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQrcodeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding of the newly inflated root; with attachToRoot false, root only lends
    // layout parameters.
    return (ActivityQrcodeCreateBinding)ViewDataBinding.<ActivityQrcodeCreateBinding>inflateInternal(inflater, R.layout.activity_qrcode_create, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQrcodeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityQrcodeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view carries no parent layout parameters and stays detached.
    return (ActivityQrcodeCreateBinding)ViewDataBinding.<ActivityQrcodeCreateBinding>inflateInternal(inflater, R.layout.activity_qrcode_create, null, false, component);
  }

  public static ActivityQrcodeCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityQrcodeCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from activity_qrcode_create.
    return (ActivityQrcodeCreateBinding)bind(component, view, R.layout.activity_qrcode_create);
  }
}
