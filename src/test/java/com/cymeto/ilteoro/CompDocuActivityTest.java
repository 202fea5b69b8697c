/*
 * Robolectric tests of CompDocuActivity, which lists one agency's papers to sign and files to
 * upload, and of the web screens it opens. fromProfile builds the screen with extras read from the
 * store's agency record. loaded then waits until the paper list request is logged and the buttons
 * show agency 1's states. The signing pages are driven through their JavaScript bridges: bridge
 * gets an interface registered on a screen's WebView by name, and call invokes a declared method
 * of that name by reflection, so the test can play the web page's part. Further tests cover a
 * failing list request, an alarm for an agency the worker has not joined, and a worker with no
 * agencies.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.Store;

/** One agency's papers, signing them through the e-sign pages and uploading the rest. */
public class CompDocuActivityTest extends DocuTestBase {

    /** As the agency profile's 제출서류 button starts it. */
    private static ActivityController<CompDocuActivity> fromProfile(String accountIdx) {
        // comp_name and comp_addr come from the store's agency record, so the header matches what
        // the backend serves for that account.
        JsonObject comp = backend.store.comp(accountIdx);
        Intent intent = new Intent(app(), CompDocuActivity.class)
                .putExtra("user_idx", UserData.user_idx)
                .putExtra("account_idx", accountIdx)
                .putExtra("comp_name", Store.str(comp, "comp_name"))
                .putExtra("comp_addr", Store.str(comp, "comp_addr"))
                .putExtra("comp_all_chchun", "N");
        // The controller is returned rather than the activity so a test can drive later lifecycle
        // steps such as pause, stop and restart.
        return Robolectric.buildActivity(CompDocuActivity.class, intent).setup();
    }

    private static CompDocuActivity loaded(String accountIdx) {
        CompDocuActivity screen = fromProfile(accountIdx).get();
        // A logged request alone is not enough, since the buttons change only after the reply is
        // applied; the two button states tie the wait to agency 1's list, where paper 1 is
        // unsigned and file code 11 is not yet uploaded.
        waitFor("the agency's papers", () -> backend.log.stream().anyMatch(l -> l.startsWith("/newapp/user_paper_list.php"))
                && !enabled(screen, R.id.view_button1) && enabled(screen, R.id.upload_button6));
        return screen;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checking the target class first makes a wrong intent fail on a clear mismatch before any
        // activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Object bridge(Activity activity, String name) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getJavascriptInterface(name);
    }

