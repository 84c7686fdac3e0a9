/*
 * Gives typed access to the views of the activity_record_video layout, and static factories that
 * inflate that layout or attach to an already inflated root. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind, all with
 * the same layout id. The object returned is therefore built by the data binding runtime, not by a
 * constructor call here.
 */
package com.sc.givegiftapp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sc.givegiftapp.R;

/**
 * The four fields are final and are set once, in the constructor, so a binding keeps pointing at
 * the same views for its whole life.
 */
public abstract class ActivityRecordVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button record;

  @NonNull
  public final SurfaceView sView;

  @NonNull
  public final Button stop;

  /**
   * The views arrive in the order container, record, sView, stop. ActivityRecordVideoBindingImpl
   * fills them from mapped slots 0, 2, 1 and 3, so reordering these parameters means changing
   * those casts as well.
   */
  protected ActivityRecordVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Button record, SurfaceView sView, Button stop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.record = record;
    this.sView = sView;
    this.stop = stop;
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on DataBindingUtil's default component, which is null unless one was set with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the runtime builds for it; the
    // cast narrows that binding to this type.
    return (ActivityRecordVideoBinding)ViewDataBinding.<ActivityRecordVideoBinding>inflateInternal(inflater, R.layout.activity_record_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, and no
    // parent-dependent layout parameters are applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityRecordVideoBinding)ViewDataBinding.<ActivityRecordVideoBinding>inflateInternal(inflater, R.layout.activity_record_video, null, false, component);
  }

  /**
   * The view must be a root inflated from activity_record_video, because the lookup is keyed by
   * that layout id.
   */
  public static ActivityRecordVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRecordVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordVideoBinding)bind(component, view, R.layout.activity_record_video);
  }
}
