/*
 * Binds a URL entry form: a title, a text input, and an apply button. The input is tied to two
 * LiveData from the view model, one for the text and one for its validity. Two observed-field
 * slots track those LiveData, and the view model, the validator holder and a full rebind each have
 * their own dirty bit. executeBindings combines these bits into masks, so each piece is refreshed
 * only when something it depends on changed.
 */
package app.databinding;

import android.text.InputType;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import kotlin.Pair;

import org.galvator.R;
import org.galvator.ui.assistant.remote.RemoteAnyAccountViewModel;
import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LTextInput;

import app.ui.validators.Validator;
import app.ui.validators.FormValidators;
import app.utils.binding.BindingAdapters;

@SuppressWarnings("unchecked")
public class RemoteAnyAccountBinding2 extends RemoteAnyAccountBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    // 0x1: url string changed, 0x2: url validity changed, 0x4: viewModel set, 0x8: remoteAccount set, 0x10: full rebind
    public long dirtyFlags = -1;

    public RemoteAnyAccountBinding2(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, null));
    }

    private RemoteAnyAccountBinding2(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
        // Two observed slots: 0 for the text LiveData and 1 for the validity LiveData. Binding 1
        // is the title, 2 the input and 3 the button.
        super(dataBindingComponent, root, 2, (LRoundRectButton) bindings[3], (TextView) bindings[1], (LTextInput) bindings[2]);
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.inputField.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final RemoteAnyAccountViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        // 13 matches the id setVariable routes here. 0x4 makes the next pass fetch both LiveData
        // again from the new model.
        this.notifyPropertyChanged(13);
        this.requestRebind();
    }

    @Override
    public void setRemoteAccount(@Nullable final FormValidators.ValidatorHolder remoteAccount) {
        this.remoteAccount = remoteAccount;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        // 0x8 only reaches the validator mask, so the LiveData are left as they are.
        this.notifyPropertyChanged(32);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            this.setViewModel((RemoteAnyAccountViewModel)variable);
        }
        else if (32 == variableId) {
            this.setRemoteAccount((FormValidators.ValidatorHolder)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Slot 1 (validity) sets 0x2 and slot 0 (text) sets 0x1. Any other slot, or a nonzero
        // field id, reports no change.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            if (fieldId == 0) {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of every mask below, so this one bit refreshes all views.
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsOrSnapshot;
        synchronized(this) {
            dirtyFlagsOrSnapshot = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RemoteAnyAccountViewModel viewModel = this.viewModel;
        final FormValidators.ValidatorHolder remoteAccount = this.remoteAccount;
        MutableLiveData liveString;
        MutableLiveData liveValidity;
        // 0x17 covers anything touching the view model. 0x15 (full, model, text) governs the text
        // LiveData and 0x16 (full, model, validity) the validity LiveData. Example: setViewModel
        // alone gives 0x4, which hits 0x15 and 0x16 but not 0x18, so both LiveData are registered
        // again and the validator is not touched.
        if ((dirtyFlagsOrSnapshot & 0x17L) != 0x0L) {
            Pair urlPair;
            if (viewModel != null) {
                urlPair = viewModel.url;
            }
            else {
                urlPair = null;
            }
            if ((dirtyFlagsOrSnapshot & 0x15L) != 0x0L) {
                if (urlPair != null) {
                    liveString = (MutableLiveData) urlPair.getFirst();
                }
                else {
                    liveString = null;
                }
                // Points slot 0 at the model's text LiveData, so its changes come back as 0x1.
                this.updateLiveDataRegistration(0, liveString);
                if (liveString != null) {
                    final String liveStringValue = (String) liveString.getValue();
                }
            }
            else {
                liveString = null;
            }
            if ((dirtyFlagsOrSnapshot & 0x16L) != 0x0L) {
                if (urlPair != null) {
                    liveValidity = (MutableLiveData) urlPair.getSecond();
                }
                else {
                    liveValidity = null;
                }
                // Points slot 1 at the validity LiveData, whose changes come back as 0x2.
                this.updateLiveDataRegistration(1, liveValidity);
                if (liveValidity != null) {
                    final Boolean liveValidityValue = (Boolean) liveValidity.getValue();
                }
            }
            else {
                liveValidity = null;
            }
        }
        else {
            liveValidity = null;
            liveString = null;
        }
        Validator urlValidator = null;
        // Only whether remoteAccount is null matters. Non-null selects the URL validator, while
        // null leaves urlValidator null, so a pass with 0x8 and a null holder sets a null
        // validator.
        if ((dirtyFlagsOrSnapshot & 0x18L) != 0x0L && remoteAccount != null) {
            urlValidator = FormValidators.url;
        }
        if ((dirtyFlagsOrSnapshot & 0x10L) != 0x0L) {
            BindingAdapters.setButtonPrimary(this.actionButton, true);
            BindingAdapters.setButtonText(this.actionButton, "apply");
            BindingAdapters.setBackgroundColorKey(this.rootLayout, "color_c");
            BindingAdapters.setTextStyle(this.titleText, "view_main_title");
            BindingAdapters.setTextKey(this.titleText, "assistant_remote_prov_from_url", null);
            BindingAdapters.setInputHint(this.inputField, "url");
            // Plain text input with the URI variation, set once per full rebind.
            this.inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        }
        // Example: a validity change alone (0x2) misses 0x15, so liveString is still null here and
        // the input's text LiveData is not replaced.
        if ((dirtyFlagsOrSnapshot & 0x15L) != 0x0L) {
            this.inputField.setLiveString(liveString);
        }
        if ((dirtyFlagsOrSnapshot & 0x16L) != 0x0L) {
            this.inputField.setLiveValidity(liveValidity);
        }
        if ((dirtyFlagsOrSnapshot & 0x18L) != 0x0L) {
            this.inputField.setValidator(urlValidator);
        }
    }
}
