/*
 * Abstract binding base for a video call view. It exposes the floating action button, the caption,
 * label and subtitle texts, the icon and the video TextureView as public final fields, each set
 * once in the constructor. DEFAULT_VALUE is a constant 0 fixed in the static block, and the class
 * declares no variables or binding logic of its own.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class VideoCallBinding extends ViewDataBinding  {

    public static final int DEFAULT_VALUE;
    public final FloatingActionButton fab;
    public final TextView captionText;
    public final ImageView icon;
    public final TextureView videoTexture;
    public final TextView labelText;
    public final TextView subtitleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public VideoCallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout topLayout
        , FloatingActionButton fab
        , TextView captionText
        , ImageView icon
        , RelativeLayout keypadLayoutActive
        , TextureView videoTexture
        , TextView labelText
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount  );
        this.fab = fab;
this.captionText = captionText;
this.icon = icon;
this.videoTexture = videoTexture;
this.labelText = labelText;
this.subtitleText = subtitleText;
    }
}
