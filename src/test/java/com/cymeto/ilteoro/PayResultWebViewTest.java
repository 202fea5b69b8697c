/*
 * Drives the pay statement screen. It is opened with a site-relative address, and its WebView
 * bridge named app is called as the page's buttons would call it. Each document upload starts
 * WebviewImagePickerActivity for a result, and the tests run that picker from the very intent the
 * pay screen started. A paper is followed from the image choice, through the backend's papers
 * table, to the result handed back to the pay screen. The screen then calls the page's
 * fnc_a_result with the paper type. Choosing too many images and cancelling the chooser are
 * checked by what reaches the store.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;

/** The pay statement and the papers it asks for, uploaded through WebviewImagePickerActivity. */
public class PayResultWebViewTest extends AlarmSiteTestBase {
    /**
     * Relative address given in the url extra; the screen loads it under the backend's address, as
     * the first test's load check shows.
     */
    private static final String URL = "/msub/popup/pay_result_new.php?bach_idx=3&account_idx=1";

    /** As the site page's pay button opens it. */
    private PayResultWebView open() {
        // Media permission is granted before the screen is built, so the picker it later starts
        // already holds it.
        shadowOf(app()).grantPermissions(MEDIA);
        // The screen takes the worker from the static UserData.user_idx, so it must be set before
        // setup; stored papers are later found under worker_idx 1.
        UserData.user_idx = "1";
        Intent intent = new Intent(app(), PayResultWebView.class).putExtra("url", URL);
        return Robolectric.buildActivity(PayResultWebView.class, intent).setup().get();
    }

    private static WebView webView(PayResultWebView pay) {
        return pay.findViewById(R.id.webview);
    }

    private static PayResultWebView.WebAppInterface bridge(PayResultWebView pay) {
        // The object the screen registered on its WebView under the name app; the cast lets tests
        // call its methods directly.
        return (PayResultWebView.WebAppInterface) shadowOf(webView(pay)).getJavascriptInterface("app");
    }

    /** The picker screen that the page's upload button started, run as the system runs it. */
    private static WebviewImagePickerActivity picker(PayResultWebView pay, ShadowActivity.IntentForResult request) {
        // Fails early if the upload started some other screen, then builds the picker from the
        // started intent so its type and account_idx extras are the ones the pay screen chose.
        assertEquals(WebviewImagePickerActivity.class.getName(), request.intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebviewImagePickerActivity.class, request.intent).setup().get();
    }

    @Test
    public void anUploadedPaperIsStoredAndThePageIsToldOfIt() throws Exception {
        PayResultWebView pay = open();
        assertEquals(backend.url() + URL, shadowOf(webView(pay)).getLastLoadedUrl());
        String page = get(backend.url() + URL);
        assertTrue(page.contains("162,000원"));

        // The docu_upload call in the served page is made through the bridge; the request it
        // causes carries type 11 and account 1, checked below.
        press(bridge(pay), page, "docu_upload");
        ShadowActivity.IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals("11", request.intent.getStringExtra("type"));
        assertEquals("1", request.intent.getStringExtra("account_idx"));
        WebviewImagePickerActivity picker = picker(pay, request);
        Intent chooser = choose(picker, images(1));
        // A type 11 paper takes a single image, so the chooser must not offer multiple selection.
        assertFalse(chooser.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        waitFor("the paper uploaded", picker::isFinishing);

        // The paper is stored under the worker, the request's account and a file code equal to the
        // type.
        JsonObject paper = backend.store.find("papers", "worker_idx", "1", "account_idx", "1", "file_code", "11");
        assertEquals("image 0", get(Store.list(paper, "images").get(0).getAsString()));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker's result is handed to the pay screen as the system would hand it; only then
        // does the screen call fnc_a_result on the page with the type.
        shadowOf(pay).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("javascript:fnc_a_result('11')", shadowOf(webView(pay)).getLastLoadedUrl());
        // Once the paper is stored, the served page no longer offers the upload call for type 11.
        assertFalse(get(backend.url() + URL).contains("docu_upload('11'"));
    }

    @Test
    public void theCriminalRecordTakesUpToThreeImages() throws Exception {
        PayResultWebView pay = open();
        // Calls the bridge directly for type 13 with account 1 and worker 1, skipping the page.
        bridge(pay).docu_upload("13", "1", "1");
        WebviewImagePickerActivity picker = picker(pay, shadowOf(pay).getNextStartedActivityForResult());
        choose(picker, images(4));
        waitFor("the paper uploaded", picker::isFinishing);

        JsonObject paper = backend.store.find("papers", "worker_idx", "1", "account_idx", "1", "file_code", "13");
        // Four images were chosen but three are stored, the cap for type 13.
        assertEquals(3, Store.list(paper, "images").size());
        assertEquals("13", shadowOf(picker).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void aCancelledPickUploadsNothing() {
        PayResultWebView pay = open();
        bridge(pay).docu_upload("12", "1", "1");
        ShadowActivity.IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        WebviewImagePickerActivity picker = picker(pay, request);
        // The picker starts its chooser only after setup, so the test waits until a result request
        // is pending before answering it with RESULT_CANCELED and no data.
        waitFor("the image picker", () -> shadowOf(picker).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        idle();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // With nothing picked, no paper of code 12 exists and the pay page was never sent a
        // JavaScript call, so its last load is still the statement address.
        assertNull(backend.store.find("papers", "file_code", "12"));
        assertEquals(backend.url() + URL, shadowOf(webView(pay)).getLastLoadedUrl());
    }
}
