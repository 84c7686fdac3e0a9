/*
 * Provides typed access to the six views of the activity_unbind layout: the root container, back
 * area, tip and send texts, a code input and a ButtonBgUi button. Static factories inflate that
 * layout or bind to an existing root, each ending in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_unbind. The runtime constructs the concrete binding,
 * which fills these fields through the protected constructor.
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
 * The fields are alphabetical rather than in layout order. ActivityUnbindBindingImpl decides their
 * slots, for example etCode from slot 3 and btnUnbind from slot 5.
 */
public abstract class ActivityUnbindBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnUnbind;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout llBack;

  /**
   * tvSend and tvTip are both TextView, so an exchange of their slots would compile and silently
   * swap the two fields.
   */
  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTip;

  /**
   * The six view parameters must keep the same order as the casts in ActivityUnbindBindingImpl. A
   * type mismatch fails with ClassCastException there, while a mismatch between the two TextView
   * slots fails silently.
   */
  protected ActivityUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnUnbind, LinearLayout container, EditText etCode, LinearLayout llBack,
      TextView tvSend, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUnbind = btnUnbind;
    this.container = container;
    this.etCode = etCode;
    this.llBack = llBack;
    this.tvSend = tvSend;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates activity_unbind and creates its binding, and the cast returns it as
    // this type.
    return (ActivityUnbindBinding)ViewDataBinding.<ActivityUnbindBinding>inflateInternal(inflater, R.layout.activity_unbind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached and no
    // parent-derived layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityUnbindBinding)ViewDataBinding.<ActivityUnbindBinding>inflateInternal(inflater, R.layout.activity_unbind, null, false, component);
  }

  /**
   * Only a root inflated from activity_unbind can be bound, because the lookup uses that layout
   * id.
   */
  public static ActivityUnbindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUnbindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUnbindBinding)bind(component, view, R.layout.activity_unbind);
  }
}
