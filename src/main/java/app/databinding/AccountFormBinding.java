/*
 * Binds an account login form (title, username, password and domain inputs, an advanced group of
 * proxy, register expiration and transport choice, and login and more-settings buttons) to an
 * AccountState object and a holder of form validators. Setters and LiveData change callbacks only
 * set bits in dirtyFlags under the object lock and request a rebind. executeBindings later takes
 * and clears those bits and updates just the views whose bits are set. Each input's text and
 * validity come from a Pair of LiveData, re-registered under fixed local field indices 0 to 11 so
 * later value changes return through onFieldChange.
 */
package app.databinding;

import android.text.InputType;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import kotlin.Pair;

import app.main.texts.Strings;
import app.main.ui.account.form.AccountState;
import app.ui.validators.FormValidators;
import app.ui.validators.NonEmptyValidator;
import app.ui.validators.RegexValidator;
import app.utils.binding.BindingAdapters;

import org.galvator.R;
import org.galvator.ui.widgets.LRoundRectButton;
import org.galvator.ui.widgets.LRoundRectButtonWithIcon;
import org.galvator.ui.widgets.LSegmentedControl;
import org.galvator.ui.widgets.LTextInput;

/**
 * Bit layout of dirtyFlags: 0x1 proxy validity, 0x2 proxy text, 0x4 domain text, 0x8 username
 * text, 0x10 username validity, 0x20 register validity, 0x40 transport index, 0x80 register text,
 * 0x100 password validity, 0x200 advanced visible, 0x400 password text, 0x800 domain validity,
 * 0x1000 accountState, 0x2000 formValidators, and 0x4000 full bind from invalidateAll. Text means
 * the Pair's first value (given to setLiveString) and validity its second (given to
 * setLiveValidity). Every mask tested in executeBindings contains 0x4000.
 */
public class AccountFormBinding extends FormBindingBase  {

    // one bit per observed field or variable that still has to be bound
    public long dirtyFlags = -1L;
    /**
     * Root ScrollView, taken from bindings slot 0; it is only touched on a full bind, where it
     * gets its background colour key.
     */
    public final ScrollView mboundView0;

