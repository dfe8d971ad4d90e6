/*
 * Typed binding for the video screen layout, exposing a background view, title text and two custom
 * video views, and declaring the video view model slot that the subclass fills. All inflate and
 * bind overloads end in the data binding library with the act_video layout and either a given or
 * the default binding component.
 */
package com.welsalia.stop.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welsalia.stop.watch.R;
import com.welsalia.stop.watch.view.VideoView;
import com.welsalia.stop.watch.vm.VideoVm;

public abstract class ActVideoBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VideoView video1;

  @NonNull
  public final VideoView video2;

  @Bindable
  protected VideoVm mViewModel;

  /**
   * Views are passed in already resolved by the subclass in the order background, title, first
   * video, second video.
   */
  public ActVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, View bg,
      TextView tvTitle, VideoView video1, VideoView video2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.tvTitle = tvTitle;
    this.video1 = video1;
    this.video2 = video2;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model triggers any rebinding.
   */
  public abstract void setViewModel(@Nullable VideoVm viewModel);

  @Nullable
  public VideoVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot are forwarded unchanged to the
    // layout inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActVideoBinding>inflateInternal(inflater, R.layout.act_video, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActVideoBinding>inflateInternal(inflater, R.layout.act_video, null, false, component);
  }

  public static ActVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from act_video.
    return (ActVideoBinding)bind(component, view, R.layout.act_video);
  }
}
