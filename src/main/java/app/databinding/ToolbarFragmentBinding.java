/*
 * Base binding for a toolbar fragment with a header and a footer. The constructor keeps the back
 * and menu buttons, the header, the footer and the title, subtitle and status texts as final
 * fields. Subclasses implement setPresenter and setViewModel for the two model fields. The two
 * variables are independent, so either may still be null when the other is set.
 */
package app.databinding;

import android.view.View;

import app.ui.tabbar.CallDetailViewModel;
import app.ui.main.MainViewModel;

public abstract class ToolbarFragmentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Starts null; nothing in this type assigns it.
     */
    public CallDetailViewModel mPresenter;
    public MainViewModel mViewModel;

    public ToolbarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.ContentLoadingProgressBar progressBar
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.ImageButton backButton
        , android.widget.ImageButton menuButton
        , android.widget.RelativeLayout header
        , android.widget.ImageView imageView3
        , android.widget.TextView titleText
        , android.widget.RelativeLayout footer
        , android.widget.ImageView imageView
        , android.widget.TextView subtitleText
        , android.widget.TextView statusText
    ) {
        // Passes the local field count to the base, which uses it to size its tracking of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.mBackButton = backButton;
        this.mMenuButton = menuButton;
        this.mHeader = header;
        this.mTitleText = titleText;
        this.mFooter = footer;
        this.mSubtitleText = subtitleText;
        this.mStatusText = statusText;
    }
    public abstract void setPresenter(CallDetailViewModel Presenter);
    public abstract void setViewModel(MainViewModel viewModel);

    public final android.widget.ImageButton mBackButton;
    public final android.widget.ImageButton mMenuButton;
    public final android.widget.RelativeLayout mHeader;
    public final android.widget.TextView mTitleText;
    public final android.widget.RelativeLayout mFooter;
    public final android.widget.TextView mSubtitleText;
    public final android.widget.TextView mStatusText;
}
