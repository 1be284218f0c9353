/*
 * Concrete about-screen binding that locates the views, fills the base fields and draws them in
 * executeBindings from a dirty-flag word guarded by the instance lock. invalidateAll requests a
 * full pass that applies the fixed styles, text keys, icons and gradient. setContext raises only
 * the context bit, so a later pass rewrites just the app and SDK version texts. invalidateAll
 * comes last in the constructor so the first pass sees every field assigned.
 */
package app.databinding;

import android.view.View;

import org.galvator.R;
import org.galvator.linphonecore.CoreContext;

import app.utils.binding.BindingAdapters;

public class AboutBindingImpl extends AboutBindingBase {
    /**
     * Views without binding expressions are found by id; the texts container is placed in slot 9
     * of the ten-slot array that mapBindings fills.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.texts, 9);
    }

    public AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private AboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            );
        // Clearing each tag removes the markers mapBindings used to find the view.
        this.mAppVersionText.setTag(null);
        this.mCopyrightText.setTag(null);
        this.mLicenseText.setTag(null);
        this.mLogoIcon.setTag(null);
        this.mLinkText.setTag(null);
        this.mTextLogo.setTag(null);
        this.mTitleText.setTag(null);
        this.mGradientContainer.setTag(null);
        this.mSdkVersionText.setTag(null);
        // Registers this object on the root so the binding can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed. 0x2 alone still satisfies both checks
                // in executeBindings, because the version block tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one handled; any other id leaves the binding untouched and
        // returns false, so the caller knows it was ignored.
        if (5 == variableId) {
            setContext((CoreContext) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(CoreContext context) {
        this.mContext = context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags raised by a setContext during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contextAppVersion = null;
        java.lang.String stringAndroidContextAppVersion = null;
        java.lang.String contextSdkVersion = null;
        org.galvator.linphonecore.CoreContext context = mContext;

        // Runs on either bit. Example: with appVersion holding 5.2 the text argument is
        // Android,5.2; with a null context both values stay null and the concatenation yields
        // Android,null.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (context != null) {
                        contextAppVersion = context.appVersion.getValue();
                        contextSdkVersion = context.sdkVersion.getValue();
                    }

                    stringAndroidContextAppVersion = ("Android,") + (contextAppVersion);
        }
        // Only a full rebind reapplies the fixed styles, keys, icons and gradient; a context
        // change alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setTextStyle(this.mAppVersionText, "about_text");
            BindingAdapters.setTextStyle(this.mCopyrightText, "about_text");
            BindingAdapters.setTextKey(this.mCopyrightText, "copyright_text", null);
            BindingAdapters.setTextStyle(this.mLicenseText, "about_text");
            BindingAdapters.setTextKey(this.mLicenseText, "license_text", null);
            BindingAdapters.setIcon(this.mLogoIcon, "others/galvator_icon");
            BindingAdapters.setTextStyle(this.mLinkText, "about_link");
            BindingAdapters.setTextKey(this.mLinkText, "about_link", null);
            BindingAdapters.setIcon(this.mTextLogo, "others/galvator_text");
            BindingAdapters.setTextStyle(this.mTitleText, "splash_title");
            BindingAdapters.setTextKey(this.mTitleText, "splash_title", null);
            BindingAdapters.setGradientBackground(this.mGradientContainer, "dark_light_vertical_gradient");
            BindingAdapters.setTextStyle(this.mSdkVersionText, "about_text");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setTextKey(this.mAppVersionText, "app_version", stringAndroidContextAppVersion);
            BindingAdapters.setTextKey(this.mSdkVersionText, "sdk_version", contextSdkVersion);
        }
    }

    // 0x1: context changed, 0x2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
