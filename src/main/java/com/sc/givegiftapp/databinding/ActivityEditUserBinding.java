/*
 * Typed holder for the views of the activity_edit_user layout: a name EditText, a CircleImageView,
 * two ImageViews, two ButtonBgUi buttons, the back row and the root container. The inflate and
 * bind overloads pass this layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass passes the found views to the protected constructor. Screens then read etName or set
 * listeners on the buttons through the final fields.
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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * imgFemail and imgMail are both ImageView fields, so any choice between them is tracked by the
 * caller, not here.
 */
public abstract class ActivityEditUserBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnFinish;

  @NonNull
  public final ButtonBgUi btnUnbind;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView imgFemail;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgMail;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Parameters are in alphabetical field order. The subclass maps its slot numbers onto this
   * order.
   */
  protected ActivityEditUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnFinish, ButtonBgUi btnUnbind, LinearLayout container, EditText etName,
      ImageView imgFemail, CircleImageView imgHead, ImageView imgMail, LinearLayout llBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.btnUnbind = btnUnbind;
    this.container = container;
    this.etName = etName;
    this.imgFemail = imgFemail;
    this.imgHead = imgHead;
    this.imgMail = imgMail;
    this.llBack = llBack;
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root at once; when it is false, root
    // only lends layout parameters.
    return (ActivityEditUserBinding)ViewDataBinding.<ActivityEditUserBinding>inflateInternal(inflater, R.layout.activity_edit_user, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, for use as a screen's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has to be attached by the caller.
    return (ActivityEditUserBinding)ViewDataBinding.<ActivityEditUserBinding>inflateInternal(inflater, R.layout.activity_edit_user, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_edit_user; the lookup uses that layout id.
   */
  public static ActivityEditUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityEditUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind and casts its base-type result.
    return (ActivityEditUserBinding)bind(component, view, R.layout.activity_edit_user);
  }
}