    private static void call(Object bridge, String method, Object... args) throws Exception {
        // getDeclaredMethods includes non-public methods, and setAccessible lifts the access
        // check; the first method with the name is used, so overloads are not told apart and args
        // must fit that one.
        for (Method m : bridge.getClass().getDeclaredMethods())
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, args);
                return;
            }
        // Reaching here means no declared method has that name, which fails the test at once.
        throw new NoSuchMethodException(method);
    }

    private static String loadedUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void theAgencysPapersShowWithTheirSignAndUploadStates() {
        signInWithAgencies();
        CompDocuActivity screen = loaded("1");

        assertEquals("한빛인력", ((TextView) screen.findViewById(R.id.comp_name)).getText().toString());
        // agency 1 asks for papers 1, 3, 4, 5 to be signed and file codes 11, 13, 14 to be uploaded
        int[] signed = {R.id.docu_layout1, R.id.docu_layout2, R.id.docu_layout3, R.id.docu_layout4, R.id.docu_layout5};
        // Entry i stands for paper i + 1, so only paper 2 is expected to be hidden.
        boolean[] asked = {true, false, true, true, true};
        for (int i = 0; i < signed.length; i++)
            assertEquals("paper " + (i + 1), asked[i], shown(screen, signed[i]));
        int[] uploads = {R.id.all_worker_docu1_layout, R.id.all_worker_docu2_layout, R.id.all_worker_docu3_layout,
                R.id.all_worker_docu4_layout, R.id.all_worker_docu5_layout, R.id.all_worker_docu6_layout, R.id.all_worker_docu7_layout};
        boolean[] askedUploads = {true, false, true, true, false, false, false};
        for (int i = 0; i < uploads.length; i++)
            assertEquals("file code " + (11 + i), askedUploads[i], shown(screen, uploads[i]));

        // paper 4 is signed: it can be viewed, not signed again; paper 1 waits for its sign
        assertFalse(enabled(screen, R.id.sign_button4));
        assertTrue(enabled(screen, R.id.view_button4));
        assertTrue(enabled(screen, R.id.sign_button1));
        assertFalse(enabled(screen, R.id.view_button1));
        // The upload and view buttons numbered 6 belong to file code 11, as pick returning "11" in
        // the upload test confirms.
        assertTrue(enabled(screen, R.id.upload_button6));
        assertFalse(enabled(screen, R.id.view_button6));

        click(screen, R.id.view_button4);
        // A signed paper opens in an external viewer through ACTION_VIEW rather than inside the
        // app.
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.docs-service.example/sub/popup/a_warrant4.php?worker_idx=1&account_idx=1", browser.getDataString());

        click(screen, R.id.sign_button1);
        // An unsigned paper's sign button opens NewSignWebviewActivity, built here from the
        // captured intent.
        NewSignWebviewActivity signing = open(NewSignWebviewActivity.class, shadowOf(screen).getNextStartedActivity());
        assertEquals("http://www.docs-service.example/bsub/a_ai.php?worker_idx=1&account_idx=1", loadedUrl(signing));
    }

    @Test
    public void aPaperListAnsweredWithAnErrorLeavesTheScreenOpen() {
        signInWithAgencies();
        // The list path is set to fail before the screen starts, so the very first list request
        // gets the error.
        failing("/newapp/user_paper_list.php");
        CompDocuActivity screen = fromProfile("1").get();
        settle();
        // Only the open screen is checked; no dialog or button state is asserted after the error.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anUploadedHealthPaperIsStoredShowsAsUploadedAndOpensItsPage() throws Exception {
        signInWithAgencies();
        // Photo access is granted before the upload button is clicked, ahead of the file pick.
        grantPhotos();
        CompDocuActivity screen = loaded("1");
        File scan = paperFile("health.png");

        click(screen, R.id.upload_button6);
        // pick reports the file code the upload was sent for, tying upload_button6 to code 11.
        assertEquals("11", pick(screen, scan));

        // There are two waits: first for the stored row, then for the reloaded list, which swaps
        // the upload button for the view button.
        waitFor("the paper uploaded", () -> backend.store.find("papers", "worker_idx", "1", "account_idx", "1", "file_code", "11") != null);
        waitFor("the list reloaded", () -> enabled(screen, R.id.view_button6));
        assertFalse(enabled(screen, R.id.upload_button6));
        JsonObject paper = backend.store.find("papers", "worker_idx", "1", "account_idx", "1", "file_code", "11");
        assertEquals("Y", Store.str(paper, "state"));
        // The store keeps an image address, and fetching it yields the content written for
        // health.png, so the picked file reached the backend.
        String image = Store.list(paper, "images").get(0).getAsString();
        assertEquals("scan of health.png", fetch(image, null));

        click(screen, R.id.view_button6);
        WebviewActivity view = open(WebviewActivity.class, shadowOf(screen).getNextStartedActivity());
        // The view page's address is built on ServerUrl.domain with the worker, account and file
        // code in the query.
        String page = ServerUrl.domain + "/msub/popup/paper_view.php?worker_idx=1&account_idx=1&file_code=11";
        assertEquals(page, loadedUrl(view));
        String html = fetch(page, null);
        // The view page must name the health paper and embed the same image address the store
        // kept.
        assertTrue(html, html.contains("건강진단서") && html.contains("src=\"" + image + "\""));
    }

    @Test
    public void theAddressSearchHandsItsAddressBackToTheSigningPage() throws Exception {
        signInWithAgencies();
        CompDocuActivity screen = loaded("1");
        click(screen, R.id.sign_button1);
        NewSignWebviewActivity signing = open(NewSignWebviewActivity.class, shadowOf(screen).getNextStartedActivity());

        // addr_popup on the signing page's bridge starts SearchAddrActivity for a result.
        call(bridge(signing, "app"), "addr_popup");
        idle();
        ShadowActivity.IntentForResult request = shadowOf(signing).getNextStartedActivityForResult();
        SearchAddrActivity search = open(SearchAddrActivity.class, request.intent);
        assertEquals("http://addr.sample-host.example/bsub/search_post.php", loadedUrl(search));

        // Unlike SearchAddrActivity2 in the listing request, this page's setAddress takes the
        // address first and the postcode second.
        call(bridge(search, "app"), "setAddress", "서울특별시 중구 세종대로 110", "04524", "");
        idle();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(signing).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        // The address comes back to the signing page as a javascript: URL that calls fnc_app_addr
        // with the address and the postcode; its non-ASCII text arrives escaped, so it is
        // unescaped before the comparison.
        assertEquals("javascript:fnc_app_addr('서울특별시 중구 세종대로 110','04524')", unescape(loadedUrl(signing)));
    }

    /** The JS string escapes (\\uXXXX) read back. */
    private static String unescape(String script) {
        // Matches a backslash, then u, then four lowercase hex digits; escapes written with
        // uppercase hex are left untouched.
        Matcher m = Pattern.compile("\\\\u([0-9a-f]{4})").matcher(script);
        StringBuilder out = new StringBuilder();
        while (m.find())
            m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        // appendTail adds whatever text follows the last escape.
        return m.appendTail(out).toString();
    }

    @Test
    public void theSigningPagesBridgeOpensPopupsReloadsAndRefreshesThePapersWhenItCloses() throws Exception {
        signInWithAgencies();
        ActivityController<CompDocuActivity> controller = fromProfile("1");
        CompDocuActivity screen = controller.get();
        // The wait uses only sign_button1 instead of loaded, because this test keeps the
        // controller for later lifecycle steps.
        waitFor("the agency's papers", () -> enabled(screen, R.id.sign_button1));
        click(screen, R.id.sign_button1);
        ActivityController<NewSignWebviewActivity> signingController =
                Robolectric.buildActivity(NewSignWebviewActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        NewSignWebviewActivity signing = signingController.get();

        // a popup of the page opens on the server's address; when it refreshes and closes, the page reloads
        call(bridge(signing, "app"), "popup", "/msub/popup/paper_view.php?worker_idx=1&account_idx=1&file_code=11");
        NewSignWebviewActivity popup = open(NewSignWebviewActivity.class, shadowOf(signing).getNextStartedActivity());
        assertEquals(ServerUrl.domain + "/msub/popup/paper_view.php?worker_idx=1&account_idx=1&file_code=11", loadedUrl(popup));
        // The signing page is paused and stopped, as it would be behind the popup, so that its
        // restart can be observed.
        signingController.pause().stop();
        call(bridge(popup, "app"), "refresh");
        call(bridge(popup, "app"), "close");
        assertTrue(popup.isFinishing());
        // After the popup called refresh and close, restarting the signing page reloads its
        // WebView exactly once.
        signingController.restart().resume();
        assertEquals(1, shadowOf((WebView) signing.findViewById(R.id.webview)).getReloadInvocations());

        // the e-sign service records the sign, then its page closes the screen with refresh_close
        JsonObject sign = new JsonObject();
        sign.addProperty("worker_idx", "1");
        sign.addProperty("account_idx", "1");
        sign.addProperty("docu", "1");
        sign.addProperty("date", "2026-12-17");
        // Writing the paper_signs row for docu 1 straight into the store means the next list reply
        // shows paper 1 as signed.
        backend.store.insert("paper_signs", "sign_idx", sign);
        // The papers screen is stopped before refresh_close so that its restart afterwards
        // triggers the list reload.
        controller.pause().stop();
        call(bridge(signing, "app"), "refresh_close");
        assertTrue(signing.isFinishing());
        controller.restart().resume();
        // On restart the papers screen asks for the list again, and paper 1 switches from its sign
        // button to its view button.
        waitFor("the papers reloaded", () -> !enabled(screen, R.id.sign_button1));
        assertTrue(enabled(screen, R.id.view_button1));
    }

    @Test
    public void signingAllRecordsEveryAskedPaperAndClosesThroughTheBridge() throws Exception {
        signInWithAgencies();
        CompDocuActivity screen = loaded("1");
        click(screen, R.id.all_sign_button);
        SignWebviewActivity signing = open(SignWebviewActivity.class, shadowOf(screen).getNextStartedActivity());
        String page = ServerUrl.domain + "/msub/popup/worker_all_sign.php?worker_idx=1&account_idx=1";
        assertEquals(page, loadedUrl(signing));

        // Before signing, the page lists the labor contract as not yet signed.
        assertTrue(fetch(page, null).contains("근로계약서 : 미서명"));
        // Posting sign=Y with a sign name acts as the page's form; the reply must hold the script
        // that calls labor.sendMessage('success').
        String reply = fetch(ServerUrl.domain + "/msub/popup/worker_all_sign.php",
                "worker_idx=1&account_idx=1&sign=Y&sign_name=%ED%99%8D%EA%B8%B8%EB%8F%99");
        assertTrue(reply, reply.contains("labor.sendMessage('success')"));
        // A sign row is stored for each paper agency 1 asks for (1, 3, 4 and 5), and none for
        // paper 2, which it does not ask for.
        for (String docu : new String[]{"1", "3", "4", "5"})
            assertNotNull("paper " + docu, backend.store.find("paper_signs", "worker_idx", "1", "account_idx", "1", "docu", docu));
        assertEquals(null, backend.store.find("paper_signs", "worker_idx", "1", "account_idx", "1", "docu", "2"));

        // sendMessage("success") on the labor bridge finishes the page and sets the static
        // CompDocuActivity.refresh_flag, which the assertion message ties to the papers screen
        // reloading on return.
        call(bridge(signing, "labor"), "sendMessage", "success");
        idle();
        assertTrue(signing.isFinishing());
        assertTrue("the papers screen reloads on return", CompDocuActivity.refresh_flag);
    }

    @Test
    public void theSecondPapersSignButtonOpensItsSigningPage() {
        signInWithAgencies();
        // Adding "2" to agency 1's stored docu array makes paper 2 one that is asked for; it has
        // to happen before loaded, so that the first list reply includes it.
        backend.store.find("paper_settings", "account_idx", "1").getAsJsonArray("docu").add("2");
        CompDocuActivity screen = loaded("1");
        assertTrue(enabled(screen, R.id.sign_button2));
        click(screen, R.id.sign_button2);
        SignWebviewActivity signing = open(SignWebviewActivity.class, shadowOf(screen).getNextStartedActivity());
        // Paper 2 opens SignWebviewActivity with type=2, not the NewSignWebviewActivity that paper
        // 1 uses.
        assertEquals(ServerUrl.domain + "/msub/popup/worker_sign.php?worker_idx=1&account_idx=1&type=2", loadedUrl(signing));
    }

    @Test
    public void aDocuAlarmForNoAgencyOfTheWorkerShowsTheAppsDialog() {
        signInWithAgencies();
        // as the alarm tab starts it for a "docu" alarm whose target names agency 3, which the worker is not a member of
        Intent intent = new Intent(app(), CompDocuActivity.class)
                .putExtra("user_idx", UserData.user_idx)
                .putExtra("account_idx", "0,3".split(",")[1])
                .putExtra("comp_name", "새벽인력")
                .putExtra("comp_addr", "경기도 수원시 팔달구 효원로 1")
                .putExtra("comp_all_chchun", "Y");
        CompDocuActivity screen = Robolectric.buildActivity(CompDocuActivity.class, intent).setup().get();
        // With comp_all_chchun "Y", the chucheon view is shown.
        assertTrue(shown(screen, R.id.chucheon));
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("제출서류", text(dialog, R.id.title));
        assertEquals("소속된 소개소가 없습니다.", text(dialog, R.id.content));
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The dialog closes while the screen stays open, unlike the no-agency case that follows.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void withNoAgenciesTheScreenClosesAfterTheAppsDialog() {
        // The worker leaves every agency before signing in, so the session starts with none.
        leaveAllAgencies();
        signInWithAgencies();
        CompDocuActivity screen = fromProfile("1").get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("소속된 소개소가 없습니다.", text(dialog, R.id.content));
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
        // With no agencies, confirming the same message closes the screen.
        assertTrue(screen.isFinishing());
    }
}