    public AccountFormBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the number of observed local fields, matching the cases in onFieldChange. 10 is
        // the number of views mapped from the layout, so bindings holds indices 0 to 9.
        this(bindingComponent, root, 12, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }
    /**
     * The casts fix the type expected in each bindings slot, so a layout whose views differ fails
     * here with a ClassCastException before any field is used.
     */
    private AccountFormBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
 Object[] bindings) {
        super(bindingComponent, root, localFieldCount
            , (LTextInput) bindings[3]
            , (LTextInput) bindings[8]
            , (LRoundRectButton) bindings[9]
            , (LRoundRectButtonWithIcon) bindings[5]
            , (LTextInput) bindings[4]
            , (LTextInput) bindings[7]
            , (TextView) bindings[1]
            , (LSegmentedControl) bindings[6]
            , (LTextInput) bindings[2]
            );
        // Each mapped view's tag is reset to null once the view has been picked out of the
        // bindings array.
        this.domainInput.setTag(null);
        this.registerExpirationInput.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.moreSettingsButton.setTag(null);
        this.passwordInput.setTag(null);
        this.proxyInput.setTag(null);
        this.mainTitle.setTag(null);
        this.transportControl.setTag(null);
        this.usernameInput.setTag(null);
        // Stores this binding on the root view under the dataBinding id so it can be fetched from
        // the view later; invalidateAll must come last, after every view field is set, because it
        // schedules the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x4000 is in every mask executeBindings tests, so it already covers
     * any pending bits it overwrites, and the next pass rebinds every view plus the fixed texts
     * and input types.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including right after construction, because invalidateAll leaves
     * 0x4000 set until executeBindings clears it.
     */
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
     * Id 13 goes to setAccountState and 32 to setFormValidators; any other id returns false and
     * changes nothing. A value of the wrong type for a known id throws ClassCastException from the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setAccountState((AccountState) variable);
        }
        else if (32 == variableId) {
            setFormValidators((FormValidators.ValidatorHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1000, which is in every accountState mask, so the next pass re-reads all twelve
     * LiveData from the new object and moves each registration to it. Passing null makes every
     * lookup yield null, which unregisters all twelve slots and hands null to the inputs.
     */
    @Override
    public void setAccountState(AccountState AccountState) {
        this.mAccountState = AccountState;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Marks 0x2000, which only the validator blocks test, so a new holder re-sets validators on
     * the five inputs without touching their text, validity or visibility.
     */
    @Override
    public void setFormValidators(FormValidators.ValidatorHolder FormValidators) {
        this.mFormValidators = FormValidators;
        synchronized(this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * localFieldId is the index a LiveData was registered under in executeBindings, for example 10
     * for the password text; the return value says whether the change needs a rebind, and unknown
     * indices return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountStateProxyStateSecond((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeAccountStateProxyStateFirst((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeAccountStateDomainStateFirst((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeAccountStateUsernameStateFirst((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeAccountStateUsernameStateSecond((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAccountStateRegisterStateSecond((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeAccountStateTransportIndex((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeAccountStateRegisterStateFirst((MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeAccountStatePasswordStateSecond((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeAccountStateAdvancedVisible((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeAccountStatePasswordStateFirst((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeAccountStateDomainStateSecond((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler in this group sets only its own bit and only when fieldId equals the _all id;
     * any other id returns false, so nothing is marked and no rebind follows.
     */
    private boolean onChangeAccountStateProxyStateSecond(MutableLiveData<java.lang.Boolean> AccountStateProxyStateSecond, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountStateProxyStateFirst(MutableLiveData<java.lang.String> AccountStateProxyStateFirst, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountStateDomainStateFirst(MutableLiveData<java.lang.String> AccountStateDomainStateFirst, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountStateUsernameStateFirst(MutableLiveData<java.lang.String> AccountStateUsernameStateFirst, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountStateUsernameStateSecond(MutableLiveData<java.lang.Boolean> AccountStateUsernameStateSecond, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountStateRegisterStateSecond(MutableLiveData<java.lang.Boolean> AccountStateRegisterStateSecond, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountStateTransportIndex(MutableLiveData<java.lang.Integer> AccountStateTransportIndex, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountStateRegisterStateFirst(MutableLiveData<java.lang.String> AccountStateRegisterStateFirst, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountStatePasswordStateSecond(MutableLiveData<java.lang.Boolean> AccountStatePasswordStateSecond, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is the one input to the visibility block, so a single change switches the
     * more-settings button and all three advanced views together.
     */
    private boolean onChangeAccountStateAdvancedVisible(MutableLiveData<java.lang.Boolean> AccountStateAdvancedVisible, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountStatePasswordStateFirst(MutableLiveData<java.lang.String> AccountStatePasswordStateFirst, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountStateDomainStateSecond(MutableLiveData<java.lang.Boolean> AccountStateDomainStateSecond, int fieldId) {
        if (fieldId == org.galvator.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reading and zeroing the flags happen in one locked step, so a change arriving while views
     * are being updated sets a fresh bit for another pass instead of being lost. The two variables
     * are copied to locals so every block in this pass works on the same objects.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccountState mAccountState = this.mAccountState;
        FormValidators.ValidatorHolder mFormValidators = this.mFormValidators;
        MutableLiveData mAccountStateUsernameStateFirst = null;
        MutableLiveData mAccountStateUsernameStateSecond = null;
        MutableLiveData mAccountStateDomainStateFirst = null;
        MutableLiveData mAccountStateDomainStateSecond = null;
        MutableLiveData mAccountStateProxyStateFirst = null;
        MutableLiveData mAccountStateProxyStateSecond = null;
        MutableLiveData mAccountStateRegisterStateFirst = null;
        MutableLiveData mAccountStateRegisterStateSecond = null;
        MutableLiveData<java.lang.Integer> mAccountStateTransportIndex = null;
        MutableLiveData mAccountStatePasswordStateFirst = null;
        MutableLiveData mAccountStatePasswordStateSecond = null;
        int moreSettingsVisibility = 0;
        int advancedVisibility = 0;

        // 0x5fff holds all twelve field bits plus the accountState and full-bind bits, and only
        // then is accountState read. Worked case: a password text change sets only 0x400; of the
        // group checks only 0x5500 and its inner 0x5400 match, the 0x6000 and 0x4000 blocks are
        // skipped, and the pass ends with setLiveString on the password input alone.
        if ((dirtyFlags & 0x5fffL) != 0) {
            // A group's Pair is fetched once when either of its two bits, or 0x1000 or 0x4000, is
            // set; each half is then handled only when its own bit or one of those two is set.
            if ((dirtyFlags & 0x5018L) != 0) {
                // read accountState != null ? accountState.usernameState : null
                Pair mAccountStateUsernameState = (mAccountState != null) ? mAccountState.getUsernameState() : null;
                if ((dirtyFlags & 0x5008L) != 0) {
                    // read accountState.usernameState.first
                    mAccountStateUsernameStateFirst = (mAccountStateUsernameState != null) ? (MutableLiveData) mAccountStateUsernameState.getFirst() : null;
                    updateLiveDataRegistration(3, mAccountStateUsernameStateFirst);
                    if (mAccountStateUsernameStateFirst != null) {
                        java.lang.String mAccountStateUsernameStateFirstGet = (java.lang.String) mAccountStateUsernameStateFirst.getValue();
                    }
                }
                if ((dirtyFlags & 0x5010L) != 0) {
                    // read accountState.usernameState.second
                    mAccountStateUsernameStateSecond = (mAccountStateUsernameState != null) ? (MutableLiveData) mAccountStateUsernameState.getSecond() : null;
                    updateLiveDataRegistration(4, mAccountStateUsernameStateSecond);
                    if (mAccountStateUsernameStateSecond != null) {
                        java.lang.Boolean mAccountStateUsernameStateSecondGet = (java.lang.Boolean) mAccountStateUsernameStateSecond.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x5804L) != 0) {
                // read accountState != null ? accountState.domainState : null
                Pair mAccountStateDomainState = (mAccountState != null) ? mAccountState.getDomainState() : null;
                if ((dirtyFlags & 0x5004L) != 0) {
                    // read accountState.domainState.first
                    mAccountStateDomainStateFirst = (mAccountStateDomainState != null) ? (MutableLiveData) mAccountStateDomainState.getFirst() : null;
                    updateLiveDataRegistration(2, mAccountStateDomainStateFirst);
                    if (mAccountStateDomainStateFirst != null) {
                        java.lang.String mAccountStateDomainStateFirstGet = (java.lang.String) mAccountStateDomainStateFirst.getValue();
                    }
                }
                if ((dirtyFlags & 0x5800L) != 0) {
                    // read accountState.domainState.second
                    mAccountStateDomainStateSecond = (mAccountStateDomainState != null) ? (MutableLiveData) mAccountStateDomainState.getSecond() : null;
                    updateLiveDataRegistration(11, mAccountStateDomainStateSecond);
                    if (mAccountStateDomainStateSecond != null) {
                        java.lang.Boolean mAccountStateDomainStateSecondGet = (java.lang.Boolean) mAccountStateDomainStateSecond.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x5003L) != 0) {
                // read accountState != null ? accountState.proxyState : null
                Pair mAccountStateProxyState = (mAccountState != null) ? mAccountState.getProxyState() : null;
                // The proxy halves are read validity first, slot 0, then text, slot 1; each half
                // only fills its own local, so their order has no effect on the result.
                if ((dirtyFlags & 0x5001L) != 0) {
                    // read accountState.proxyState.second
                    mAccountStateProxyStateSecond = (mAccountStateProxyState != null) ? (MutableLiveData) mAccountStateProxyState.getSecond() : null;
                    updateLiveDataRegistration(0, mAccountStateProxyStateSecond);
                    if (mAccountStateProxyStateSecond != null) {
                        java.lang.Boolean mAccountStateProxyStateSecondGet = (java.lang.Boolean) mAccountStateProxyStateSecond.getValue();
                    }
                }
                if ((dirtyFlags & 0x5002L) != 0) {
                    // read accountState.proxyState.first
                    mAccountStateProxyStateFirst = (mAccountStateProxyState != null) ? (MutableLiveData) mAccountStateProxyState.getFirst() : null;
                    updateLiveDataRegistration(1, mAccountStateProxyStateFirst);
                    if (mAccountStateProxyStateFirst != null) {
                        java.lang.String mAccountStateProxyStateFirstGet = (java.lang.String) mAccountStateProxyStateFirst.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x50a0L) != 0) {
                // read accountState != null ? accountState.registerState : null
                Pair mAccountStateRegisterState = (mAccountState != null) ? mAccountState.getRegisterState() : null;
                if ((dirtyFlags & 0x5020L) != 0) {
                    // read accountState.registerState.second
                    mAccountStateRegisterStateSecond = (mAccountStateRegisterState != null) ? (MutableLiveData) mAccountStateRegisterState.getSecond() : null;
                    updateLiveDataRegistration(5, mAccountStateRegisterStateSecond);
                    if (mAccountStateRegisterStateSecond != null) {
                        java.lang.Boolean mAccountStateRegisterStateSecondGet = (java.lang.Boolean) mAccountStateRegisterStateSecond.getValue();
                    }
                }
                if ((dirtyFlags & 0x5080L) != 0) {
                    // read accountState.registerState.first
                    mAccountStateRegisterStateFirst = (mAccountStateRegisterState != null) ? (MutableLiveData) mAccountStateRegisterState.getFirst() : null;
                    updateLiveDataRegistration(7, mAccountStateRegisterStateFirst);
                    if (mAccountStateRegisterStateFirst != null) {
                        java.lang.String mAccountStateRegisterStateFirstGet = (java.lang.String) mAccountStateRegisterStateFirst.getValue();
                    }
                }
            }
            // The transport index is a single LiveData, not a Pair, so one bit, 0x40, and one
            // slot, 6, serve it.
            if ((dirtyFlags & 0x5040L) != 0) {
                // read accountState != null ? accountState.transportIndex : null
                mAccountStateTransportIndex = (mAccountState != null) ? mAccountState.getTransportIndex() : null;
                updateLiveDataRegistration(6, mAccountStateTransportIndex);
                if (mAccountStateTransportIndex != null) {
                    java.lang.Integer mAccountStateTransportIndexGet = mAccountStateTransportIndex.getValue();
                }
            }
            if ((dirtyFlags & 0x5500L) != 0) {
                // read accountState != null ? accountState.passwordState : null
                Pair mAccountStatePasswordState = (mAccountState != null) ? mAccountState.getPasswordState() : null;
                if ((dirtyFlags & 0x5100L) != 0) {
                    // read accountState.passwordState.second
                    mAccountStatePasswordStateSecond = (mAccountStatePasswordState != null) ? (MutableLiveData) mAccountStatePasswordState.getSecond() : null;
                    updateLiveDataRegistration(8, mAccountStatePasswordStateSecond);
                    if (mAccountStatePasswordStateSecond != null) {
                        java.lang.Boolean mAccountStatePasswordStateSecondGet = (java.lang.Boolean) mAccountStatePasswordStateSecond.getValue();
                    }
                }
                if ((dirtyFlags & 0x5400L) != 0) {
                    // read accountState.passwordState.first
                    mAccountStatePasswordStateFirst = (mAccountStatePasswordState != null) ? (MutableLiveData) mAccountStatePasswordState.getFirst() : null;
                    updateLiveDataRegistration(10, mAccountStatePasswordStateFirst);
                    if (mAccountStatePasswordStateFirst != null) {
                        java.lang.String mAccountStatePasswordStateFirstGet = (java.lang.String) mAccountStatePasswordStateFirst.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                // read accountState != null ? accountState.advancedVisible : null
                LiveData mAccountStateAdvancedVisible = (mAccountState != null) ? mAccountState.getAdvancedVisible() : null;
                // Registered under slot 9 before its value is read, so a later change to the flag
                // triggers onFieldChange case 9 and a rebind of the visibilities.
                updateLiveDataRegistration(9, mAccountStateAdvancedVisible);
                // read accountState.advancedVisible.get()
                boolean androidDatabindingViewDataBindingSafeUnboxMAdvancedVisible = ViewDataBinding.safeUnbox(mAccountStateAdvancedVisible != null ? (java.lang.Boolean) mAccountStateAdvancedVisible.getValue() : null);
                if((dirtyFlags & 0x5200L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxMAdvancedVisible) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read accountState.advancedVisible.get() ? View.GONE : View.VISIBLE
                moreSettingsVisibility = ((androidDatabindingViewDataBindingSafeUnboxMAdvancedVisible) ? (View.GONE) : (View.VISIBLE));
                // read accountState.advancedVisible.get() ? View.VISIBLE : View.GONE
                advancedVisibility = ((androidDatabindingViewDataBindingSafeUnboxMAdvancedVisible) ? (View.VISIBLE) : (View.GONE));
            }
        }
        RegexValidator mFormValidatorsNumber;
        NonEmptyValidator mFormValidatorsNonEmpty;
        RegexValidator mFormValidatorsUri;
        // The validators are taken only when this pass carries the validator or full-bind bit and
        // a holder is set; otherwise all three stay null, and with a null holder the 0x6000 block
        // below clears the validators on all five inputs.
        if ((dirtyFlags & 0x6000L) != 0 && mFormValidators != null) {
            mFormValidatorsNumber = FormValidators.numeric;
            mFormValidatorsNonEmpty = FormValidators.nonEmpty;
            mFormValidatorsUri = FormValidators.uri;
        }
        else {
            mFormValidatorsNumber = null;
            mFormValidatorsNonEmpty = null;
            mFormValidatorsUri = null;
        }
        // Fixed setup that runs only on a full bind, the first pass after construction or after
        // any invalidateAll. Hints, button texts and style names are passed as keys to
        // BindingAdapters, and the input types choose the keyboard: numeric for register
        // expiration, URI for proxy, plain text elsewhere.
        if ((dirtyFlags & 0x4000L) != 0) {
            BindingAdapters.setInputHint(this.domainInput, "domain");
            this.domainInput.setInputType(InputType.TYPE_CLASS_TEXT);
            BindingAdapters.setInputHint(this.registerExpirationInput, "register_expiration");
            this.registerExpirationInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            BindingAdapters.setButtonPrimary(this.loginButton, true);
            BindingAdapters.setButtonText(this.loginButton, "login");
            BindingAdapters.setBackgroundColorKey(this.mboundView0, "color_c");
            BindingAdapters.setIconButtonPrimary(this.moreSettingsButton, false);
            BindingAdapters.setIconButtonText(this.moreSettingsButton, "more_settings");
            BindingAdapters.setIcon(this.moreSettingsButton, "icons/more");
            BindingAdapters.setInputHint(this.passwordInput, "password");
            // The web password variation masks the typed text.
            this.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            BindingAdapters.setInputHint(this.proxyInput, "proxy");
            this.proxyInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
            BindingAdapters.setTextStyle(this.mainTitle, "view_main_title");
            BindingAdapters.setTextKey(this.mainTitle, "assistant_use_sip_account", null);
            // the segmented control shows the translated text as its title
            LSegmentedControl control = this.transportControl;
            // Unlike the other labels, which are handed over as keys, the title text is resolved
            // through Strings once, at full-bind time.
            TextView titleTextView = control.getTitleTextView();
            titleTextView.setText(Strings.get("transport"));
            // Three options carry the text keys udp, tcp and tls; setDefaultSelected receives
            // index 0, the udp option.
            this.transportControl.setOption1TextKey("udp");
            this.transportControl.setOption2TextKey("tcp");
            this.transportControl.setOption3TextKey("tls");
            this.transportControl.setDefaultSelected(0);
            BindingAdapters.setInputHint(this.usernameInput, "username");
            this.usernameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        // The inputs are given the LiveData objects themselves, not their current values, so each
        // input holds the same LiveData this binding observes; a null here hands the input null.
        if ((dirtyFlags & 0x5004L) != 0) {
            this.domainInput.setLiveString(mAccountStateDomainStateFirst);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            this.domainInput.setLiveValidity(mAccountStateDomainStateSecond);
        }
        // One non-empty validator is shared by domain, password and username; register expiration
        // gets the numeric one and proxy the URI one.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.domainInput.setValidator(mFormValidatorsNonEmpty);
            this.registerExpirationInput.setValidator(mFormValidatorsNumber);
            this.passwordInput.setValidator(mFormValidatorsNonEmpty);
            this.proxyInput.setValidator(mFormValidatorsUri);
            this.usernameInput.setValidator(mFormValidatorsNonEmpty);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            this.registerExpirationInput.setLiveString(mAccountStateRegisterStateFirst);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            this.registerExpirationInput.setLiveValidity(mAccountStateRegisterStateSecond);
        }
        // Bit 0x200 drives all four visibilities, so the advanced views and the more-settings
        // button always switch in the same pass.
        if ((dirtyFlags & 0x5200L) != 0) {
            this.registerExpirationInput.setVisibility(advancedVisibility);
            this.moreSettingsButton.setVisibility(moreSettingsVisibility);
            this.proxyInput.setVisibility(advancedVisibility);
            this.transportControl.setVisibility(advancedVisibility);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            this.passwordInput.setLiveString(mAccountStatePasswordStateFirst);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            this.passwordInput.setLiveValidity(mAccountStatePasswordStateSecond);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            this.proxyInput.setLiveString(mAccountStateProxyStateFirst);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            this.proxyInput.setLiveValidity(mAccountStateProxyStateSecond);
        }
        // The whole transport index LiveData is passed to the segmented control, which is given
        // the same object this binding registered under slot 6.
        if ((dirtyFlags & 0x5040L) != 0) {
            this.transportControl.setLiveIndex(mAccountStateTransportIndex);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            this.usernameInput.setLiveString(mAccountStateUsernameStateFirst);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            this.usernameInput.setLiveValidity(mAccountStateUsernameStateSecond);
        }
    }
}
