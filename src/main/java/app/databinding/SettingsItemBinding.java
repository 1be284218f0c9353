/*
 * Binds one settings row: a title and a subtitle label that hide when empty, an enabled state that
 * defaults to on, an optional left indent, and a click handler that forwards to the current
 * settings item. Each setter stores its value, sets one bit in dirtyFlags under the object's lock
 * and requests a rebind; executeBindings takes and clears the bits and updates only the views
 * whose masks they hit. No observable fields are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickListener;
import app.ui.settings.SettingsItem;
import app.utils.binding.BindingAdapters;

import org.galvator.R;

public class SettingsItemBinding extends SettingsItemBindingBase implements ClickListener.ClickHandler {

    // dirty flags: 0x1 item, 0x2 subtitle, 0x4 title, 0x8 visible, 0x10 enabled, 0x20 initial binding
    public long dirtyFlags = -1L;
    public final RelativeLayout itemLayout;
    public final LinearLayout textContainer;
    /**
     * Created once in the constructor with this binding as handler and source id 1, and set on the
     * row layout during the initial binding.
     */
    public final View.OnClickListener mCallback1;

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots: 0 row layout, 1 and 2 the two text views, 3 text
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        this.itemLayout = (RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.textContainer = (LinearLayout) bindings[3];
        this.textContainer.setTag(null);
        this.mLabelText.setTag(null);
        this.mValueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.mCallback1 = new ClickListener(this, 1);
        // Replaces the all-ones start value of dirtyFlags with 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void setText(String Text) {
        // The title goes to mTitle, which executeBindings shows in mValueText; id 29 matches the
        // title branch of setVariable.
        this.mTitle = Text;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The item is read at click time, so a replaced item takes effect on the next click, and a
        // click with no item does nothing.
        SettingsItem item = mItem;
        if (item != null) {
            item.onClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = mSubtitle;
        String title = mTitle;
        Boolean visible = mVisible;
        Boolean enabled = mEnabled;
        int subtitleVisibility = 0;
        int titleVisibility = 0;
        boolean indented = false;
        boolean enabledJavaLangObjectNull = false;
        boolean enabledValue = false;

        // Mask 0x22 is the subtitle bit or the initial bit; each later block pairs its own bit
        // with 0x20 the same way.
        if ((dirtyFlags & 0x22L) != 0) {
                // subtitle is not empty
                boolean subtitleNotEmpty = (subtitle != null ? subtitle.length() : 0) > 0;
            if ((dirtyFlags & 0x22L) != 0) {
                if(subtitleNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // A null subtitle counts as length 0: null or "" gives GONE, while "On" gives
                // VISIBLE.
                subtitleVisibility = ((subtitleNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // title is not empty
                boolean titleNotEmpty = (title != null ? title.length() : 0) > 0;
            if ((dirtyFlags & 0x24L) != 0) {
                if(titleNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                titleVisibility = ((titleNotEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // safeUnbox turns a null visible flag into false, so the row is not indented.
                indented = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // enabled == null
                enabledJavaLangObjectNull = (enabled) == (null);
            if ((dirtyFlags & 0x30L) != 0) {
                if(enabledJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // For example enabled null gives true and Boolean.FALSE gives false, and the row and both
        // labels take that value below.
        if ((dirtyFlags & 0x30L) != 0) {
                // a missing value counts as enabled
                enabledValue = ((enabledJavaLangObjectNull) ? (true) : (enabled));
        }
        // Bit 0x20 is set only by invalidateAll, so the listener and fixed style keys are set on
        // the first pass and after each full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.itemLayout.setOnClickListener(mCallback1);
            BindingAdapters.setBackgroundColorKey(this.itemLayout, "settings_item");
            BindingAdapters.setBackgroundColorKey(this.textContainer, "color_h");
            BindingAdapters.setTextStyle(this.mLabelText, "settings_subtitle");
            BindingAdapters.setTextFlag(this.mLabelText, true);
            BindingAdapters.setTextStyle(this.mValueText, "settings_title");
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.itemLayout.setEnabled(enabledValue);
            this.mLabelText.setEnabled(enabledValue);
            this.mValueText.setEnabled(enabledValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The 30 dp left padding, other sides zero, is applied only when the flag is true.
            if (indented) {
                this.itemLayout.setPadding(BindingAdapters.dpToPx(30), 0, 0, 0);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.mLabelText, subtitle);
            this.mLabelText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.mValueText, title);
            this.mValueText.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this alone recomputes every
                // view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids: 12 item, 22 subtitle, 29 title, 21 visible flag, 7 enabled flag; any other id
        // returns false.
        if (12 == variableId) {
            setItem((SettingsItem) variable);
        }
        else if (22 == variableId) {
            // The subtitle is set inline but follows the same steps as the setters: store, set bit
            // 0x2, notify, rebind.
            this.mSubtitle = (String) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        }
        else if (29 == variableId) {
            setText((String) variable);
        }
        else if (21 == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            if (7 != variableId) {
                return false;
            }
            // The enabled flag is set inline the same way, with bit 0x10.
            this.mEnabled = (Boolean) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        }
        return true;
    }

    @Override
    public void setItem(SettingsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings; the item is only read in onClick.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to handle.
        return false;
    }
}
