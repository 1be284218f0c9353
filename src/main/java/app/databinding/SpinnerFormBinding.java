/*
 * Abstract data-binding base for a settings row with an icon, a title, a subtitle and a spinner.
 * Bound values are kept as public fields. How the four abstract setters store them and refresh the
 * views is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.settings.SettingsItem;

import java.util.ArrayList;

public abstract class SpinnerFormBinding extends ViewDataBinding {
    public final ImageView icon;
    public Boolean enabled;

    public final TextView titleView;

    public final TextView subtitleView;
    public final Spinner spinner;

    public SettingsItem viewModel;

    /**
     * selectedIndex, like enabled, is boxed, so it stays null until assigned.
     */
    public Integer selectedIndex;
    public String title;
    public String subtitle;
    public ArrayList<String> items;

    /**
     * The two TextView arguments are positional: the first becomes titleView and the second
     * subtitleView.
     */
    public SpinnerFormBinding(Object obj, View view, int localFieldCount, ImageView imageView, Spinner spinner, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        this.icon = imageView;
        this.spinner = spinner;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void setSelectedIndex(Integer num);

    public abstract void setTitle(String str);

    public abstract void setItems(ArrayList<String> arrayList);

    public abstract void setViewModel(SettingsItem settingsItem);
}
