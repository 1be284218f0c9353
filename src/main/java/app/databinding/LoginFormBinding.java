/*
 * Binds a login screen's title, username and password inputs, button and scroll container to a
 * LoginViewModel and a FormValidators.ValidatorHolder. Setting either variable, or a change in any
 * of the four observed LiveData (the text and validity halves of the username and password Pair
 * states), ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock. It then redoes only the reads and view updates whose masks overlap
 * them, and re-registers each LiveData it reads in a fixed slot that onFieldChange maps back to
 * its bit. Bit 0x40 marks a full pass, which also applies the fixed text, hints, styles and input
 * types.
 */
package app.databinding;

import android.text.InputType;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import app.utils.binding.BindingAdapters;
import app.views.assistant.login.LoginViewModel;
import app.ui.validators.FormValidators;
import app.ui.validators.Validator;

import kotlin.Pair;

import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LTextInput;

/**
 * All pending work goes through the single mDirtyFlags bit set. Every mask tested in
 * executeBindings contains 0x40, so setting only that bit reruns every block.
 */
public class LoginFormBinding extends LoginFormBindingBase   {

    // views
    public final ScrollView scrollView;

    /**
     * Collects the five tagged views of root into an array. Index 0 is cast to the scroll view,
     * and indexes 1 to 4 are cast to TextView, LTextInput, LTextInput and LRoundRectButton for the
     * base constructor.
     */
    public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed to the base matches the four LiveData slots, 0 to 3, that
        // updateLiveDataRegistration uses and onFieldChange maps back to dirty bits.
        super(bindingComponent, root, 4, (LRoundRectButton) bindings[4], (LTextInput) bindings[3], (TextView) bindings[1], (LTextInput) bindings[2]);
        this.loginButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.passwordInput.setTag(null);
        this.titleText.setTag(null);
        this.usernameInput.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and replaces that with
        // 0x40 so the first pass is a full one.
        invalidateAll();
    }

    /**
     * Sets mDirtyFlags to exactly 0x40 rather than ORing it in; any bits pending before the call
     * are covered because 0x40 already selects every block. The next pass re-reads both variables,
     * re-registers all four LiveData and reapplies the fixed styling.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any dirty bit counts as pending work; the lock is the same one every writer of mDirtyFlags
     * holds.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 13 is the id setViewModel passes to notifyPropertyChanged, and 32 is the one
     * setFormValidator passes. Any other id stores nothing and returns false so the caller knows
     * it was not accepted. A value of the wrong type for 13 or 32 throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else if (32 == variableId) {
            setFormValidator((FormValidators.ValidatorHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Nothing compares the new view model with the old one, so setting the same instance again
     * still sets bit 0x10 and re-reads both state pairs. It also re-registers all four LiveData
     * slots.
     */
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is read only by the validator blocks under mask 0x60, so a new holder touches
     * neither input's text nor its validity binding.
     */
    @Override
    public void setFormValidator(@Nullable FormValidators.ValidatorHolder FormValidator) {
        this.mFormValidator = FormValidator;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Slot to bit: 0 username text to 0x1, 1 password validity to 0x2, 2 password text to 0x4, 3
     * username validity to 0x8. These slots must stay in step with the ids given to
     * updateLiveDataRegistration; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUsernameStateStringLiveValue((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelPasswordStateIsValidLiveValue((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPasswordState_StringLiveValue((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelUsernameState_IsValidLiveValue((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Here, as in the three handlers below, only fieldId 0 marks a change; any other id returns
     * false and leaves mDirtyFlags untouched.
     */
    private boolean onChangeViewModelUsernameStateStringLiveValue(MutableLiveData ViewModelUsernameStateStringLiveValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordStateIsValidLiveValue(MutableLiveData ViewModelPasswordStateIsValidLiveValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordState_StringLiveValue(MutableLiveData ViewModelPasswordStateStringLiveValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsernameState_IsValidLiveValue(MutableLiveData ViewModelUsernameStateIsValidLiveValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
     * bits for the next pass instead of being wiped. For example, a new password text sets only
     * 0x4, which passes 0x5f, 0x56 and 0x54 but not 0x59, 0x52 or 0x60. The pass therefore
     * re-reads passwordState, re-registers slot 2 and calls only passwordInput.setLiveString.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        LoginViewModel ViewModel = mViewModel;
        // text of viewModel.usernameState
        MutableLiveData ViewModelUsernameStateStringLiveValue = null;
        // viewModel.usernameState
        Pair ViewModelUsernameState = null;
        // validity of viewModel.passwordState
        MutableLiveData ViewModelPasswordStateIsValidLiveValue = null;
        // validity of viewModel.usernameState
        MutableLiveData ViewModelUsernameStateIsValidLiveValue = null;
        // viewModel.passwordState
        Pair ViewModelPasswordState = null;
        // text of viewModel.passwordState
        MutableLiveData ViewModelPasswordStateStringLiveValue = null;
        // formValidator
        FormValidators.ValidatorHolder FormValidator = mFormValidator;
        // formValidator != null
        boolean FormValidatorJavaLangObjectNull = false;
        // validator shared by both inputs
        Validator FormValidatorDefaultValidator = null;

        // 0x5f is bits 0 to 3 plus the view model bit 0x10 and 0x40. Any LiveData change, a new
        // view model or a full pass enters the view model reads.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x59L) != 0) {

                    // With a null view model the pair stays null, so both LiveData locals stay
                    // null and each input is later bound to null.
                    if (ViewModel != null) {
                        // read viewModel.usernameState
                        ViewModelUsernameState = ViewModel.getUsernameState();
                    }
                if((dirtyFlags & 0x51L) != 0) {

                        if (ViewModelUsernameState != null) {
                            // read the text of viewModel.usernameState
                            ViewModelUsernameStateStringLiveValue = (MutableLiveData) ViewModelUsernameState.getFirst();
                        }
                    // Registration runs even when the LiveData is null, so slot 0 always follows
                    // whatever the current pair holds; passing null drops the previous
                    // observation.
                    updateLiveDataRegistration(0, ViewModelUsernameStateStringLiveValue);


                        if (ViewModelUsernameStateStringLiveValue != null) {
                            // read the current text of viewModel.usernameState
                            String ViewModelUsernameStateStringLiveValueValue = (String) ViewModelUsernameStateStringLiveValue.getValue();
                        }
                }
                if((dirtyFlags & 0x58L) != 0) {

                        if (ViewModelUsernameState != null) {
                            // read the validity of viewModel.usernameState
                            ViewModelUsernameStateIsValidLiveValue = (MutableLiveData) ViewModelUsernameState.getSecond();
                        }
                    // Slot 3 must match case 3 in onFieldChange, which turns a username validity
                    // change back into bit 0x8.
                    updateLiveDataRegistration(3, ViewModelUsernameStateIsValidLiveValue);


                        if (ViewModelUsernameStateIsValidLiveValue != null) {
                            // read the current validity of viewModel.usernameState
                            Boolean ViewModelUsernameStateIsValidLiveValueValue = (Boolean) ViewModelUsernameStateIsValidLiveValue.getValue();
                        }
                }

            }
            // 0x56 covers password validity (0x2), password text (0x4), the view model and a full
            // pass. This block is separate from the username one, so a password change never
            // re-reads usernameState.
            if ((dirtyFlags & 0x56L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.passwordState
                        ViewModelPasswordState = ViewModel.getPasswordState();
                    }
                if((dirtyFlags & 0x52L) != 0) {

                        if (ViewModelPasswordState != null) {
                            // read the validity of viewModel.passwordState
                            ViewModelPasswordStateIsValidLiveValue = (MutableLiveData) ViewModelPasswordState.getSecond();
                        }
                    // Slot 1 pairs with case 1 in onFieldChange and bit 0x2.
                    updateLiveDataRegistration(1, ViewModelPasswordStateIsValidLiveValue);


                        if (ViewModelPasswordStateIsValidLiveValue != null) {
                            // read the current validity of viewModel.passwordState
                            Boolean ViewModelPasswordStateIsValidLiveValueValue = (Boolean) ViewModelPasswordStateIsValidLiveValue.getValue();
                        }
                }
                if((dirtyFlags & 0x54L) != 0) {

                        if (ViewModelPasswordState != null) {
                            // read the text of viewModel.passwordState
                            ViewModelPasswordStateStringLiveValue = (MutableLiveData) ViewModelPasswordState.getFirst();
                        }
                    // Slot 2 pairs with case 2 in onFieldChange and bit 0x4.
                    updateLiveDataRegistration(2, ViewModelPasswordStateStringLiveValue);


                        if (ViewModelPasswordStateStringLiveValue != null) {
                            // read the current text of viewModel.passwordState
                            String ViewModelPasswordStateStringLiveValueValue = (String) ViewModelPasswordStateStringLiveValue.getValue();
                        }
                }

            }
        }
        // Only a new holder (0x20) or a full pass re-resolves the validator. The holder is only
        // tested for null: when present both inputs get FormValidators.nonEmpty, and when absent
        // the local stays null and both inputs get null.
        if ((dirtyFlags & 0x60L) != 0) {

                // read formValidator != null
                FormValidatorJavaLangObjectNull = (FormValidator) != (null);


                if (FormValidatorJavaLangObjectNull) {
                    // read the shared validator
                    FormValidatorDefaultValidator = FormValidators.nonEmpty;
                }
        }

        // Nothing but invalidateAll sets 0x40, so these fixed values are applied once per full
        // pass. The password input combines the text class with the web password variation so its
        // characters are masked.
        if ((dirtyFlags & 0x40L) != 0) {

            BindingAdapters.setButtonPrimary(this.loginButton, true);
            BindingAdapters.setButtonText(this.loginButton, "login");
            BindingAdapters.setBackgroundColorKey(this.scrollView, "color_c");
            BindingAdapters.setInputHint(this.passwordInput, "password");
            this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            BindingAdapters.setTextStyle(this.titleText, "view_main_title");
            BindingAdapters.setTextKey(this.titleText, "assistant_use_galvator_account", null);
            BindingAdapters.setInputHint(this.usernameInput, "username");
            this.usernameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // Each view update uses the same mask as its read block, so an input receives a LiveData
        // exactly when that slot was re-registered above.
        if ((dirtyFlags & 0x54L) != 0) {

            this.passwordInput.setLiveString(ViewModelPasswordStateStringLiveValue);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.passwordInput.setLiveValidity(ViewModelPasswordStateIsValidLiveValue);
        }
        // Both inputs are given the same validator reference resolved under mask 0x60.
        if ((dirtyFlags & 0x60L) != 0) {

            this.passwordInput.setValidator(FormValidatorDefaultValidator);
            this.usernameInput.setValidator(FormValidatorDefaultValidator);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.usernameInput.setLiveString(ViewModelUsernameStateStringLiveValue);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            this.usernameInput.setLiveValidity(ViewModelUsernameStateIsValidLiveValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text of viewModel.usernameState
        flag 1 (0x2L): validity of viewModel.passwordState
        flag 2 (0x4L): text of viewModel.passwordState
        flag 3 (0x8L): validity of viewModel.usernameState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): formValidator
        flag 6 (0x40L): null
    flag mapping end*/
}
