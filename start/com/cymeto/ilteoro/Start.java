package com.cymeto.ilteoro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The start (README): boots the backend stand-in on a free loopback port, points ServerUrl.domain
 * at it and launches IntroActivity under Robolectric as a fresh install, or, with -Dworker=N, as
 * the returning worker N. It follows the app from screen to screen as a user who grants the
 * permissions and declines an optional update would, prints each screen's visible texts and
 * writes a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS};
    private int screens;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(Integer.getInteger("port", 0));
        ServerUrl.domain = backend.url();
        System.out.println("backend stand-in: " + backend.url());
        String worker = System.getProperty("worker", "");
        if (!worker.isEmpty()) {
            // Stored as sign-up stores it; the app's process then starts with it.
            RuntimeEnvironment.getApplication().getSharedPreferences("ilteoro", 0).edit().putString("user_idx", worker).commit();
            RuntimeEnvironment.getApplication().onCreate();
        }

        Activity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        show(intro);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));

        Intent next = null;
        long end = System.currentTimeMillis() + 15000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                show(intro);
                View later = dialog.findViewById(android.R.id.button2);
                if (later != null && later.isShown()) {
                    System.out.println("> 다음에 하기");
                    later.performClick();
                } else {
                    System.out.println("(only the store link leads on)");
                    return;
                }
            }
            if (shadowOf(intro).getLastRequestedPermission() != null
                    && intro.checkSelfPermission(PERMISSIONS[0]) != PackageManager.PERMISSION_GRANTED) {
                System.out.println("> permissions asked and granted: location, notifications");
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
                intro.onRequestPermissionsResult(shadowOf(intro).getLastRequestedPermission().requestCode, PERMISSIONS,
                        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            }
            Intent started;
            while ((started = shadowOf(intro).getNextStartedActivity()) != null)
                if (started.getComponent() != null)
                    next = started;
            Thread.sleep(20);
        }
        if (next == null) {
            System.out.println("(the intro stays: no reply from the backend)");
            return;
        }
        String name = next.getComponent().getClassName();
        // TedPermission reads the app's context from its provider, which a device starts with the app.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        if (type == MainActivity.class) {
            // Its first tab, as MainActivity chooses it.
            String tab = next.hasExtra("sosok") ? "fragment_sosok"
                    : UserData.alarm_count.equals("") || UserData.alarm_count.equals("0") ? "fragment_attend" : "fragment_alarm";
            if (RuntimeEnvironment.getApplication().getResources().getIdentifier(tab, "layout", "com.cymeto.ilteoro") == 0) {
                System.out.println("== next screen: MainActivity (its first tab's layout " + tab + " is not written yet)");
                return;
            }
        }
        Activity activity = Robolectric.buildActivity(type, next).setup().get();
        settle();
        show(activity);
        if (activity instanceof MainActivity && !(((MainActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_content) instanceof AttendFragment)) {
            System.out.println("> the centre button (출근)");
            activity.findViewById(R.id.fab).performClick();
            settle();
            show(activity);
        }
    }

    /** Runs the main looper for a while, as the backend's replies come in. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Prints the visible texts of the activity (and of a dialog over it) and writes its PNG. */
    private void show(Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String name = activity.getClass().getSimpleName() + (dialog != null && dialog.isShowing() ? "+dialog" : "");
        System.out.println("== screen " + (++screens) + ": " + name);
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        if (dialog != null && dialog.isShowing())
            texts(dialog.getWindow().getDecorView(), texts);
        for (String text : texts)
            System.out.println("   " + text.replace("\n", " / "));
        File dir = new File("target/screens");
        dir.mkdirs();
        write(root, new File(dir, String.format("%02d-%s.png", screens, activity.getClass().getSimpleName())));
        if (dialog != null && dialog.isShowing())
            write(dialog.getWindow().getDecorView(), new File(dir, String.format("%02d-dialog.png", screens)));
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts(((ViewGroup) view).getChildAt(i), texts);
    }

    private static void write(View view, File file) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0)
            return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (" + file + ")");
    }
}
