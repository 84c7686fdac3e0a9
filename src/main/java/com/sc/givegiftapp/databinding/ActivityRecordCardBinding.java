/*
 * Exposes the next button, root container, content text field, back row and RecyclerView of the
 * activity_record_card layout as final fields. Instances come from inflate, which builds a new
 * hierarchy from the layout, or bind, which wraps a view already inflated from it. The overloads
 * without a component add DataBindingUtil's default component and forward to deprecated forms that
 * call ViewDataBinding with the layout id.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.came.viewbguilib.ButtonBgUi;
import com.sc.givegiftapp.R;

public abstract class ActivityRecordCardBinding extends ViewDataBinding {
  @NonNull
  public final ButtonBgUi btnNext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Only the list view itself is held here; no adapter or layout manager is set on it in this
   * class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments follow the fields' alphabetical order, with btnNext first and recyclerView last.
   */
  protected ActivityRecordCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonBgUi btnNext, LinearLayout container, EditText etContent, LinearLayout llBack,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.container = container;
    this.etContent = etContent;
    this.llBack = llBack;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new root is added to root; the binding for the new root is
    // returned either way.
    return (ActivityRecordCardBinding)ViewDataBinding.<ActivityRecordCardBinding>inflateInternal(inflater, R.layout.activity_record_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view where it needs it.
    return (ActivityRecordCardBinding)ViewDataBinding.<ActivityRecordCardBinding>inflateInternal(inflater, R.layout.activity_record_card, null, false, component);
  }

  public static ActivityRecordCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRecordCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a hierarchy inflated from activity_record_card.
    return (ActivityRecordCardBinding)bind(component, view, R.layout.activity_record_card);
  }
}
