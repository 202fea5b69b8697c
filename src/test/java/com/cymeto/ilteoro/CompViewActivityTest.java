/*
 * Robolectric tests of CompViewActivity, an agency profile whose visible buttons depend on how the
 * worker stands with the agency. The cases are a member (agency 1), a pending interview request
 * (5), an agency that registered the worker who has not yet joined (7), and one with no account
 * (4). open starts the profile with a comp_idx extra and waits until the name is filled, so each
 * test reads a loaded profile; root, click and chips are small readers over its views. Tests press
 * buttons and check the started intents, the backend store rows and UserData.arr_account. The last
 * test shows that a failed profile request leaves the screen open and empty.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** An agency's profile, its buttons by state, cancelling a request, joining, the info request. */
public class CompViewActivityTest extends AgencyTestBase {

    /** Opens the profile as the lists do: with the agency's comp_idx. */
    private static CompViewActivity open(String compIdx) {
        Intent intent = new Intent(app(), CompViewActivity.class).putExtra("comp_idx", compIdx);
        CompViewActivity activity = Robolectric.buildActivity(CompViewActivity.class, intent).setup().get();
        // A non-empty comp_name marks the profile reply as applied; a failed reply would never
        // fill it, which is why the failure test builds the activity without this helper.
        waitFor("the profile", () -> !text(root(activity), R.id.comp_name).isEmpty());
        return activity;
    }

    private static View root(CompViewActivity activity) {
        // android.R.id.content is the activity's content root, which the text and shown helpers
        // take as the view to search.
        return activity.findViewById(android.R.id.content);
    }

    private static void click(CompViewActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Every click is followed by idle() before the test reads what it caused.
        idle();
    }

