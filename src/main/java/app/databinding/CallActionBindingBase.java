/*
 * Base for the reusable round call button: it holds the button's four views and the values a
 * concrete binding draws into them, with one abstract setter per value. Parent bindings such as
 * the call control chunks fill it through these setters and then flush its pending bindings. The
 * two colour setters skip that cycle and tint the views at once through BindingAdapters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import app.utils.binding.BindingAdapters;

/**
 * Base for the round call button: an icon in a round background (outlined when checked), its text
 * below it (subtitle), or a description in its place while enabled.
 */
public abstract class CallActionBindingBase extends ViewDataBinding {
    public final RelativeLayout iconLayout;
    public final ImageView icon;
    public final TextView description;
    public final TextView subtitle;

    public String mTitle;
    public String mSubtitle;
    public String mHint;
    public String mDescription;
    public String mLabel;
    public MutableLiveData<Boolean> mEnabled;
    public Boolean mChecked;
    public View.OnClickListener mClickListener;

    public CallActionBindingBase(Object bindingComponent, View root, int localFieldCount, RelativeLayout iconLayout,
            ImageView icon, TextView description, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.iconLayout = iconLayout;
        this.icon = icon;
        this.description = description;
        this.subtitle = subtitle;
    }

    /** The icon's description key. */
    public abstract void setTitle(String title);

    /** The text key below the button. */
    public abstract void setSubtitle(String subtitle);

    /** The icon's hint key. */
    public abstract void setHint(String hint);

    public abstract void setDescription(String description);

    /** The icon's image path. */
    public abstract void setLabel(String label);

    public abstract void setEnabled(MutableLiveData<Boolean> enabled);

    /**
     * ChunkCallInProgressControlsBinding passes the call's recording state here to outline the
     * record button.
     */
    public abstract void setChecked(Boolean checked);

    /**
     * Parent bindings pass a ClickListener carrying their own source id, so one handler can tell
     * several buttons apart.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    /** The round background's colour key. */
    public void setBackgroundKey(String colorKey) {
        // Applied to the view immediately rather than on the next rebind.
        BindingAdapters.setBackgroundTint(iconLayout, colorKey);
    }

    /** The icon's colour key. */
    public void setIconTint(String colorKey) {
        BindingAdapters.setIconTint(icon, colorKey);
    }
}
