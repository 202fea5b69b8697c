// Stand-in for the OneSignal push SDK: no network. It keeps the app id and log level, and gives the device a
// user id made once per install (a random UUID kept in its own SharedPreferences file).
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    private static final String TAG = "OneSignal";
    private static LOG_LEVEL logLevel = LOG_LEVEL.NONE;
    private static String appId;
    private static String userId;

    private OneSignal() {}

    /** Sets the logcat level; the stand-in shows no visual alerts, so the second level is not used. */
    public static void setLogLevel(LOG_LEVEL logcatLevel, LOG_LEVEL visualAlertLevel) {
        logLevel = logcatLevel;
    }

    /** Loads the install's user id, making and storing it on the first run. */
    public static void initWithContext(Context context) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("onesignal_stub", Context.MODE_PRIVATE);
        String id = prefs.getString("user_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("user_id", id).apply();
        }
        userId = id;
        if (logLevel == LOG_LEVEL.VERBOSE) Log.v(TAG, "initialized, user id " + id);
    }

    public static void setAppId(String id) {
        appId = id;
        if (logLevel == LOG_LEVEL.VERBOSE) Log.v(TAG, "app id " + id);
    }

    /** The current device state; its user id is null until initWithContext has run. */
    public static OSDeviceState getDeviceState() {
        return new OSDeviceState(userId);
    }

    public static final class OSDeviceState {
        private final String userId;

        OSDeviceState(String userId) { this.userId = userId; }

        public String getUserId() { return userId; }
    }
}
