/*
 * Base type for the about screen's view binding. The constructor receives the views found in the
 * inflated layout and keeps them as final fields. A subclass implements setContext to store the
 * core context in mContext and schedule a rebind, and that rebind writes version texts into these
 * views. Callers reach the views through the fields and supply data only through setContext.
 */
package app.databinding;

import android.view.View;

import org.galvator.linphonecore.CoreContext;

public abstract class AboutBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int sExcludedSentinel = 0;
    /**
     * Written by the subclass's setContext and read when bindings execute. It stays null until
     * set, and a null context still lets the version texts be bound, just without real values.
     */
    public CoreContext mContext;

    public AboutBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView appVersionText
        , android.widget.TextView copyrightText
        , android.widget.TextView licenseText
        , android.widget.ImageView logoIcon
        , android.widget.TextView linkText
        , android.widget.ImageView textLogo
        , android.widget.TextView titleText
        , androidx.constraintlayout.widget.ConstraintLayout gradientContainer
        , android.widget.TextView sdkVersionText
        , android.widget.RelativeLayout textsContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAppVersionText = appVersionText;
        this.mCopyrightText = copyrightText;
        this.mLicenseText = licenseText;
        this.mLogoIcon = logoIcon;
        this.mLinkText = linkText;
        this.mTextLogo = textLogo;
        this.mTitleText = titleText;
        this.mGradientContainer = gradientContainer;
        this.mSdkVersionText = sdkVersionText;
    }
    /**
     * Implementations store the context and mark it changed, so the next binding pass refreshes
     * only the context-dependent texts.
     */
    public abstract void setContext(CoreContext Context);

    public final android.widget.TextView mAppVersionText;
    public final android.widget.TextView mCopyrightText;
    public final android.widget.TextView mLicenseText;
    public final android.widget.ImageView mLogoIcon;
    public final android.widget.TextView mLinkText;
    public final android.widget.ImageView mTextLogo;
    public final android.widget.TextView mTitleText;
    public final androidx.constraintlayout.widget.ConstraintLayout mGradientContainer;
    public final android.widget.TextView mSdkVersionText;
}
