/*
 * Abstract base for a row layout. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding and then stores final references to its views: five text
 * views, a checkbox, two images, a floating action button and a RelativeLayout root. It also
 * declares two public variable slots, for an AssistantModel and a CallHistoryListViewModel. No
 * setters or binding logic are declared here, so a concrete subclass or caller has to fill the
 * slots and apply them to the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.history.AssistantModel;
import app.ui.history.CallHistoryListViewModel;

public abstract class FloatingActionButtonBinding extends ViewDataBinding {
    // variables
    public AssistantModel assistantModel;
    /**
     * Public and non-final like assistantModel; nothing in this class reads or writes it.
     */
    public CallHistoryListViewModel historyListModel;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton playButton;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * The views arrive in the order the subclass passes them from its mapped bindings array, so
     * that order has to match the subclass's casts.
     */
    public FloatingActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.CheckBox checkBox
        , android.widget.TextView thirdText
        , android.widget.ImageView firstImage
        , android.widget.RelativeLayout firstTextContainer
        , android.widget.ImageView secondImage
        , android.widget.TextView labelText
        , android.widget.LinearLayout secondTextContainer
        , android.widget.TextView statusText
        , android.widget.TextView valueText
        , com.google.android.material.floatingactionbutton.FloatingActionButton playButton
        , android.widget.RelativeLayout rootLayout
    ) {
        // Runs first, as Java requires, before any final view field is assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.checkBox = checkBox;
        this.thirdText = thirdText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.labelText = labelText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.playButton = playButton;
        this.rootLayout = rootLayout;
    }
}