    private static List<String> chips(CompViewActivity activity) {
        RecyclerView list = activity.findViewById(R.id.bunya_list);
        row(list, 0);
        List<String> shown = new ArrayList<>();
        // Only children attached to the RecyclerView are visited, so chips reads the rows laid out
        // on screen, not the adapter's whole data.
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox check = list.getChildAt(i).findViewById(R.id.check);
            // A chip counts only when its box is both visible and checked, and chips keep their
            // row order.
            if (check.getVisibility() == View.VISIBLE && check.isChecked())
                shown.add(check.getText().toString());
        }
        return shown;
    }

    @Test
    public void aMemberAgencyShowsItsProfileAndTheMembersButtons() {
        startAsWorker1();
        CompViewActivity activity = open("1");
        View root = root(activity);

        assertEquals("한빛인력", text(root, R.id.comp_name));
        assertEquals("김한빛", text(root, R.id.comp_ceo));
        assertEquals("서울특별시 중구 세종대로 110", text(root, R.id.comp_addr));
        // The homepage field reads 미등록 when the agency has none.
        assertEquals("미등록", text(root, R.id.comp_homepage));
        assertEquals(List.of("철근공", "형틀목공", "상하차"), chips(activity));
        RecyclerView bach = activity.findViewById(R.id.bach_list);
        row(bach, 0);
        assertEquals("을지로 오피스텔 신축현장", text(bach.getChildAt(0), R.id.area));
        // The photo area is hidden for an agency without photos, as agency 5 shows in the next
        // test.
        assertFalse(shown(root, R.id.comp_image_layout));

        // A member gets the documents and leave buttons, while the request and join areas stay
        // hidden.
        assertTrue(shown(root, R.id.submit_docu_button));
        assertTrue(shown(root, R.id.sosok_cancel_button));
        assertFalse(shown(root, R.id.apply_layout));
        assertFalse(shown(root, R.id.regist_sosok_layout));

        click(activity, R.id.call_layout);
        // The call row starts an intent whose data is the agency's tel: URI.
        assertEquals("tel:02-555-0101", waitForStart(activity).getData().toString());
        click(activity, R.id.location_button);
        Intent map = waitForStart(activity);
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        // The coordinates travel as string extras, not as numbers.
        assertEquals("37.5663", map.getStringExtra("lat"));
        assertEquals("126.9779", map.getStringExtra("lon"));
        assertEquals("한빛인력", map.getStringExtra("location_name"));
        click(activity, R.id.sosok_cancel_button);
        Intent cancel = waitForStart(activity);
        assertEquals(CancelSosokActivity.class.getName(), cancel.getComponent().getClassName());
        // The leave screen gets the agency as comp_idx, the same extra CancelSosokActivityTest
        // passes.
        assertEquals("1", cancel.getStringExtra("comp_idx"));
    }

    /** The profile with a pending interview request (N98): the request buttons, homepage, intro and photos. */
    @Test
    public void anAgencyWithARequestShowsItsPhotosAndTheCancelButton() {
        startAsWorker1();
        CompViewActivity activity = open("5");
        View root = root(activity);

        assertTrue(shown(root, R.id.apply_layout));
        assertEquals("면접요청취소", text(root, R.id.apply_button));
        assertEquals("인력요청(업체문의)", text(root, R.id.wokrer_apply_button));
        assertFalse(shown(root, R.id.apply_after_layout));
        // With a pending request, the call row is hidden.
        assertFalse(shown(root, R.id.call_layout));
        assertEquals("송파 지역 건설 현장 전문 인력사무소입니다.", text(root, R.id.comp_intro));
        assertEquals("http://mirae.example", text(root, R.id.comp_homepage));
        assertTrue(shown(root, R.id.chucheon));
        assertTrue(shown(root, R.id.no_bach_list));

        assertTrue(shown(root, R.id.comp_image_layout));
        click(activity, R.id.comp_image2);
        Intent photos = waitForStart(activity);
        assertEquals(ImageViewWebview.class.getName(), photos.getComponent().getClassName());
        ImageViewWebview viewer = Robolectric.buildActivity(ImageViewWebview.class, photos).setup().get();
        // The photo viewer loads view_image.php for the agency's comp_idx on the backend's
        // address.
        assertEquals(backend.url() + "/view_image.php?comp_idx=5",
                shadowOf((android.webkit.WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl());

        click(activity, R.id.comp_homepage);
        // The homepage opens as an intent whose data is the homepage address.
        assertEquals("http://mirae.example", waitForStart(activity).getData().toString());
    }

    /** Cancelling from the profile: the interview request is cancelled, and the button offers a new one. */
    @Test
    public void cancellingTheInterviewRequestFromTheProfile() {
        startAsWorker1();
        CompViewActivity activity = open("5");
        // One tap cancels with no confirmation dialog.
        click(activity, R.id.apply_button);
        waitFor("the cancel", () -> text(root(activity), R.id.apply_button).equals("구직면접요청(구직자)"));
        // The request's sosok row is deleted, not marked with a state.
        assertNull(backend.store.find("sosok", "worker_idx", "1", "comp_idx", "5"));
    }

    /** Cancelling a manpower request (인력요청), as WorkerApplyActivity leaves it in the stand-in. */
    @Test
    public void cancellingTheManpowerRequestFromTheProfile() {
        JsonObject apply = new JsonObject();
        apply.addProperty("worker_idx", "1");
        apply.addProperty("comp_idx", "5");
        // The row is added before signing in, so the profile loads with a manpower request already
        // pending.
        backend.store.table("worker_applies").add(apply);
        startAsWorker1();
        CompViewActivity activity = open("5");
        // A pending manpower request adds 취소 to the button's label.
        assertEquals("인력요청(업체문의)취소", text(root(activity), R.id.wokrer_apply_button));

        click(activity, R.id.wokrer_apply_button);
        waitFor("the cancel", () -> text(root(activity), R.id.wokrer_apply_button).equals("인력요청(업체문의)"));
        // Cancelling removes the row from worker_applies entirely.
        assertTrue(backend.store.where("worker_applies", "worker_idx", "1").isEmpty());
    }

    /** An agency that registered the worker (N97) is joined, then its documents open. */
    @Test
    public void joiningAnAgencyAddsItToTheAccountsAndOpensItsDocuments() {
        startAsWorker1();
        CompViewActivity activity = open("7");
        View root = root(activity);
        assertTrue(shown(root, R.id.regist_sosok_button));
        assertFalse(shown(root, R.id.apply_layout));
        assertFalse(shown(root, R.id.apply_after_layout));

        click(activity, R.id.regist_sosok_button);
        Intent docs = waitForStart(activity);
        assertEquals(CompDocuActivity.class.getName(), docs.getComponent().getClassName());
        // The documents screen gets the joined agency as account_idx and the signed-in worker as
        // user_idx.
        assertEquals("7", docs.getStringExtra("account_idx"));
        assertEquals("1", docs.getStringExtra("user_idx"));
        assertEquals("마포인력센터", docs.getStringExtra("comp_name"));
        // Joining stores a sosok row in the member state.
        assertEquals("member", Store.str(backend.store.find("sosok", "worker_idx", "1", "comp_idx", "7"), "state"));
        // The cached account list grows from two to three, with agency 7 added last.
        waitFor("the accounts", () -> UserData.arr_account.size() == 3);
        assertEquals("7", UserData.arr_account.get(2).getAccount_idx());
        // After the join reply, the profile switches to the member's buttons.
        waitFor("the member's buttons", () -> shown(root, R.id.submit_docu_button));
    }

    /** An agency without an account; the request dialog checks the name and the mobile number. */
    @Test
    public void anUnregisteredAgencysInfoRequestChecksThePhone() {
        startAsWorker1();
        CompViewActivity activity = open("4");
        View root = root(activity);
        assertTrue(shown(root, R.id.unregist));
        assertTrue(shown(root, R.id.intro_layout2));
        assertFalse(shown(root, R.id.bach_layout));
        assertFalse(shown(root, R.id.apply_layout));
        assertFalse(shown(root, R.id.call_layout));

        click(activity, R.id.info_regist_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.name);
        EditText phone = dialog.findViewById(R.id.phone);
        TextView warning = dialog.findViewById(R.id.warning_text);
        // Only the phone is filled, so the name check fires first.
        phone.setText("01012345678");
        dialog.findViewById(R.id.confirm_button).performClick();
        assertEquals("대표자명을 입력해주세요.", warning.getText().toString());
        name.setText("최청솔");
        phone.setText("010-1234-5678");
        dialog.findViewById(R.id.confirm_button).performClick();
        // The dashed number is refused while a bare run of digits passes below, so separators are
        // not accepted.
        assertEquals("연락처를 정확하게 입력해주세요.", warning.getText().toString());
        // Warnings are shown inside the dialog, which stays open until both fields pass.
        assertTrue(dialog.isShowing());

        phone.setText("01098765432");
        dialog.findViewById(R.id.confirm_button).performClick();
        assertFalse(dialog.isShowing());
        // The request dialog closes and a separate confirmation dialog takes its place.
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != dialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("소개소 정보등록요청 되었습니다.", ((TextView) done.findViewById(R.id.content)).getText().toString());
        assertEquals("요청완료", text(root, R.id.info_regist_button));
        JsonObject request = backend.store.find("comp_info_requests", "worker_idx", "1", "comp_idx", "4");
        assertNotNull(request);
        assertEquals("최청솔", Store.str(request, "name"));
        // The phone is stored exactly as it was typed.
        assertEquals("01098765432", Store.str(request, "phone"));

        // Once requested, the button opens no dialog again.
        done.findViewById(R.id.confirm_button).performClick();
        click(activity, R.id.info_regist_button);
        // The latest dialog is still the confirmation, so the 요청완료 button opened nothing new.
        assertEquals(done, ShadowDialog.getLatestDialog());
    }

    /** The profile's request answered with an error status and no body: the screen stays open, unfilled. */
    @Test
    public void aFailedProfileRequestLeavesTheScreenOpen() {
        startAsWorker1();
        // The profile path is set to fail before the screen is built, so its first request gets
        // the error.
        failing("/newapp/comp_data.php");
        Intent intent = new Intent(app(), CompViewActivity.class).putExtra("comp_idx", "1");
        CompViewActivity activity = Robolectric.buildActivity(CompViewActivity.class, intent).setup().get();
        settle();
        assertFalse(activity.isFinishing());
        // The name field stays empty, so none of the failed reply was applied.
        assertEquals("", text(root(activity), R.id.comp_name));
    }
}
