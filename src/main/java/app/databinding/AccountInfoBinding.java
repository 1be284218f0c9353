/*
 * Binds an AccountViewModel to an account information dialog with a title, a message, four action
 * buttons and a scroll view. The title and message come from two LiveData fields of the model.
 * Setters and LiveData callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values into the
 * views. Button visibility follows whether the model has a proxyConfig, and the message shows only
 * when a default config exists and is a different object. Styles and button texts are applied once
 * per invalidateAll through BindingAdapters.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.galvator.R;
import org.galvator.ui.widgets.LRoundRectButton;
import org.linphone.core.ProxyConfig;

import app.ui.account.AccountViewModel;
import app.utils.binding.BindingAdapters;

/**
 * Binding for the account information view and its action buttons.
 */
public class AccountInfoBinding extends DialogButtonsBinding  {
    // views
    public final ScrollView scrollView;
    // Dirty bits: 0x1 title, 0x2 message, 0x4 viewModel, 0x8 constant attributes;
    // higher bits record taken branches.
    public long mDirtyFlags = -1L;

    public AccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a seven-slot array from the layout, and the private constructor casts
        // slots 0 to 6 by position, so the count must cover every index it reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    private AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields. It matches ids 0 (title) and 1 (message),
        // which executeBindings registers and onFieldChange dispatches on.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (LRoundRectButton) bindings[4]
                , (LRoundRectButton) bindings[5]
                , (LRoundRectButton) bindings[6]
                , (TextView) bindings[2]
                , (LRoundRectButton) bindings[3]
        );
        this.titleView.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.neutralButton.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.messageView.setTag(null);
        this.closeButton.setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets code that holds only the
        // root view find this binding again.
        root.setTag(R.id.dataBinding, this);
        // Called last so the first pass sees every view assigned; it replaces the -1 initial flags
        // with the constant-attribute bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning one bit is enough because 0x8 lies inside every mask executeBindings
                // tests (0xd, 0xe, 0xc), so every view is bound again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by a setter, a LiveData callback or invalidateAll means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (13 == variableId) {
            setModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(AccountViewModel Model) {
        // The field is replaced before the bit is set, so the next executeBindings reads the new
        // model even if a pass is already scheduled.
        this.viewModel = Model;
        synchronized(this) {
            // 0x4 falls in all three masks, so a new model rebinds the title, the message and
            // every visibility together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 for the title LiveData
        // and 1 for the message; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMessage((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(MutableLiveData title, int fieldId) {
        // LiveData changes arrive with field id 0; returning true after setting the bit makes the
        // caller request a rebind.
        if (fieldId == 0) {
                synchronized(this) {
                        this.mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessage(MutableLiveData message, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives
            // mid-pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AccountViewModel viewModel = this.viewModel;
        String title;
        String message;
        boolean hasDefaultProxyConfig;
        ProxyConfig proxyConfig;
        ProxyConfig defaultProxyConfig;
        int buttonsVisibility;
        // 0xf covers every input bit; when none is set the locals fall back to null, false or 0,
        // and every view setter below is skipped because each one is gated by a subset of these
        // bits.
        if ((dirtyFlags & 0xfL) != 0L) {
            // 0xd is title (0x1), model (0x4) and constant (0x8), so the title LiveData is looked
            // up again whenever the model may have changed.
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData<String> titleData;
                if (viewModel != null) {
                    titleData = viewModel.title;
                } else {
                    titleData = null;
                }
                // Registering on each pass moves the observer to the current model's LiveData; a
                // null source drops the previous registration for id 0.
                updateLiveDataRegistration(0, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // 0xe is message (0x2), model and constant.
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData<String> messageData;
                if (viewModel != null) {
                    messageData = viewModel.message;
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(1, messageData);
                if (messageData != null) {
                    message = messageData.getValue();
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
            // 0xc is model or full invalidate only: both proxy configs are plain fields, not
            // LiveData, so no other bit can change them.
            long proxyFlags = dirtyFlags & 0xcL;
            if (proxyFlags != 0L) {
                if (viewModel != null) {
                    defaultProxyConfig = viewModel.defaultProxyConfig;
                    proxyConfig = viewModel.proxyConfig;
                } else {
                    proxyConfig = null;
                    defaultProxyConfig = null;
                }
                hasDefaultProxyConfig = defaultProxyConfig != null;
                boolean hasProxyConfig = proxyConfig != null;
                if (proxyFlags != 0L) {
                    if (hasDefaultProxyConfig) {
                        // Branch bits such as 0x200 exist only in the local copy; 0x200 later
                        // gates the comparison of the two configs.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0L) {
                    dirtyFlags |= hasProxyConfig ? 0x20L : 0x10L;
                }
                // All four buttons are VISIBLE only when proxyConfig is non-null, and GONE
                // otherwise.
                buttonsVisibility = hasProxyConfig ? View.VISIBLE : View.GONE;
            } else {
                hasDefaultProxyConfig = false;
                buttonsVisibility = 0;
                defaultProxyConfig = null;
                proxyConfig = null;
            }
        } else {
            hasDefaultProxyConfig = false;
            buttonsVisibility = 0;
            defaultProxyConfig = null;
            title = null;
            proxyConfig = null;
            message = null;
        }
        // This is a reference comparison. If both fields hold the same object, the result is false
        // and the message is GONE. A different non-null default gives true and shows the message.
        boolean isOtherProxyConfig = (dirtyFlags & 0x200L) != 0L && proxyConfig != defaultProxyConfig;
        long messageFlags = dirtyFlags & 0xcL;
        int messageVisibility;
        if (messageFlags != 0L) {
            // A missing default config is forced to count as not different, so the message stays
            // GONE.
            if (!hasDefaultProxyConfig) {
                isOtherProxyConfig = false;
            }
            if (messageFlags != 0L) {
                dirtyFlags |= isOtherProxyConfig ? 0x80L : 0x40L;
            }
            // messageView shows only when the default config is another one than proxyConfig.
            messageVisibility = isOtherProxyConfig ? View.VISIBLE : View.GONE;
        } else {
            messageVisibility = 0;
        }
        // Constant attributes apply only after invalidateAll. All four buttons take the
        // non-primary style here.
        if ((dirtyFlags & 0x8L) != 0L) {
            BindingAdapters.setTextStyle(this.titleView, "account_info");
            BindingAdapters.setButtonPrimary(this.positiveButton, false);
            BindingAdapters.setButtonText(this.positiveButton, "change_password");
            BindingAdapters.setButtonPrimary(this.negativeButton, false);
            BindingAdapters.setButtonText(this.negativeButton, "delete_account");
            BindingAdapters.setButtonPrimary(this.neutralButton, false);
            BindingAdapters.setButtonText(this.neutralButton, "menu_disconnect");
            BindingAdapters.setBackgroundColorKey(this.scrollView, "color_c");
            BindingAdapters.setTextStyle(this.messageView, "account_info");
            BindingAdapters.setButtonPrimary(this.closeButton, false);
            BindingAdapters.setButtonText(this.closeButton, "refresh_registers");
        }
        // The title is written only when its own bits are set, so a message-only change leaves the
        // title text alone.
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // These values were computed under the same 0xc mask, so the fallback 0 visibilities
            // are never applied here.
            this.positiveButton.setVisibility(buttonsVisibility);
            this.negativeButton.setVisibility(buttonsVisibility);
            this.neutralButton.setVisibility(buttonsVisibility);
            this.messageView.setVisibility(messageVisibility);
            this.closeButton.setVisibility(buttonsVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, message);
        }
    }
}
