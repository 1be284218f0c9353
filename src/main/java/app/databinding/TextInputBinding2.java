/*
 * Binds a themed text input row to an LTextInput, which supplies an input type and a
 * MutableLiveData string that the edit field both shows and writes back to. setInput and LiveData
 * changes only mark bits in mDirtyFlags and request a rebind. executeBindings reads and clears the
 * flags, reapplies the input type when the input changes, re-registers and shows the live string,
 * and on full invalidation applies theme styles plus the error and hint colors read from
 * ThemeManager settings. The textWatcher listener closes the two-way loop by copying typed text
 * into the live string.
 */
package app.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import org.galvator.R;
import org.galvator.ui.widgets.LEditText;
import org.galvator.ui.widgets.LTextInput;
import org.linphone.mediastream.Log;

import app.theme.ThemeEditor;
import app.theme.ThemeManager;
import app.utils.binding.BindingAdapters;

public class TextInputBinding2 extends TextInputBinding {
    // Bit 0: live string, 1: input, 2: invalidate all
    public long mDirtyFlags;

    public TextInputBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Maps the 4 views of the layout by index: 0 is the container, 1 the title, 2 the edit
        // field and 3 the error text; none carry separate ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private TextInputBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Local field count 1: slot 0 is the live string registered in executeBindings.
        super(dataBindingComponent, view, 1, (TextView) bindings[3], (LinearLayout) bindings[0], (LEditText) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.errorText.setTag(null);
        this.containerLayout.setTag(null);
        this.editText.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 17 is the input variable; any other id returns false.
        if (17 != variableId) {
            return false;
        }
        setInput((LTextInput) variable);
        return true;
    }

    @Override
    public void setInput(LTextInput lTextInput) {
        this.input = lTextInput;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        int inputType;
        String first;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LTextInput lTextInput = this.input;
        inputType = 0;
        // 7 matches any change, 6 an input change or full invalidation, and 4 full invalidation
        // only. A null input or a null getInputType gives input type 0 through safeUnbox.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 6) != 0) {
                inputType = ViewDataBinding.safeUnbox(lTextInput != null ? lTextInput.getInputType() : null);
            } else {
                inputType = 0;
            }
            LiveData liveString = lTextInput != null ? lTextInput.getLiveString() : null;
            // Re-registering on each pass moves the observer to the current input's LiveData; a
            // null string leaves the field empty.
            updateLiveDataRegistration(0, liveString);
            if (liveString != null) {
                first = (String) liveString.getValue();
            } else {
                first = null;
            }
        } else {
            first = null;
        }
        if ((4 & dirtyFlags) != 0) {
            BindingAdapters.setTextStyle(this.errorText, "text_input_error");
            LEditText lEditText = this.editText;
            ThemeEditor themeEditor = ThemeEditor.INSTANCE;
            // The theme style is applied first, and the resulting background and text color are
            // then recorded on the edit field as its normal state.
            themeEditor.applyStyle("text_input_text", lEditText, true);
            lEditText.setNormalBackground(lEditText.getBackground());
            lEditText.setNormalTextColor(lEditText.getCurrentTextColor());
            // Settings missing from the theme leave the matching error or hint appearance unset;
            // the error background corner radius defaults to 0.
            String errorBackgroundColor = ThemeManager.settings.getString("textedit-style.text_input_text", "error-background-color", null);
            if (errorBackgroundColor != null) {
                lEditText.setErrorBackground(themeEditor.createBackground(themeEditor.parseColorString(errorBackgroundColor), ThemeManager.settings.getFloat("arbitrary-values", "user_input_corner_radius", 0.0F)));
            }
            String errorColorName = ThemeManager.settings.getString("textedit-style.text_input_text", "error-text-color", null);
            if (errorColorName != null) {
                int errorColor;
                // A color name resolves through the colors section. Both transparent and
                // unresolved names yield 0, a fully transparent color, and unresolved names also
                // log and print a stack trace. Color.parseColor throws on a malformed value.
                if (!"transparent".equals(errorColorName)) {
                    String colorValue = ThemeManager.settings.getString("colors", errorColorName, null);
                    if (colorValue != null) {
                        errorColor = Color.parseColor(colorValue);
                    } else {
                        Log.e("[Theme] Failed retrieving color:" + errorColorName);
                        try {
                            throw new RuntimeException("Forced stack trace for debug invoked at : " + "Theme");
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                        errorColor = 0;
                    }
                } else {
                    errorColor = 0;
                }
                lEditText.setErrorTextColor(errorColor);
            }
            String hintColorName = ThemeManager.settings.getString("textedit-style.text_input_text", "hint-text-color", null);
            if (hintColorName != null) {
                int hintColor;
                if ("transparent".equals(hintColorName)) {
                    hintColor = 0;
                } else {
                    String colorValue = ThemeManager.settings.getString("colors", hintColorName, null);
                    if (colorValue != null) {
                        hintColor = Color.parseColor(colorValue);
                    } else {
                        Log.e("[Theme] Failed retrieving color:" + hintColorName);
                        hintColor = 0;
                        try {
                            throw new RuntimeException("Forced stack trace for debug invoked at : " + "Theme");
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
                lEditText.setHintTextColor(hintColor);
            }
            // Hooks textWatcher as the text-change listener, so each edit runs the inverse
            // binding.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textWatcher);
            BindingAdapters.setTextStyle(this.titleText, "form_input_title");
        }
        if ((dirtyFlags & 6) != 0 && getBuildSdkInt() >= 3) {
            // setInputType is applied only on API level 3 and later, and only when the input or
            // everything changed.
            this.editText.setInputType(inputType);
        }
        if ((dirtyFlags & 7) != 0) {
            // The adapter skips the update when the shown text already matches, so the value
            // echoed back from textWatcher does not reset the field.
            TextViewBindingAdapter.setText(this.editText, first);
        }
    }

    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the typed text into the input's live string; with no input or no string the
            // edit is dropped. Setting the value marks bit 0 and triggers a rebind that shows the
            // same text again.
            String text = TextInputBinding2.this.editText.getText().toString();
            LTextInput lTextInput = TextInputBinding2.this.input;
            if (lTextInput != null) {
                MutableLiveData<String> liveString = lTextInput.getLiveString();
                if (liveString != null) {
                    liveString.setValue(text);
                }
            }
        }
    };
}
