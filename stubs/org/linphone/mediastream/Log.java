/*
 * Stand-in for the Linphone SDK (a whole SIP/VoIP engine with its servers and camera, not rebuilt here):
 * it keeps accounts, calls and call logs in memory, moves calls through their states when the app or a
 * test asks, and reports what the app reads.
 */
package org.linphone.mediastream;

import org.linphone.core.Core;

/** The engine's logger: each line goes to logcat and, while debug logs are on, to the core's log collection. */
public final class Log {
    private Log() {
    }

    public static void e(Object... objects) {
        log(android.util.Log.ERROR, "E", objects);
    }

    public static void w(Object... objects) {
        log(android.util.Log.WARN, "W", objects);
    }

    public static void i(Object... objects) {
        log(android.util.Log.INFO, "I", objects);
    }

    public static void d(Object... objects) {
        log(android.util.Log.DEBUG, "D", objects);
    }

    private static void log(int priority, String level, Object... objects) {
        StringBuilder message = new StringBuilder();
        for (Object object : objects) message.append(object);
        android.util.Log.println(priority, "Linphone", message.toString());
        Core.collectLog(level + " " + message);
    }
}
