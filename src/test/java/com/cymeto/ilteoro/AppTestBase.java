package com.cymeto.ilteoro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Starts the backend stand-in once, resets it and the app's shared state before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;

    @Before
    public void startBackend() throws IOException {
        if (backend == null)
            backend = Backend.start(0);
        backend.reset();
        ServerUrl.domain = backend.url();
        UserData.user_idx = "";
        UserData.select_account_idx = "";
        UserData.alarm_count = "0";
        UserData.bunyaData.clear();
        UserData.sidoData.clear();
        UserData.arr_account.clear();
    }

    /** Makes the backend answer the path with an error status (500) and no body, until the next test. */
    protected static void failing(String path) {
        backend.on(path, request -> {
            throw new IllegalStateException("failing " + path);
        });
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A returning worker: the index stored as sign-up stores it, and the app's start run again. */
    protected static void signIn(String workerIdx) {
        SharedPreferences.Editor editor = app().getSharedPreferences("ilteoro", 0).edit();
        editor.putString("user_idx", workerIdx).commit();
        app().onCreate();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the backend's replies come in. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                settle();
                return;
            }
            if (System.currentTimeMillis() > end)
                fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets the app's calls under way get their replies, and runs their callbacks. */
    protected static void settle() {
        try {
            java.lang.reflect.Field http = RetrofitClient.class.getDeclaredField("HTTP");
            http.setAccessible(true);
            okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) http.get(null)).dispatcher();
            long end = System.currentTimeMillis() + 10000;
            while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(5);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The message of the app's dialog showing last (simple_dialog and the like), "" when none. */
    protected static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : ((TextView) dialog.findViewById(R.id.content)).getText().toString();
    }

    /** Waits for the activity to start another screen and gives its intent (permission requests left aside). */
    protected static Intent waitForStart(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor("a started activity", () -> {
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null)
                if (intent.getComponent() != null || Intent.ACTION_VIEW.equals(intent.getAction())) {
                    started[0] = intent;
                    return true;
                }
            return false;
        });
        return started[0];
    }
}
