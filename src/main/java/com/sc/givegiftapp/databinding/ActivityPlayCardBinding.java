/*
 * Holds the root container, card image, back row and content text of the activity_play_card layout
 * as final fields. Instances are created either by inflating that layout or by binding a view
 * already inflated from it. Each convenience overload adds DataBindingUtil's default component and
 * forwards to a deprecated overload that calls into ViewDataBinding with the layout id. The
 * constructor only stores the views a subclass passes in.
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

import com.sc.givegiftapp.R;

public abstract class ActivityPlayCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityPlayCardBindingImpl passes 0.
   */
  protected ActivityPlayCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView imgCard, LinearLayout llBack, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgCard = imgCard;
    this.llBack = llBack;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityPlayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new root; with attachToRoot true, that root view is also added
    // to root.
    return (ActivityPlayCardBinding)ViewDataBinding.<ActivityPlayCardBinding>inflateInternal(inflater, R.layout.activity_play_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPlayCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view to a group or window
    // itself.
    return (ActivityPlayCardBinding)ViewDataBinding.<ActivityPlayCardBinding>inflateInternal(inflater, R.layout.activity_play_card, null, false, component);
  }

  public static ActivityPlayCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPlayCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_play_card.
    return (ActivityPlayCardBinding)bind(component, view, R.layout.activity_play_card);
  }
}
