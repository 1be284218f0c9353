/*
 * Concrete binding for the account-creation form that pushes eight LiveData values from the view
 * model into four text inputs. Each view-model field is a Pair whose first item drives an input's
 * text and whose second drives its validity. The two setters OR a bit into mDirtyFlags and call
 * requestRebind, while LiveData callbacks only OR a bit and return true. executeBindings then
 * snapshots and clears the bits, re-registering and pushing only the LiveData whose bits are set.
 * Fixed hints, input types, styles and the confirmation input's password-match validator are
 * applied only on a full rebind.
 */
package app.databinding;

import android.text.InputType;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import app.ui.assistant.account.CreateAccountViewModel;
import app.ui.validators.FormValidators;
import app.ui.validators.PasswordMatchValidator;
import app.ui.validators.Validator;
import app.ui.validators.FormValidators.ValidatorHolder;
import app.utils.binding.BindingAdapters;

import org.galvator.R;
import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LTextInput;

public class CreateAccountBinding extends CreateAccountBaseBinding {
    /**
     * Bits are 1 username text, 2 username validity, 4 email validity, 8 password validity, 16
     * confirmation validity, 32 email text, 64 confirmation text, 128 password text, 256 view
     * model, 512 validator holder and 1024 full rebind. They are read and written under
     * synchronized(this).
     */
    public long mDirtyFlags;
    public final ScrollView scrollContainer;

