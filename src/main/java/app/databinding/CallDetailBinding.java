/*
 * Holds typed references to the views of a call detail layout and leaves the binding logic to a
 * subclass. The constructor passes the binding component, root view and observed field count up to
 * ViewDataBinding and keeps the two images and three text views. Subclasses receive their
 * CallDetailViewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.tabbar.CallDetailViewModel;

public abstract class CallDetailBinding extends ViewDataBinding {
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public CallDetailViewModel viewModel;
    public final TextView textDetail;
    public final TextView textSubtitle;
    public final TextView textTitle;

    /**
     * localFieldCount is the number of observable values the concrete binding tracks, handed
     * straight to ViewDataBinding.
     */
    public CallDetailBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageFirst, ImageView imageSecond, LinearLayout tabbar, LinearLayout tabbarDevices, LinearLayout tabbarHistory, TextView textTitle, TextView textSubtitle, TextView textDetail) {
        super(bindingComponent, view, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDetail = textDetail;
    }

    public abstract void setViewModel(CallDetailViewModel callDetailViewModel);
}
