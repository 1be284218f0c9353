/*
 * Binds a call screen built from a RelativeLayout root, four row containers and four included
 * chunk layouts, each with its own child binding. One CallViewModel variable, id 3 and flag 0x1,
 * is forwarded to three of the children: name/address, device icon or video, and outgoing buttons.
 * The constant flag 0x2 sets a gradient background. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each reach all four children as well as this binding. executeBindings first
 * applies this binding's own values and then runs each child's bindings in turn, so the children
 * see the new model in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.call.CallViewModel;
import app.utils.binding.BindingAdapters;

import org.galvator.R;

public class CallBindingImpl extends IncomingButtonsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 10 to match the mapBindings count. Each setIncludes ties a container index to a
        // binding index and layout; for example chunk_call_top sits inside bindings[1], and its
        // binding lands in bindings[5].
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"chunk_call_top"}, new int[] {5}, new int[] {R.layout.chunk_call_top});
        sIncludes.setIncludes(2, new String[] {"chunk_call_name_address"}, new int[] {6}, new int[] {R.layout.chunk_call_name_address});
        sIncludes.setIncludes(3, new String[] {"chunk_call_device_icon_or_video"}, new int[] {7}, new int[] {R.layout.chunk_call_device_icon_or_video});
        sIncludes.setIncludes(4, new String[] {"chunk_call_outgoing_buttons"}, new int[] {8}, new int[] {R.layout.chunk_call_outgoing_buttons});
        sViewsWithIds = new SparseIntArray();
        // chunk_some_text has an id but no expressions and is placed at index 9, which the base
        // constructor receives as its fifth view.
        sViewsWithIds.put(R.id.chunk_some_text, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    public final ChunkCallTopBinding chunkCallTop;
    public final CallNameAddressBinding chunkCallNameAddress;
    public final CameraPreviewBinding chunkCallDeviceIconOrVideo;
    public final CallStateBaseBinding chunkCallOutgoingButtons;

    public CallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the view model is pushed to the children but not observed here.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.rowThree.setTag(null);
        this.rowFour.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.chunkCallTop = (ChunkCallTopBinding) bindings[5];
        // Registering each included binding as a contained child ties it to this binding's rebind
        // cycle.
        setContainedBinding(this.chunkCallTop);
        this.chunkCallNameAddress = (CallNameAddressBinding) bindings[6];
        setContainedBinding(this.chunkCallNameAddress);
        this.chunkCallDeviceIconOrVideo = (CameraPreviewBinding) bindings[7];
        setContainedBinding(this.chunkCallDeviceIconOrVideo);
        this.chunkCallOutgoingButtons = (CallStateBaseBinding) bindings[8];
        setContainedBinding(this.chunkCallOutgoingButtons);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the constant flag. Because the view model branch tests 0x3, a full
                // invalidation also pushes the current view model, possibly null, to the children.
                mDirtyFlags = 0x2L;
        }
        // Each child is invalidated as well, so the whole tree is redrawn on the next pass.
        chunkCallTop.invalidateAll();
        chunkCallNameAddress.invalidateAll();
        chunkCallDeviceIconOrVideo.invalidateAll();
        chunkCallOutgoingButtons.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or any one of the four children still has dirty flags.
        if (chunkCallTop.hasPendingBindings()) {
            return true;
        }
        if (chunkCallNameAddress.hasPendingBindings()) {
            return true;
        }
        if (chunkCallDeviceIconOrVideo.hasPendingBindings()) {
            return true;
        }
        if (chunkCallOutgoingButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the view model id, the same one notifyPropertyChanged(3) uses below; any other
        // id returns false to tell the caller the variable is not part of this layout.
        if (3 == variableId) {
            setViewModel((CallViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CallViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR-ed so a pending constant flag 0x2 survives alongside 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so LiveData bound inside the chunks follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        chunkCallTop.setLifecycleOwner(lifecycleOwner);
        chunkCallNameAddress.setLifecycleOwner(lifecycleOwner);
        chunkCallDeviceIconOrVideo.setLifecycleOwner(lifecycleOwner);
        chunkCallOutgoingButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared, so all three children receive the same instance.
        CallViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.setGradientBackground(this.rootLayout, "dark_light_vertical_gradient");
        }
        // 0x3 covers the view model (0x1) or the constant (0x2); setViewModel alone leaves 0x1,
        // which passes this test.
        if ((dirtyFlags & 0x3L) != 0) {
                this.chunkCallNameAddress.setViewModel(viewModel);
                this.chunkCallDeviceIconOrVideo.setPreviewModel(viewModel);
                this.chunkCallOutgoingButtons.setCallState(viewModel);
        }
        // Runs after the setters above, so each child binds against the values it was just given;
        // chunkCallTop gets no model from here.
        executeBindingsOn(chunkCallTop);
        executeBindingsOn(chunkCallNameAddress);
        executeBindingsOn(chunkCallDeviceIconOrVideo);
        executeBindingsOn(chunkCallOutgoingButtons);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
