/*
 * Typed handle for the activity_card_select layout that exposes six views: the three ButtonBgUi
 * buttons, the root container, llBack and tvSkip. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a tree already inflated from
 * it. Every short overload supplies DataBindingUtil's default component and hands off to the
 * deprecated one that takes it as an Object.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

public abstract class ActivityCardSelectBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnAudio;

  @NonNull
  public final ButtonBgUi btnElectronics;

  @NonNull
  public final ButtonBgUi btnVideo;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvSkip;

  /**
   * Arguments follow the field names in name order, not the order of the views in the layout, so a
   * subclass must pass each view in this slot order.
   */
  protected ActivityCardSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnAudio, ButtonBgUi btnElectronics, ButtonBgUi btnVideo, LinearLayout container,
      LinearLayout llBack, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAudio = btnAudio;
    this.btnElectronics = btnElectronics;
    this.btnVideo = btnVideo;
    this.container = container;
    this.llBack = llBack;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static ActivityCardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityCardSelectBinding)ViewDataBinding.<ActivityCardSelectBinding>inflateInternal(inflater, R.layout.activity_card_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root element's layout size attributes are not
    // applied and the returned view is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityCardSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityCardSelectBinding)ViewDataBinding.<ActivityCardSelectBinding>inflateInternal(inflater, R.layout.activity_card_select, null, false, component);
  }

  public static ActivityCardSelectBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityCardSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view built from activity_card_select and casts it; the view must
    // come from this same layout id.
    return (ActivityCardSelectBinding)bind(component, view, R.layout.activity_card_select);
  }
}
