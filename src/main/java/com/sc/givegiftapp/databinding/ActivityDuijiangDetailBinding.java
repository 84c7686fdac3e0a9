/*
 * Typed holder for the views of the activity_duijiang_detail layout. The views are a ButtonBgUi,
 * an ImageView, five TextViews, the back row and the root container. The inflate overloads create
 * the tree from that layout id, and the bind overloads wrap an existing one. Both go through
 * ViewDataBinding, whose concrete subclass passes the located views into the protected
 * constructor. After construction the fields never change, so code can keep references to them.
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

/**
 * Has no data variables, so screens fill these views directly through the fields.
 */
public abstract class ActivityDuijiangDetailBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgGood;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTip;

  /**
   * Field order here is alphabetical and does not follow the view order in the layout. The
   * subclass reorders its slots to match this order.
   */
  protected ActivityDuijiangDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btn, LinearLayout container, ImageView imgGood, LinearLayout llBack,
      TextView tvName, TextView tvNo, TextView tvPhone, TextView tvResult, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.container = container;
    this.imgGood = imgGood;
    this.llBack = llBack;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPhone = tvPhone;
    this.tvResult = tvResult;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityDuijiangDetailBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityDuijiangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters; when it is true, the tree
    // is added to it.
    return (ActivityDuijiangDetailBinding)ViewDataBinding.<ActivityDuijiangDetailBinding>inflateInternal(inflater, R.layout.activity_duijiang_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDuijiangDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a screen's content view: no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDuijiangDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root view.
    return (ActivityDuijiangDetailBinding)ViewDataBinding.<ActivityDuijiangDetailBinding>inflateInternal(inflater, R.layout.activity_duijiang_detail, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_duijiang_detail.
   */
  public static ActivityDuijiangDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDuijiangDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited ViewDataBinding.bind with this layout id. The cast narrows the base-type
    // result.
    return (ActivityDuijiangDetailBinding)bind(component, view, R.layout.activity_duijiang_detail);
  }
}
