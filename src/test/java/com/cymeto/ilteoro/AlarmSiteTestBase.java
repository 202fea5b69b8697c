package com.cymeto.ilteoro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The screens of the alarm tab, the site page, the memo and the pay page: TedPermission and the image picker. */
abstract class AlarmSiteTestBase extends AppTestBase {
    static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED};

    /** TedPermission's provider gives it the app's context, as on a device (Robolectric installs no providers). */
    @Before
    public void installTedPermission() {
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class);
    }

    /** Small image files, as a user's gallery holds them. */
    static File[] images(int count) throws IOException {
        File[] files = new File[count];
        for (int i = 0; i < count; i++) {
            files[i] = File.createTempFile("photo" + i, ".jpg");
            Files.write(files[i].toPath(), ("image " + i).getBytes());
        }
        return files;
    }

    /** Answers the system image picker that the activity has opened with the user's choice of files. */
    static Intent choose(Activity activity, File... files) {
        AppTestBase.waitFor("the image picker", () -> hasPickerRequest(activity));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent data = new Intent();
        if (files.length == 1) {
            data.setData(Uri.fromFile(files[0]));
        } else {
            ClipData clip = ClipData.newRawUri("images", Uri.fromFile(files[0]));
            for (int i = 1; i < files.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
            data.setClipData(clip);
        }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
        return request.intent;
    }

    private static boolean hasPickerRequest(Activity activity) {
        ShadowActivity.IntentForResult next = shadowOf(activity).peekNextStartedActivityForResult();
        return next != null && Intent.ACTION_GET_CONTENT.equals(next.intent.getAction());
    }

    /** What the backend serves at an address (a page or a kept upload), as text. */
    static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    /** Does what a button of the page does: the first call of app.method(...) in the page, made on the bridge. */
    static void press(Object bridge, String page, String method) throws Exception {
        Matcher call = Pattern.compile("app\\." + method + "\\(([^)]*)\\)").matcher(page);
        if (!call.find()) throw new AssertionError("no app." + method + " on the page:\n" + page);
        List<String> args = new ArrayList<>();
        Matcher arg = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'").matcher(call.group(1));
        while (arg.find())
            args.add(arg.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">")
                    .replace("&amp;", "&").replaceAll("\\\\(.)", "$1"));
        for (Method m : bridge.getClass().getMethods())
            if (m.getName().equals(method) && m.getParameterCount() == args.size()) {
                m.invoke(bridge, args.toArray());
                return;
            }
        throw new AssertionError("no bridge method " + method + args);
    }
}
