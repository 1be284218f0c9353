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
     * Holds two images and three texts of the call detail layout. Subclasses implement
     * setViewModel and the bindings; the int passed to super is the count of observed local
     * fields.
     */
    public CallDetailBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.imageFirst = imageView;
        this.imageSecond = imageView2;
        this.textTitle = textView;
        this.textSubtitle = textView2;
        this.textDetail = textView3;
    }

    public abstract void setViewModel(CallDetailViewModel callDetailViewModel);
}
