package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The steps the document screens' tests share: the worker's agencies as the start loads them, and picking a paper. */
abstract class DocuTestBase extends AppTestBase {

    @Before
    public void noRefreshPending() {
        CompDocuActivity.refresh_flag = false;
        UserDocuActivity.refresh_flag = false;
        NewSignWebviewActivity.refresh_state = false;
    }

    /** Worker 1 signed in, its agencies loaded by the app's start into UserData.arr_account. */
    static void signInWithAgencies() {
        signIn("1");
        Robolectric.buildActivity(IntroActivity.class).create();
        waitFor("the worker's agencies", () -> backend.log.stream().anyMatch(l -> l.startsWith("/newapp/worker_account_list.php"))
                && UserData.arr_account.size() == backend.store.where("sosok", "worker_idx", "1", "state", "member").size());
    }

    /** Worker 1 is a member of no agency any more. */
    static void leaveAllAgencies() {
        for (JsonObject sosok : backend.store.where("sosok", "worker_idx", "1"))
            backend.store.remove("sosok", sosok);
    }

    /** Photo access granted; TedPermission's provider gives it the app's context, as on a device (Robolectric installs no providers). */
    static void grantPhotos() {
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    static File paperFile(String name) throws IOException {
        File file = new File(app().getFilesDir(), name);
        Files.write(file.toPath(), ("scan of " + name).getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * The upload button has opened DocuUploadPicker for a result: runs it, chooses the file in the
     * system picker it opens and hands the picker's result back to the screen. Gives the file code sent.
     */
    static String pick(Activity screen, File file) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(DocuUploadPicker.class.getName(), request.intent.getComponent().getClassName());
        DocuUploadPicker picker = Robolectric.buildActivity(DocuUploadPicker.class, request.intent).setup().get();
        idle();
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, system.intent.getAction());
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        assertEquals(true, picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return request.intent.getStringExtra("file_code");
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static boolean enabled(Activity activity, int id) {
        return activity.findViewById(id).isEnabled();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** What the stand-in answers at an address (GET), or to a form posted there. */
    static String fetch(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
