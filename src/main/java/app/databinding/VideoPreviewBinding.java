/*
 * Holds typed references to a video preview layout: two images, a container and a TextureView. The
 * binding logic is left to a subclass, which receives a CallViewModel through setViewModel.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.player.CallViewModel;

public abstract class VideoPreviewBinding extends ViewDataBinding {
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final LinearLayout layoutContainer;
    public CallViewModel viewModel;
    public final TextureView textureVideo;

    /**
     * The int passed up is the count of observable values the concrete binding tracks.
     */
    public VideoPreviewBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextureView textureView) {
        super(obj, view, i);
        this.imageLeft = imageView;
        this.imageRight = imageView2;
        this.layoutContainer = linearLayout;
        this.textureVideo = textureView;
    }

    public abstract void setViewModel(CallViewModel callViewModel);
}
