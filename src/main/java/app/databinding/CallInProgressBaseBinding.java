/*
 * Declares the views of the in-progress call screen and the call view model that a subclass binds
 * into them. A subclass collects the views from the inflated layout and hands them to this
 * constructor. It also implements setViewModel, which is where a new model enters the binding.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.call.CallViewModel;

public abstract class CallInProgressBaseBinding extends ViewDataBinding {
  /**
   * Read by the subclass's binding pass. Assigning it directly marks nothing dirty, so
   * setViewModel is the way to change it.
   */
  public CallViewModel mViewModel;

  public final LinearLayout actionsLayout;

  public final Chronometer timer;

  public final LinearLayout nameAddressLayout;

  public final LinearLayout topLayout;

  public final LinearLayout deviceIconLayout;

  public final LinearLayout controlsLayout;

  public final TextureView videoView;

  public final FloatingActionButton fullscreenButton;

  /**
   * Views are positional, so a subclass must pass them in this parameter order. The local field
   * count tells the superclass how many observed values the subclass will register.
   */
  public CallInProgressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionsLayout, Chronometer timer, RelativeLayout centerBundle,
      LinearLayout nameAddressLayout, LinearLayout topLayout, LinearLayout deviceIconLayout,
      LinearLayout controlsLayout, LinearLayout timerLayout, TextureView videoView,
      FloatingActionButton fullscreenButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsLayout = actionsLayout;
    this.timer = timer;
    this.nameAddressLayout = nameAddressLayout;
    this.topLayout = topLayout;
    this.deviceIconLayout = deviceIconLayout;
    this.controlsLayout = controlsLayout;
    this.videoView = videoView;
    this.fullscreenButton = fullscreenButton;
  }

  public abstract void setViewModel(CallViewModel viewModel);
}
