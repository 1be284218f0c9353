/*
 * Binds a call action item (a round icon with a background, description key, hint and click
 * listener, plus subtitle and description texts) to eight variables, of which only enabled is a
 * LiveData that gets observed. Setters store a value, set one dirtyFlags bit under the lock and
 * request a rebind. executeBindings takes and clears the bits and updates only the views tied to
 * set bits. The enabled value switches between a disabled look that shows the subtitle and an
 * enabled look that shows the description and its container.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.utils.binding.BindingAdapters;

import org.galvator.R;

/**
 * Bit layout of dirtyFlags: 0x1 enabled, 0x2 title, 0x4 subtitle, 0x8 hint, 0x10 description, 0x20
 * label, 0x40 checked, 0x80 click listener, 0x100 full bind from invalidateAll. Every mask in
 * executeBindings contains 0x100.
 */
public class CallActionBinding extends CallActionBindingBase  {

    // one bit per observed field or variable that still has to be bound
    public long dirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView3;

    /**
     * 1 observed local field, the enabled LiveData, and 6 mapped views held in slots 0 to 5.
     */
    public CallActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, 1, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private CallActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        Object[] bindings) {
        super(bindingComponent, root, localFieldCount
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.iconLayout.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.description.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * 0x100 is in every mask, so assigning it triggers a complete rebind that includes the fixed
     * text styles.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false and change nothing. Each known id casts its value, so a value of
     * the wrong type throws ClassCastException; id 14 needs a MutableLiveData, not a Boolean.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (10 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (27 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (14 == variableId) {
            setEnabled((MutableLiveData) variable);
        }
        else if (16 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHint(java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setDescription(java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLabel(java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * The LiveData is registered under field 0 before it is stored, so its value changes come back
     * through onFieldChange and set bit 0x1 again; passing null drops the observation, and enabled
     * is then treated as false.
     */
    @Override
    public void setEnabled(MutableLiveData<java.lang.Boolean> Enabled) {
        updateLiveDataRegistration(0, Enabled);
        this.mEnabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Checked is a plain Boolean that is not observed, so the background only changes when this
     * setter is called again.
     */
    @Override
    public void setChecked(java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(MutableLiveData<java.lang.Boolean> Enabled, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reading and zeroing the flags happen in one locked step, so a change made during binding
     * schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String mTitle = this.mTitle;
        java.lang.String mSubtitle = this.mSubtitle;
        java.lang.String mHint = this.mHint;
        java.lang.String mDescription = this.mDescription;
        java.lang.String mLabel = this.mLabel;
        LiveData mEnabled = this.mEnabled;
        java.lang.Boolean mChecked = this.mChecked;
        android.view.View.OnClickListener mClickListener = this.mClickListener;
        int enabledVisibility = 0;
        int disabledVisibility = 0;
        Drawable iconLayoutBackground = null;

        // safeUnbox turns a null LiveData or a null value into false. Example: enabled true makes
        // the description and its container VISIBLE and the subtitle GONE; false or null does the
        // reverse.
        if ((dirtyFlags & 0x101L) != 0) {
            // read enabled.get()
            boolean enabledValue = ViewDataBinding.safeUnbox(mEnabled != null ? (java.lang.Boolean) mEnabled.getValue() : null);
            if((dirtyFlags & 0x101L) != 0) {
                if(enabledValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            // read enabled.get() ? View.VISIBLE : View.GONE
            enabledVisibility = ((enabledValue) ? (View.VISIBLE) : (View.GONE));
            // read enabled.get() ? View.GONE : View.VISIBLE
            disabledVisibility = ((enabledValue) ? (View.GONE) : (View.VISIBLE));
        }
        // A null checked also counts as false and picks the plain round_shape background, while
        // true picks the outlined one; the drawable is resolved through AppCompatResources with
        // the icon layout's context.
        if ((dirtyFlags & 0x140L) != 0) {
            // read checked
            boolean checkedValue = ViewDataBinding.safeUnbox(mChecked);
            if((dirtyFlags & 0x140L) != 0) {
                if(checkedValue) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read checked ? @drawable/round_shape_outline_color_c : @drawable/round_shape
            Context context;
            int drawableId;
            if (checkedValue) {
                context = this.iconLayout.getContext();
                drawableId = R.drawable.round_shape_outline_color_c;
            }
            else {
                context = this.iconLayout.getContext();
                drawableId = R.drawable.round_shape;
            }
            iconLayoutBackground = AppCompatResources.getDrawable(context, drawableId);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.iconLayout.setBackground(iconLayoutBackground);
        }
        // Label is handed to setIcon and title to setImageDescriptionKey, so both are keys for
        // BindingAdapters rather than text shown directly.
        if ((dirtyFlags & 0x120L) != 0) {
            BindingAdapters.setIcon(this.icon, mLabel);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            BindingAdapters.setImageDescriptionKey(this.icon, mTitle);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.icon.setOnClickListener(mClickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            BindingAdapters.setHintKeyWithArgs(this.icon, mHint, null);
        }
        // Text styles and flags are constant, so they are applied only on a full bind.
        if ((dirtyFlags & 0x100L) != 0) {
            BindingAdapters.setTextStyle(this.subtitle, "call_action_button");
            BindingAdapters.setTextFlag(this.subtitle, true);
            BindingAdapters.setTextStyle(this.description, "call_action_button");
            BindingAdapters.setTextFlag(this.description, true);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            this.subtitle.setVisibility(disabledVisibility);
            this.mboundView3.setVisibility(enabledVisibility);
            this.description.setVisibility(enabledVisibility);
        }
        // Subtitle and description are passed as text keys with no format arguments.
        if ((dirtyFlags & 0x104L) != 0) {
            BindingAdapters.setTextKey(this.subtitle, mSubtitle, null);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            BindingAdapters.setTextKey(this.description, mDescription, null);
        }
    }
}
