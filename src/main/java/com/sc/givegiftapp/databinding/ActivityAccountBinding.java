/*
 * Declares the view-holding base for the account screen layout, exposing six of its views as
 * public final fields set once in the constructor. The static inflate and bind overloads all end
 * in the data binding library with the activity_account layout id, and ActivityAccountBindingImpl
 * is the subclass that fills the fields. The shorter overloads only add the default binding
 * component and delegate to the longer ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.sc.givegiftapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  /**
   * ActivityAccountBindingImpl calls this with views it has already looked up from the layout; the
   * parameter order matters, since two TextViews and two LinearLayouts share a type and a swap
   * would wire the wrong view to a field.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CircleImageView imgHead, LinearLayout llBack,
      RecyclerView recyclerView, TextView tvAccount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgHead = imgHead;
    this.llBack = llBack;
    this.recyclerView = recyclerView;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is needed because inflateInternal returns a generic binding for the given layout
    // id; attachToRoot decides whether the new view is added to root.
    return (ActivityAccountBinding)ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view comes back detached and the caller
    // must attach it, for example through setContentView.
    return (ActivityAccountBinding)ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_account, passing that layout id so the library
    // can pick the matching binding class.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
