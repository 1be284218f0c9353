/*
 * Binds the in-progress call screen. It wires five included sub-layouts to their own bindings,
 * toggles the caller-info and video views from the view model's fullScreen LiveData, and passes
 * the view model on to four of the includes. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots those bits, applies the
 * matching view changes, and then runs each include's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each act on this binding and then on all five includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.galvator.R;

import app.ui.call.CallViewModel;
import app.utils.binding.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class CallInProgressBinding extends CallInProgressBaseBinding {
  /**
   * Maps each container slot (3, 4, 5, 7, 8) to the layout it includes and to the slot (9 to 13)
   * where that include's binding lands in the mapped array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views found by id rather than by a binding tag, with their slots 14 and 15 in the mapped
   * array.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    // 16 slots in all: 0 to 8 are tagged views, 9 to 13 are include bindings and 14 and 15 are
    // id-only views. The same count is passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(3, 
        new String[] {"chunk_call_top"},
        new int[] {9},
        new int[] {R.layout.chunk_call_top});
    sIncludes.setIncludes(4, 
        new String[] {"chunk_call_name_address"},
        new int[] {10},
        new int[] {R.layout.chunk_call_name_address});
    sIncludes.setIncludes(5, 
        new String[] {"chunk_call_device_icon_or_video"},
        new int[] {11},
        new int[] {R.layout.chunk_call_device_icon_or_video});
    sIncludes.setIncludes(7, 
        new String[] {"chunk_call_in_progress_actions"},
        new int[] {12},
        new int[] {R.layout.chunk_call_in_progress_actions});
    sIncludes.setIncludes(8, 
        new String[] {"chunk_call_in_progress_controls"},
        new int[] {13},
        new int[] {R.layout.chunk_call_in_progress_controls});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.centerbundle, 14);
    sViewsWithIds.put(R.id.timer, 15);
  }
  public final RelativeLayout dark_light_gradient_root;
  public final ChunkCallTopBinding topChunk;
  public final CallNameAddressBaseBinding nameAddressChunk;
  public final CameraPreviewBinding deviceIconChunk;
  public final ContentBinding actionsChunk;
  public final CallControlsBinding2 controlsChunk;

  public CallInProgressBinding(DataBindingComponent bindingComponent, View root) {
    // Finds every view and include binding once, by tag and by id, and hands the array to the
    // private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private CallInProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed slots: slot 0 holds the fullScreen LiveData registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[7]
        , (Chronometer) bindings[6]
        , (RelativeLayout) bindings[14]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[8]
        , (LinearLayout) bindings[15]
        , (TextureView) bindings[1]
        , (FloatingActionButton) bindings[2]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.actionsLayout.setTag(null);
    this.timer.setTag(null);
    this.nameAddressLayout.setTag(null);
    this.topLayout.setTag(null);
    this.deviceIconLayout.setTag(null);
    this.controlsLayout.setTag(null);
    this.dark_light_gradient_root = (RelativeLayout) bindings[0];
    this.dark_light_gradient_root.setTag(null);
    this.topChunk = (ChunkCallTopBinding) bindings[9];
    // Each include binding becomes contained, so its rebind requests reach this binding. The null
    // check skips an include absent from the mapped array.
    if (this.topChunk != null) {
      setContainedBinding(this.topChunk);
    }
    this.nameAddressChunk = (CallNameAddressBaseBinding) bindings[10];
    if (this.nameAddressChunk != null) {
      setContainedBinding(this.nameAddressChunk);
    }
    this.deviceIconChunk = (CameraPreviewBinding) bindings[11];
    if (this.deviceIconChunk != null) {
      setContainedBinding(this.deviceIconChunk);
    }
    this.actionsChunk = (ContentBinding) bindings[12];
    if (this.actionsChunk != null) {
      setContainedBinding(this.actionsChunk);
    }
    this.controlsChunk = (CallControlsBinding2) bindings[13];
    if (this.controlsChunk != null) {
      setContainedBinding(this.controlsChunk);
    }
    this.videoView.setTag(null);
    this.fullscreenButton.setTag(null);
    // Stores this binding on the root under the dataBinding key so it can be looked up from the
    // view later.
    root.setTag(R.id.dataBinding, this);
    // Must come after every field is assigned, because it schedules the first full pass that reads
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags rather than adding to them. 0x4 alone makes executeBindings recompute
      // everything, since every check there includes that bit.
      mDirtyFlags = 0x4L;
    }
    topChunk.invalidateAll();
    nameAddressChunk.invalidateAll();
    deviceIconChunk.invalidateAll();
    actionsChunk.invalidateAll();
    controlsChunk.invalidateAll();
    // Schedules executeBindings instead of running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True when this binding or any include still has unapplied changes. The includes are asked
      // in declaration order, and the first hit returns.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (topChunk.hasPendingBindings()) {
      return true;
    }
    if (nameAddressChunk.hasPendingBindings()) {
      return true;
    }
    if (deviceIconChunk.hasPendingBindings()) {
      return true;
    }
    if (actionsChunk.hasPendingBindings()) {
      return true;
    }
    if (controlsChunk.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 3 is handled, and it is routed to setViewModel. Any other id returns false, so the
    // caller knows the value was not applied.
    if (3 == variableId) {
      setViewModel((CallViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(CallViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Marks the model as new, so executeBindings re-reads fullScreen and passes the model to the
      // includes.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the fullScreen LiveData registered in executeBindings. Changes in other slots
        // are ignored.
        return onChangeViewModelIsVideo((LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsVideo(LiveData ViewModelIsVideo, int fieldId) {
    // A value change sets only 0x1, which refreshes visibility without passing the model to the
    // includes again.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The includes get the same owner, so their own LiveData observation follows it too. Without
    // an owner, LiveData changes are not observed.
    super.setLifecycleOwner(lifecycleOwner);
    topChunk.setLifecycleOwner(lifecycleOwner);
    nameAddressChunk.setLifecycleOwner(lifecycleOwner);
    deviceIconChunk.setLifecycleOwner(lifecycleOwner);
    actionsChunk.setLifecycleOwner(lifecycleOwner);
    controlsChunk.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, so a change arriving during the pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CallViewModel viewModel = mViewModel;
    long videoDirtyFlags = dirtyFlags & 0x7L;
    int callInfoVisibility = View.VISIBLE;
    int videoVisibility;
    // Any of the three bits recomputes visibility. For example, if only 0x1 is set after
    // fullScreen turns true, the name and top layouts become INVISIBLE and the video view and
    // button become VISIBLE.
    if (videoDirtyFlags != 0) {
      LiveData viewModelIsVideo;
      if (viewModel != null) {
        viewModelIsVideo = viewModel.fullScreen;
      } else {
        viewModelIsVideo = null;
      }
      // Registers the current model's LiveData in slot 0 on each pass, replacing the previous
      // registration, so a new model is observed.
      updateLiveDataRegistration(0, viewModelIsVideo);
      // safeUnbox turns a missing model, a missing LiveData or a null value into false, so all
      // three cases get the non-fullscreen layout.
      boolean viewModelIsVideoGetValue = ViewDataBinding.safeUnbox(viewModelIsVideo != null ? (Boolean) viewModelIsVideo.getValue() : null);
      if (videoDirtyFlags != 0) {
        if (viewModelIsVideoGetValue) {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x8L;
          dirtyFlags |= 0x20L;
        }
      }
      // in video mode the call info keeps its place while the video views appear
      if (viewModelIsVideoGetValue) {
        callInfoVisibility = View.INVISIBLE;
        videoVisibility = View.VISIBLE;
      }
      else {
        // Outside fullscreen the video view and its button are GONE, so they take no space in the
        // layout.
        callInfoVisibility = View.VISIBLE;
        videoVisibility = View.GONE;
      }
    } else {
      videoVisibility = View.VISIBLE;
    }
    // Static styling runs only on a full rebind, meaning the first pass or a pass after
    // invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdapters.setTextStyle(this.timer, "view_call_device_address");
      BindingAdapters.setGradientBackground(this.dark_light_gradient_root, "dark_light_vertical_gradient");
      BindingAdapters.setBackgroundTint(this.fullscreenButton, "primary_color");
      BindingAdapters.setIconTint(this.fullscreenButton, "color_c");
      BindingAdapters.setIcon(this.fullscreenButton, "icons/fullscreen_stop", null);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.nameAddressLayout.setVisibility(callInfoVisibility);
      this.topLayout.setVisibility(callInfoVisibility);
      this.videoView.setVisibility(videoVisibility);
      this.fullscreenButton.setVisibility(videoVisibility);
    }
    // The includes get the model when it is new or on a full rebind, not when only fullScreen
    // changed.
    if ((dirtyFlags & 0x6L) != 0) {
      nameAddressChunk.setViewModel(viewModel);
      deviceIconChunk.setPreviewModel(viewModel);
      actionsChunk.setViewModel(viewModel);
      controlsChunk.setViewModel(viewModel);
    }
    // Runs the includes after this binding's own changes, so one pass leaves the whole screen
    // current.
    topChunk.executePendingBindings();
    nameAddressChunk.executePendingBindings();
    deviceIconChunk.executePendingBindings();
    actionsChunk.executePendingBindings();
    controlsChunk.executePendingBindings();
  }
  // 0x1L: isVideo changed, 0x2L: view model set, 0x4L: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
