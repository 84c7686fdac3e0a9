/*
 * Declares the view-holding base for the add-refund screen layout, exposing eight of its views as
 * public final fields set once in the constructor; tvPrice is typed as a ButtonBgUi, not a
 * TextView. Each static inflate and bind overload ends in the data binding library with the
 * activity_add_refund layout id, and ActivityAddRefundBindingImpl is the subclass that fills the
 * fields. The shorter overloads only add the default binding component before delegating.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

public abstract class ActivityAddRefundBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etExplain;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ButtonBgUi tvPrice;

  @NonNull
  public final TextView tvTime;

  /**
   * ActivityAddRefundBindingImpl supplies the looked-up views in this order; btn and tvPrice are
   * both ButtonBgUi and the two TextViews share a type, so a swap would compile yet bind the wrong
   * view.
   */
  protected ActivityAddRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btn, LinearLayout container, EditText etExplain, ImageView imgGood,
      LinearLayout llBack, TextView tvName, ButtonBgUi tvPrice, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.container = container;
    this.etExplain = etExplain;
    this.imgGood = imgGood;
    this.llBack = llBack;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityAddRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast narrows the library's generic result; attachToRoot decides whether the new view is
    // added to root or only measured against it.
    return (ActivityAddRefundBinding)ViewDataBinding.<ActivityAddRefundBinding>inflateInternal(inflater, R.layout.activity_add_refund, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAddRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view is returned unattached for the
    // caller to place.
    return (ActivityAddRefundBinding)ViewDataBinding.<ActivityAddRefundBinding>inflateInternal(inflater, R.layout.activity_add_refund, null, false, component);
  }

  public static ActivityAddRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAddRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_add_refund, passing that layout id so the
    // library picks the matching binding.
    return (ActivityAddRefundBinding)bind(component, view, R.layout.activity_add_refund);
  }
}