    public CreateAccountBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven views are mapped: index 0 is the scroll container, 1 the title, 2 username, 3
        // email, 4 password, 5 confirmation and 6 the button.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, null));
    }

    private CreateAccountBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 8 passed as localFieldCount matches the eight LiveData slots, 0 to 7, used by
        // updateLiveDataRegistration and onFieldChange.
        super(dataBindingComponent, view, 8, (LRoundRectButton) objArr[6], (LTextInput) objArr[3], (LTextInput) objArr[4], (LTextInput) objArr[5], (TextView) objArr[1], (LTextInput) objArr[2]);
        // Every bit is set first, but invalidateAll below narrows this to 1024, so the first pass
        // takes the full-rebind path.
        this.mDirtyFlags = -1;
        this.createAccountButton.setTag(null);
        this.emailInput.setTag(null);
        this.scrollContainer = (ScrollView) objArr[0];
        this.scrollContainer.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordConfirmationInput.setTag(null);
        this.titleText.setTag(null);
        this.usernameInput.setTag(null);
        // Tagging the root view with this binding lets it be looked up again from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Validator textValidator;
        MutableLiveData usernameString;
        MutableLiveData usernameValidity;
        MutableLiveData passwordConfirmationValidity;
        MutableLiveData passwordConfirmationString;
        MutableLiveData emailValidity;
        MutableLiveData emailString;
        MutableLiveData passwordValidity;
        MutableLiveData passwordString;
        // Snapshotting and clearing under the lock means a change that arrives mid-pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CreateAccountViewModel createAccountViewModel = this.viewModel;
        ValidatorHolder validatorHolder = this.formViewModel;
        // 1535 is every bit except 512. A pass triggered only by a new validator holder therefore
        // skips all LiveData work and leaves the eight locals null.
        if ((1535 & dirtyFlags) != 0) {
            // Each group mask is 1024|256 plus that field's two LiveData bits, so a full rebind or
            // a new view model refreshes both halves of the Pair. Here 1283 adds 1 and 2 for
            // username.
            if ((dirtyFlags & 1283) != 0) {
                Pair pair = createAccountViewModel != null ? createAccountViewModel.username : null;
                // Worked case: after a username edit, dirtyFlags is 1. 1281 matches, so the text
                // LiveData is re-registered in slot 0. 1282 fails, so usernameValidity stays null
                // and is not pushed below.
                if ((dirtyFlags & 1281) != 0) {
                    usernameString = pair != null ? (MutableLiveData) pair.getFirst() : null;
                    // Re-registering slot 0 keeps the listener on the current view model's
                    // LiveData. A null view model or Pair registers null here.
                    updateLiveDataRegistration(0, usernameString);
                    if (usernameString != null) {
                        usernameString.getValue();
                    }
                } else {
                    usernameString = null;
                }
                if ((dirtyFlags & 1282) != 0) {
                    usernameValidity = pair != null ? (MutableLiveData) pair.getSecond() : null;
                    updateLiveDataRegistration(1, usernameValidity);
                    if (usernameValidity != null) {
                        usernameValidity.getValue();
                    }
                } else {
                    usernameValidity = null;
                }
            } else {
                usernameValidity = null;
                usernameString = null;
            }
            // 1360 adds 16 and 64, the confirmation validity and text bits, which use slots 4 and
            // 6.
            if ((dirtyFlags & 1360) != 0) {
                Pair pair2 = createAccountViewModel != null ? createAccountViewModel.passwordConfirmation : null;
                if ((dirtyFlags & 1296) != 0) {
                    passwordConfirmationValidity = pair2 != null ? (MutableLiveData) pair2.getSecond() : null;
                    updateLiveDataRegistration(4, passwordConfirmationValidity);
                    if (passwordConfirmationValidity != null) {
                        passwordConfirmationValidity.getValue();
                    }
                } else {
                    passwordConfirmationValidity = null;
                }
                if ((dirtyFlags & 1344) != 0) {
                    passwordConfirmationString = pair2 != null ? (MutableLiveData) pair2.getFirst() : null;
                    updateLiveDataRegistration(6, passwordConfirmationString);
                    if (passwordConfirmationString != null) {
                        passwordConfirmationString.getValue();
                    }
                } else {
                    passwordConfirmationString = null;
                }
            } else {
                passwordConfirmationValidity = null;
                passwordConfirmationString = null;
            }
            // 1316 adds 4 and 32 for email validity in slot 2 and email text in slot 5.
            if ((dirtyFlags & 1316) != 0) {
                Pair pair3 = createAccountViewModel != null ? createAccountViewModel.email : null;
                if ((dirtyFlags & 1284) != 0) {
                    emailValidity = pair3 != null ? (MutableLiveData) pair3.getSecond() : null;
                    updateLiveDataRegistration(2, emailValidity);
                    if (emailValidity != null) {
                        emailValidity.getValue();
                    }
                } else {
                    emailValidity = null;
                }
                if ((dirtyFlags & 1312) != 0) {
                    emailString = pair3 != null ? (MutableLiveData) pair3.getFirst() : null;
                    updateLiveDataRegistration(5, emailString);
                    if (emailString != null) {
                        emailString.getValue();
                    }
                } else {
                    emailString = null;
                }
            } else {
                emailValidity = null;
                emailString = null;
            }
            // 1416 adds 8 and 128 for password validity in slot 3 and password text in slot 7.
            if ((dirtyFlags & 1416) != 0) {
                Pair pair4 = createAccountViewModel != null ? createAccountViewModel.password : null;
                if ((dirtyFlags & 1288) != 0) {
                    passwordValidity = pair4 != null ? (MutableLiveData) pair4.getSecond() : null;
                    updateLiveDataRegistration(3, passwordValidity);
                    if (passwordValidity != null) {
                        passwordValidity.getValue();
                    }
                } else {
                    passwordValidity = null;
                }
                if ((dirtyFlags & 1408) != 0) {
                    passwordString = pair4 != null ? (MutableLiveData) pair4.getFirst() : null;
                    updateLiveDataRegistration(7, passwordString);
                    if (passwordString != null) {
                        passwordString.getValue();
                    }
                } else {
                    passwordString = null;
                }
            } else {
                passwordString = null;
                passwordValidity = null;
            }
        } else {
            passwordString = null;
            usernameValidity = null;
            passwordConfirmationValidity = null;
            passwordConfirmationString = null;
            emailValidity = null;
            emailString = null;
            usernameString = null;
            passwordValidity = null;
        }
        // nonEmpty is chosen only when bit 512 or 1024 is set and a validator holder exists. The
        // holder's contents are never read, only whether it is present.
        if ((dirtyFlags & 1536) == 0 || validatorHolder == null) {
            textValidator = null;
        } else {
            textValidator = FormValidators.nonEmpty;
        }
        // This block runs only when bit 1024 is set, so it never re-runs on a view-model or holder
        // change, only after invalidateAll.
        if ((dirtyFlags & 1024) != 0) {
            BindingAdapters.setButtonPrimary(this.createAccountButton, true);
            BindingAdapters.setButtonText(this.createAccountButton, "create_account");
            BindingAdapters.setInputHint(this.emailInput, "email");
            this.emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            BindingAdapters.setBackgroundColorKey(this.scrollContainer, "color_c");
            BindingAdapters.setInputHint(this.passwordInput, "password");
            this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            BindingAdapters.setInputHint(this.passwordConfirmationInput, "password_confirmation");
            this.passwordConfirmationInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            LTextInput textInput = this.passwordConfirmationInput;
            LTextInput otherTextInput = this.passwordInput;
            // Kotlin's checkNotNullParameter throws on null, so both the confirmation input and
            // the password input must exist before the validator is built.
            Intrinsics.checkNotNullParameter(textInput, "textInput");
            Intrinsics.checkNotNullParameter(otherTextInput, "otherTextInput");
            // The confirmation input is checked against passwordInput. It is set only here and not
            // in the 1536 block, so changing the validator holder never replaces it.
            textInput.setValidator(new PasswordMatchValidator(otherTextInput, "input_password_do_not_match"));
            BindingAdapters.setTextStyle(this.titleText, "view_main_title");
            BindingAdapters.setTextKey(this.titleText, "assistant_create_galvator_account", null);
            BindingAdapters.setInputHint(this.usernameInput, "username");
            this.usernameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Each setter below is guarded by the same mask that computed its value, so a null local
        // is pushed only when that field was meant to be refreshed.
        if ((dirtyFlags & 1312) != 0) {
            this.emailInput.setLiveString(emailString);
        }
        if ((dirtyFlags & 1284) != 0) {
            this.emailInput.setLiveValidity(emailValidity);
        }
        // On bit 512 or 1024, the email, password and username inputs all get the same validator:
        // nonEmpty when a holder exists, null when it does not.
        if ((dirtyFlags & 1536) != 0) {
            this.emailInput.setValidator(textValidator);
            this.passwordInput.setValidator(textValidator);
            this.usernameInput.setValidator(textValidator);
        }
        if ((dirtyFlags & 1288) != 0) {
            this.passwordInput.setLiveValidity(passwordValidity);
        }
        if ((dirtyFlags & 1408) != 0) {
            this.passwordInput.setLiveString(passwordString);
        }
        if ((dirtyFlags & 1344) != 0) {
            this.passwordConfirmationInput.setLiveString(passwordConfirmationString);
        }
        if ((dirtyFlags & 1296) != 0) {
            this.passwordConfirmationInput.setLiveValidity(passwordConfirmationValidity);
        }
        if ((dirtyFlags & 1281) != 0) {
            this.usernameInput.setLiveString(usernameString);
        }
        if ((dirtyFlags & 1282) != 0) {
            this.usernameInput.setLiveValidity(usernameValidity);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit, including one set by the constructor or a callback, still
        // waits for executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops pending single-field bits. That loses nothing,
            // because 1024 is in every mask and refreshes everything.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow registration order, not bit order: slot 2 is email validity (bit 4),
        // while slot 5 is email text (bit 32). An unknown slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUsernameString((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelUsernameValidity((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelEmailValidity((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelPasswordValidity((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelPasswordConfirmationValidity((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelEmailString((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelPasswordConfirmationString((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelPasswordString((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only ids 13 and 32 are accepted, and a value of the wrong type throws ClassCastException
        // at the cast. Any other id returns false with no side effects.
        if (13 == variableId) {
            setViewModel((CreateAccountViewModel) value);
            return true;
        } else if (32 != variableId) {
            return false;
        } else {
            setFormViewModel((ValidatorHolder) value);
            return true;
        }
    }

    @Override
    public void setViewModel(CreateAccountViewModel createAccountViewModel) {
        this.viewModel = createAccountViewModel;
        synchronized (this) {
            // Bit 256 is in every LiveData group mask, so a new view model re-reads and
            // re-registers all eight LiveData. It skips the 1024-only static setup.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public void setFormViewModel(ValidatorHolder validatorHolder) {
        this.formViewModel = validatorHolder;
        synchronized (this) {
            // Bit 512 reaches only the validator block; 1535 excludes it, so no LiveData is
            // touched.
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    private boolean onChangeViewModelUsernameString(MutableLiveData usernameString, int fieldId) {
        // Only fieldId 0 marks the field dirty; any other id returns false and leaves the flags
        // unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Bit 2 is matched by 1283 and 1282 but not 1281, so the next pass re-reads and pushes only
     * the username validity.
     */
    private boolean onChangeViewModelUsernameValidity(MutableLiveData usernameValidity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelEmailValidity(MutableLiveData emailValidity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordValidity(MutableLiveData passwordValidity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordConfirmationValidity(MutableLiveData passwordConfirmationValidity, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelEmailString(MutableLiveData emailString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelPasswordConfirmationString(MutableLiveData passwordConfirmationString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Bit 128 is matched by 1416 and 1408, so the next pass re-reads and pushes only the password
     * text.
     */
    private boolean onChangeViewModelPasswordString(MutableLiveData passwordString, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }
}
