/*
 * Builds the application's single Core, registers the listener that opens call screens, and
 * publishes the app's version name and the device's SDK level as LiveData for the About screen.
 * The constructor stores itself in the static instance only at its end, and every screen reads
 * that field, so one must be built before any screen touches instance.
 */
package org.galvator.linphonecore;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import org.galvator.ui.call.CallStateListener;
import org.linphone.core.Core;
import org.linphone.core.Factory;

/** Holds the engine (the Core) and what the About screen shows; one for the application. */
public class CoreContext {
    public static CoreContext instance;

    public final Context context;
    public final Core core;
    public final MutableLiveData<String> appVersion = new MutableLiveData<>();
    public final MutableLiveData<String> sdkVersion = new MutableLiveData<>();

    public CoreContext(Context context) {
        this.context = context;
        core = Factory.instance().createCore(null, null, context);
        // the call screens follow the calls' states
        core.addListener(new CallStateListener(context));
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed under its name: keep the default
        }
        // A missing package entry and a null versionName both fall back to "1.0". setValue here
        // requires the constructor to run on the main thread.
        appVersion.setValue(version != null ? version : "1.0");
        sdkVersion.setValue(String.valueOf(Build.VERSION.SDK_INT));
        instance = this;
    }
}
