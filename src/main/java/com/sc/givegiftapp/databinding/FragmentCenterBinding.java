/*
 * Exposes the views of fragment_center as final fields, with static inflate and bind entry points
 * for that layout. The views include a ButtonBgUi, a CircleImageView for imgHead, an ImageView and
 * two TextViews, plus eleven LinearLayouts, among them the container field. Each overload without
 * a component fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 * That twin hands R.layout.fragment_center to ViewDataBinding.inflateInternal or the base bind.
 * The fields are set once in the constructor and read directly afterward.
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

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentCenterBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnLogout;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as CircleImageView from the de.hdodenhof circleimageview library rather than a plain
   * ImageView.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgSex;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llChiTang;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llReceive;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views in the order a subclass passes them. Eleven parameters are LinearLayouts and
   * two are TextViews, so any mix-up among them would compile but point fields such as llSend and
   * llReceive at the wrong views. _localFieldCount passes through to ViewDataBinding.
   */
  protected FragmentCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnLogout, LinearLayout container, CircleImageView imgHead, ImageView imgSex,
      LinearLayout llAccount, LinearLayout llAddress, LinearLayout llChiTang, LinearLayout llEdit,
      LinearLayout llMore, LinearLayout llProtocol, LinearLayout llReceive, LinearLayout llRefund,
      LinearLayout llSend, LinearLayout llStatus, TextView tvBalance, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.container = container;
    this.imgHead = imgHead;
    this.imgSex = imgSex;
    this.llAccount = llAccount;
    this.llAddress = llAddress;
    this.llChiTang = llChiTang;
    this.llEdit = llEdit;
    this.llMore = llMore;
    this.llProtocol = llProtocol;
    this.llReceive = llReceive;
    this.llRefund = llRefund;
    this.llSend = llSend;
    this.llStatus = llStatus;
    this.tvBalance = tvBalance;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Narrows the generic result of inflateInternal. With attachToRoot false, root only supplies
    // layout parameters, which suits inflating inside a fragment's container.
    return (FragmentCenterBinding)ViewDataBinding.<FragmentCenterBinding>inflateInternal(inflater, R.layout.fragment_center, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return (FragmentCenterBinding)ViewDataBinding.<FragmentCenterBinding>inflateInternal(inflater, R.layout.fragment_center, null, false, component);
  }

  /**
   * Binds an already inflated fragment_center view instead of inflating a new one.
   */
  public static FragmentCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding returned by the base bind for this layout id.
    return (FragmentCenterBinding)bind(component, view, R.layout.fragment_center);
  }
}
