/*
 * Drives the site detail screen and the screens it leads to, with worker 1 signed in against the
 * test backend. One test reads every detail field of order 1 and follows each button to the screen
 * it starts, with that screen's extras. Another removes worker 1's tie to agency 2. Order 2 must
 * then hide its cancel and detail parts and offer an interview instead. The dispatch cancel screen
 * is checked for its empty-reason dialog and the stored state. The agency papers screen is checked
 * for its rows, paging between agencies, signing and an image upload through UploadPickerActivity.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;

import backend.Store;

/** A site's details (SiteViewActivity), cancelling a dispatch (BachCancelActivity) and a paper uploaded for its agency. */
public class SiteViewActivityTest extends AppTestBase {

    /**
     * Builds the site screen for an order and returns only once the site name is filled, since the
     * details come from the backend after setup.
     */
    private static ActivityController<SiteViewActivity> siteView(String orderIdx) {
        Intent intent = new Intent(app(), SiteViewActivity.class).putExtra("order_idx", orderIdx);
        ActivityController<SiteViewActivity> controller = Robolectric.buildActivity(SiteViewActivity.class, intent).setup();
        waitFor("the site details", () -> !text(controller.get(), R.id.site_name).isEmpty());
        // The controller, not the activity, is returned so a test can pause and resume the screen
        // later to make it load again.
        return controller;
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Clicks and gives the screen that it starts. */
    private static Intent open(Activity activity, int id) {
        // Idles after the click so a start posted to the main looper is recorded; the assertion
        // fails when nothing was started.
        activity.findViewById(id).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void aSiteShowsItsDetailsAndItsButtonsOpenTheirScreens() {
        signIn("1");
        SiteViewActivity site = siteView("1").get();

        assertEquals("을지로 오피스텔 신축현장", text(site, R.id.site_name));
        assertEquals("한빛인력", text(site, R.id.client_name));
        // Order 1's attend date is today, so the backend must date it relative to the run day.
        assertEquals(LocalDate.now().toString(), text(site, R.id.attend_date));
        assertEquals("서울특별시 중구 을지로 100", text(site, R.id.location));
        assertEquals("철근공", text(site, R.id.bunya));
        assertEquals("07:00~17:00", text(site, R.id.work_time));
        assertEquals("5명", text(site, R.id.mojip_inwon));
        assertEquals("180,000원", text(site, R.id.price));
        assertEquals("골조 공사 철근 작업", text(site, R.id.content));
        // Worker 1 belongs to order 1's agency, so the details and the cancel button show and the
        // apply part is gone.
        assertTrue(shown(site, R.id.detail_layout));
        assertTrue(shown(site, R.id.attend_cancel_button));
        assertEquals(View.GONE, site.findViewById(R.id.apply_layout).getVisibility());

        // The traffic info dialog is read straight after the click, with no idle, so it must be
        // shown at once.
        site.findViewById(R.id.traffic_info).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("교통정보", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("지하철 2호선 을지로3가역 1번 출구 도보 5분", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.confirm_button).performClick();

        // The cancel screen gets both the agency and the order, each 1 for this site.
        Intent cancel = open(site, R.id.attend_cancel_button);
        assertEquals(BachCancelActivity.class.getName(), cancel.getComponent().getClassName());
        assertEquals("1", cancel.getStringExtra("comp_idx"));
        assertEquals("1", cancel.getStringExtra("order_idx"));

        Intent docu = open(site, R.id.send_docu_button);
        assertEquals(UserBoyuDocuActivity.class.getName(), docu.getComponent().getClassName());
        // The papers screen is built from the started intent, to check it opens showing the client
        // part.
        UserBoyuDocuActivity papers = Robolectric.buildActivity(UserBoyuDocuActivity.class, docu).setup().get();
        assertEquals("서류제출", text(papers, R.id.title));
        assertTrue(shown(papers, R.id.client_layout));

        Intent account = open(site, R.id.calculate_history_button);
        assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
        assertEquals("1", account.getStringExtra("order_idx"));
        // Only set up, to see that the account screen starts from this intent without failing.
        Robolectric.buildActivity(AccountActivity.class, account).setup();

        Intent map = open(site, R.id.view_location);
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        // The site's coordinates travel as strings, with the trailing zero kept.
        assertEquals("37.5660", map.getStringExtra("lat"));
        assertEquals("126.9910", map.getStringExtra("lon"));

        // The client part opens the profile of agency 1, order 1's agency.
        Intent comp = open(site, R.id.client_layout);
        assertEquals(CompViewActivity.class.getName(), comp.getComponent().getClassName());
        assertEquals("1", comp.getStringExtra("comp_idx"));
    }

    @Test
    public void aPastDispatchCannotBeCancelledAndAStrangerIsOfferedTheInterview() {
        signIn("1");
        // Removing the sosok record makes worker 1 a stranger to agency 2, which owns order 2.
        backend.store.remove("sosok", backend.store.find("sosok", "worker_idx", "1", "comp_idx", "2"));
        SiteViewActivity site = siteView("2").get();

        // For order 2 the cancel button, the details, the traffic info and the education part are
        // all gone, and only the apply part shows.
        assertEquals(View.GONE, site.findViewById(R.id.attend_cancel_button).getVisibility());
        assertEquals(View.GONE, site.findViewById(R.id.detail_layout).getVisibility());
        assertEquals(View.GONE, site.findViewById(R.id.traffic_info).getVisibility());
        assertEquals(View.GONE, site.findViewById(R.id.attend_edu_layout).getVisibility());
        assertTrue(shown(site, R.id.apply_layout));
        assertEquals("면접요청", text(site, R.id.apply_button));

        // The interview request goes to agency 2, order 2's agency.
        Intent apply = open(site, R.id.apply_button);
        assertEquals(ApplyInterviewActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("2", apply.getStringExtra("comp_idx"));
    }

    @Test
    public void cancellingADispatchIsStored() {
        signIn("1");
        ActivityController<SiteViewActivity> controller = siteView("1");
        Intent intent = open(controller.get(), R.id.attend_cancel_button);
        BachCancelActivity cancel = Robolectric.buildActivity(BachCancelActivity.class, intent).setup().get();
        // The dispatch arrives from the backend after setup, so the test waits for its date before
        // reading the fields.
        waitFor("the dispatch", () -> !text(cancel, R.id.bach_date).isEmpty());
        assertEquals(LocalDate.now().toString(), text(cancel, R.id.bach_date));
        assertEquals("을지로 오피스텔 신축현장", text(cancel, R.id.bach_site));
        assertEquals("홍길동", text(cancel, R.id.name));

        // With the reason field empty, next shows the app's prompt dialog, and the stored state
        // stays unchanged.
        cancel.findViewById(R.id.next_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("사유를 입력해주세요.", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals("진행", Store.str(backend.store.find("dispatches", "bach_idx", "1"), "state"));

        ((EditText) cancel.findViewById(R.id.reason)).setText("병원 진료");
        cancel.findViewById(R.id.next_button).performClick();
        // With a reason given, the screen finishes once the cancel is stored; state and reason are
        // then read from the dispatch record.
        waitFor("the cancel", cancel::isFinishing);
        JsonObject dispatch = backend.store.find("dispatches", "bach_idx", "1");
        assertEquals("취소", Store.str(dispatch, "state"));
        assertEquals("병원 진료", Store.str(dispatch, "cancel_reason"));

        // Back on the site: it asks again and no longer offers today's dispatch.
        controller.pause().resume();
        // Resuming makes the site screen ask again; with today's dispatch cancelled, its attend
        // date is no longer today.
        waitFor("the refreshed site", () -> !text(controller.get(), R.id.attend_date).equals(LocalDate.now().toString()));
    }

    /** The docu list laid out, and its row at that position. */
    private static View row(RecyclerView list, int position) {
        // The list is laid out at a phone's size first, since a RecyclerView holds no child rows
        // until it has been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        return list.getChildAt(position);
    }

    @Test
    public void theAgencysPapersListAndTheirRowsUploadSignAndView() throws IOException {
        signIn("1");
        // Android creates the manifest's providers at the start; TedPermission's keeps its context.
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class);
        // Both image-reading permissions are granted before the screen starts, so the upload click
        // below goes straight on to the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        // comp_idx 2 makes the screen start on agency 2, whose client name is checked first.
        Intent intent = new Intent(app(), UserBoyuDocuActivity.class).putExtra("comp_idx", "2").putExtra("user_idx", "1");
        ActivityController<UserBoyuDocuActivity> controller = Robolectric.buildActivity(UserBoyuDocuActivity.class, intent).setup();
        UserBoyuDocuActivity docu = controller.get();
        RecyclerView list = docu.findViewById(R.id.docu_list);
        waitFor("the papers", () -> list.getAdapter().getItemCount() > 0);

        // agency 2 asks for papers 1 (signed) and 4 to be signed, file codes 11 and 12 to be uploaded
        assertEquals("다온인력개발", text(docu, R.id.client_name));
        // Rows follow papers 1, 4, 11 and 12: row 0 views file_code 1, row 1 signs type 4 and row
        // 3 uploads paper 12.
        String[] titles = {"근로계약서", "개인 정보 동의서", "건강진단서", "마약 검사서"};
        for (int i = 0; i < titles.length; i++)
            assertEquals(titles[i], text(row(list, i), R.id.docu_title));
        // Of the two papers to sign, paper 4 is still unsigned; the sign button shows and the
        // signed view button is gone.
        assertEquals("전자서명 서류 2건", text(docu, R.id.sign_title));
        assertTrue(shown(docu, R.id.sign_button));
        assertEquals(View.GONE, docu.findViewById(R.id.sign_view_button).getVisibility());
        // next moves to agency 1 and prev back to agency 2, each changing the agency name shown.
        docu.findViewById(R.id.next_button).performClick();
        assertEquals("한빛인력", text(docu, R.id.comp_name));
        docu.findViewById(R.id.prev_button).performClick();
        assertEquals("다온인력개발", text(docu, R.id.comp_name));

        // Row 0, the signed paper 1, opens its view page; the address carries account 2 and
        // file_code 1.
        row(list, 0).findViewById(R.id.view_button).performClick();
        Intent view = shadowOf(docu).getNextStartedActivity();
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, view).setup().get();
        assertEquals(ServerUrl.domain + "/msub/popup/paper_view.php?worker_idx=1&account_idx=2&file_code=1",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        // Row 1, paper 4, opens the signing page with type=4 for account 2.
        row(list, 1).findViewById(R.id.sign_button).performClick();
        Intent sign = shadowOf(docu).getNextStartedActivity();
        SignWebviewActivity signing = Robolectric.buildActivity(SignWebviewActivity.class, sign).setup().get();
        assertEquals(ServerUrl.domain + "/msub/popup/worker_sign.php?worker_idx=1&account_idx=2&type=4",
                shadowOf((android.webkit.WebView) signing.findViewById(R.id.webview)).getLastLoadedUrl());

        // Row 3 is paper 12; idle lets the posted start of the picker be recorded.
        row(list, 3).findViewById(R.id.upload_button).performClick();
        idle();
        Intent upload = shadowOf(docu).getNextStartedActivity();
        assertEquals(UploadPickerActivity.class.getName(), upload.getComponent().getClassName());
        UploadPickerActivity picker = Robolectric.buildActivity(UploadPickerActivity.class, upload).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File image = new File(app().getFilesDir(), "drug_test.jpg");
        // These bytes are written to a file and later compared, byte for byte, with what the
        // stored image address serves.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(image.toPath(), bytes);
        // Answers the picker's GET_CONTENT request as the system would, with a file URI to the
        // written image.
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        waitFor("the upload", picker::isFinishing);
        // The upload is stored under paper_no 12 for agency 2, with W as its target.
        JsonObject paper = backend.store.find("comp_worker_papers", "worker_idx", "1", "comp_idx", "2", "paper_no", "12");
        assertEquals("W", Store.str(paper, "paper_target"));
        try (InputStream in = new URL(Store.list(paper, "images").get(0).getAsString()).openStream()) {
            assertTrue(java.util.Arrays.equals(bytes, in.readAllBytes()));
        }

        // Back on the list, the paper shows as uploaded.
        controller.pause().resume();
        // The resumed screen loads again, so the test waits until row 3 shows its view button.
        waitFor("the uploaded paper", () -> row(list, 3).findViewById(R.id.view_button).getVisibility() == View.VISIBLE);
    }

    @Test
    public void pagingToAnotherAgencyShowsItsSignRowAndItsPapersToUpload() {
        signIn("1");
        // agency 2's drug test paper (file code 12) is uploaded
        JsonObject paper = new JsonObject();
        paper.addProperty("worker_idx", "1");
        paper.addProperty("comp_idx", "2");
        paper.addProperty("paper_no", "12");
        paper.addProperty("paper_target", "W");
        JsonArray images = new JsonArray();
        images.add(backend.url() + "/drug_test.jpg");
        paper.add("images", images);
        // Inserted before the screen starts, so agency 2's first load already sees paper 12
        // uploaded and disables its upload button.
        backend.store.insert("comp_worker_papers", "paper_idx", paper);
        Intent intent = new Intent(app(), UserBoyuDocuActivity.class).putExtra("comp_idx", "2").putExtra("user_idx", "1");
        UserBoyuDocuActivity docu = Robolectric.buildActivity(UserBoyuDocuActivity.class, intent).setup().get();
        RecyclerView list = docu.findViewById(R.id.docu_list);
        waitFor("the papers", () -> list.getAdapter().getItemCount() > 0);
        assertFalse(row(list, 3).findViewById(R.id.upload_button).isEnabled());

        // Pages to agency 1, whose name replaces agency 2's.
        docu.findViewById(R.id.next_button).performClick();
        assertEquals("한빛인력", text(docu, R.id.comp_name));
        // agency 1 asks for 4 papers to be signed, and none of its papers is uploaded
        assertEquals("전자서명 서류 4건", text(docu, R.id.sign_title));
        // The sign button now carries agency 1 as account_idx.
        docu.findViewById(R.id.sign_button).performClick();
        assertEquals("1", shadowOf(docu).getNextStartedActivity().getStringExtra("account_idx"));
        // Called only to lay the list out with agency 1's rows; the returned row is not used.
        row(list, 0);
        // Each of agency 1's rows keeps its upload button enabled, since none of its papers is
        // stored.
        for (int i = 0; i < list.getChildCount(); i++)
            assertTrue("row " + i, list.getChildAt(i).findViewById(R.id.upload_button).isEnabled());
    }
}
