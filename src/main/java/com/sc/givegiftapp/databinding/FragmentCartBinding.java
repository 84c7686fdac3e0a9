/*
 * Exposes the views of fragment_cart as final fields (a ButtonBgUi, a RecyclerView, two TextViews,
 * an ImageView and LinearLayouts), with static inflate and bind entry points. The overloads
 * without a component add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones. Those pass R.layout.fragment_cart to ViewDataBinding.inflateInternal or the base bind, and
 * FragmentCartBindingImpl supplies the views to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

public abstract class FragmentCartBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btn;

  /**
   * The root view, from slot 0 of FragmentCartBindingImpl.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imgAll;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * Stores the views in the order the subclass casts them. tvNum and tvPrice are both TextViews,
   * and container and llAll are both LinearLayouts, so a swapped pair would compile and bind the
   * wrong views.
   */
  protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btn, LinearLayout container, ImageView imgAll, LinearLayout llAll,
      RecyclerView recyclerView, TextView tvNum, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
    this.container = container;
    this.imgAll = imgAll;
    this.llAll = llAll;
    this.recyclerView = recyclerView;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; this is the form for inflating inside a fragment's
    // parent container with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Narrows the generic inflateInternal result; root gets the view only when attachToRoot is
    // true.
    return (FragmentCartBinding)ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (FragmentCartBinding)ViewDataBinding.<FragmentCartBinding>inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }

  /**
   * Wraps an existing fragment_cart view.
   */
  public static FragmentCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result.
    return (FragmentCartBinding)bind(component, view, R.layout.fragment_cart);
  }
}
