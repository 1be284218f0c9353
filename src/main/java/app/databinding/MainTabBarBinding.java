/*
 * Adds nothing to TabBarBinding; it only gives the sw533dp layout its own binding type and
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The tab bar of layout-sw533dp/content_main: the same views, slots and bindings as TabBarBinding.
 */
public class MainTabBarBinding extends TabBarBinding {
    public MainTabBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
