/*
 * Checks the profile-photo picker from start to finish, signed in as worker 1. A PNG is written to
 * app storage, the picker activity is launched, and its ACTION_GET_CONTENT request is answered
 * with that file or cancelled. After a pick, the worker's image field holds an /uploads/ path
 * whose served bytes equal the file's bytes. After a cancel, the picker finishes and the field
 * stays empty. choose() idles the main looper first, because the picker must have started its
 * system request before that request can be answered.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import backend.Store;

/** The photo chosen in the picker is uploaded as the worker's profile photo. */
public class ImagePickerActivityTest extends AppTestBase {

    /** A small PNG written where a gallery app would hand it over. */
    static File picture(String name, int color) throws IOException {
        // An 8x8 ARGB bitmap filled with one colour keeps the file tiny but still a valid image,
        // and PNG is lossless, so the quality of 100 changes nothing.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the system image picker that the picker screen opened, as the user choosing the file. */
    static void choose(Activity picker, File file) {
        // Lets the picker send its system request before the request is read.
        idle();
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // A null file stands for the user backing out: RESULT_CANCELED with no data Intent.
        shadowOf(picker).receiveResult(request.intent, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                file == null ? null : new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** What the stand-in serves at a path that the app puts after ServerUrl.domain. */
    static byte[] served(String path) throws IOException {
        // The stored path, such as "/uploads/...", is joined to ServerUrl.domain and fetched so
        // its bytes can be compared with the file.
        try (InputStream in = new URL(ServerUrl.domain + path).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    static byte[] bytes(File file) throws IOException {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    @Test
    public void thePickedPhotoBecomesTheWorkersPhoto() throws IOException {
        signIn("1");
        File photo = picture("photo.png", 0xff3366cc);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();

        choose(picker, photo);

        // The upload runs asynchronously, and the picker finishing marks its end.
        waitFor("the upload", picker::isFinishing);
        String image = Store.str(backend.store.worker("1"), "image");
        assertTrue(image, image.startsWith("/uploads/"));
        // Equal bytes show the upload kept the file's content unchanged.
        assertArrayEquals(bytes(photo), served(image));
    }

    @Test
    public void aCancelledPickUploadsNothing() {
        signIn("1");
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class).setup().get();

        choose(picker, null);

        assertTrue(picker.isFinishing());
        // A cancel sends nothing, so the image field keeps its empty value.
        assertEquals("", Store.str(backend.store.worker("1"), "image"));
    }
}
