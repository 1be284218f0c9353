/*
 * Adds nothing to TabBarBinding; it only gives this layout variant its own binding type and
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The tab bar of layout-sw533dp-land/content_main: the same views, slots and bindings as TabBarBinding.
 */
public class FooterTabBarBinding extends TabBarBinding {
    public FooterTabBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
