/*
 * Tests the WebView site screen. It opens on an address built from the account, the order and the
 * worker. Its JavaScript bridge, registered as app, is driven as the served page's buttons would
 * drive it. Each call is checked by the activity it starts and that activity's extras, including
 * an interview offer for an agency the worker is not in and an empty place call that starts
 * nothing. The file field test answers the page's chooser with two images, then checks they are
 * stored as temp files and passed to the page through app_image_preview.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** The site page, its bridge calls and its file field. */
public class SiteWebViewActivityTest extends AlarmSiteTestBase {

    /** As the attendance rows, the bach alarms and the map's site markers open it. */
    private SiteWebViewActivity open(String accountIdx, String orderIdx) {
        // The screen takes the worker from the static UserData.user_idx, which the loaded address
        // carries as worker_idx.
        UserData.user_idx = "1";
        Intent intent = new Intent(app(), SiteWebViewActivity.class)
                .putExtra("order_account_idx", accountIdx).putExtra("order_idx", orderIdx);
        return Robolectric.buildActivity(SiteWebViewActivity.class, intent).setup().get();
    }

    private static WebView webView(SiteWebViewActivity site) {
        return site.findViewById(R.id.webview);
    }

    private static Object bridge(SiteWebViewActivity site) {
        // Returned untyped because most calls go through press; the place test casts it to
        // WebAppInterface to call a method directly.
        return shadowOf(webView(site)).getJavascriptInterface("app");
    }

    @Test
    public void eachButtonOfTheSitePageOpensItsScreen() throws Exception {
        SiteWebViewActivity site = open("1", "1");
        String url = shadowOf(webView(site)).getLastLoadedUrl();
        // The address joins the two extras with worker_idx from UserData and agent=app.
        assertEquals(backend.url() + "/msub/popup/site_view.php?order_account_idx=1&order_idx=1&worker_idx=1&agent=app", url);
        String page = get(url);
        assertTrue(page.contains("을지로 오피스텔 신축현장"));

        press(bridge(site), page, "place_popup");
        Intent place = shadowOf(site).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), place.getComponent().getClassName());
        assertEquals("37.5660", place.getStringExtra("lat"));
        assertEquals("126.9910", place.getStringExtra("lon"));
        // A site's place carries the literal site as comp_account_idx, with the site's name as
        // location_name.
        assertEquals("site", place.getStringExtra("comp_account_idx"));
        assertEquals("을지로 오피스텔 신축현장", place.getStringExtra("location_name"));

        press(bridge(site), page, "pay_result_popup");
        Intent pay = shadowOf(site).getNextStartedActivity();
        assertEquals(PayResultWebView.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the relative address and loads it under the backend's address
        // itself.
        assertEquals("/msub/popup/pay_result_new.php?bach_idx=3&account_idx=1", pay.getStringExtra("url"));

        press(bridge(site), page, "memo_ref");
        Intent memo = shadowOf(site).getNextStartedActivity();
        assertEquals(MemoRefActivity.class.getName(), memo.getComponent().getClassName());
        assertEquals("1", memo.getStringExtra("memo_idx"));
        assertEquals("1", memo.getStringExtra("account_idx"));

        // A site of an agency the worker does not belong to offers an interview there.
        JsonObject other = new JsonObject();
        other.addProperty("comp_idx", "3");
        other.addProperty("site_name", "수원 물류창고");
        other.addProperty("pay", "160000");
        // The new site's order_idx is read back from the inserted object to open its page.
        backend.store.insert("sites", "order_idx", other);
        SiteWebViewActivity site3 = open("3", Store.str(other, "order_idx"));
        // This site's own page is fetched, so press finds the apply_interview call there.
        press(bridge(site3), get(shadowOf(webView(site3)).getLastLoadedUrl()), "apply_interview");
        Intent interview = shadowOf(site3).getNextStartedActivity();
        assertEquals(ApplyInterviewActivity.class.getName(), interview.getComponent().getClassName());
        assertEquals("3", interview.getStringExtra("comp_idx"));

        // A place without coordinates opens nothing.
        ((SiteWebViewActivity.WebAppInterface) bridge(site)).place_popup("", "", "");
        assertNull(shadowOf(site).getNextStartedActivity());
    }

    @Test
    public void picturesPickedForThePageAreUploadedAndHandedBackToIt() throws Exception {
        // Media permission is granted before the screen is built, so the chooser can open without
        // a prompt.
        shadowOf(app()).grantPermissions(MEDIA);
        SiteWebViewActivity site = open("1", "1");
        List<Uri[]> given = new ArrayList<>();
        // Collects every answer the screen gives to the page's file field.
        ValueCallback<Uri[]> callback = given::add;

        // Null chooser parameters are passed; a true return means the screen took the request.
        assertTrue(shadowOf(webView(site)).getWebChromeClient().onShowFileChooser(webView(site), callback, null));
        File[] photos = images(2);
        Intent picker = choose(site, photos);
        // The site page takes several pictures, so the chooser allows multiple selection.
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        waitFor("the page's preview call", () -> shadowOf(webView(site)).getLastLoadedUrl().startsWith("javascript:app_image_preview("));
        String call = shadowOf(webView(site)).getLastLoadedUrl();
        // Takes the text between the first and last single quotes of the call and splits it on
        // commas: two pictures give two addresses.
        String[] urls = call.substring(call.indexOf('\'') + 1, call.lastIndexOf('\'')).split(",");
        assertEquals(2, urls.length);
        assertEquals("image 0", get(urls[0]));
        assertEquals("image 1", get(urls[1]));
        // Each picture becomes one temp_files row, so two pictures give two rows.
        assertEquals(2, backend.store.table("temp_files").size());
        // The file field's callback is answered exactly once, with null; the pictures reach the
        // page through the preview call.
        assertEquals(1, given.size());
        assertNull(given.get(0));
    }
}
