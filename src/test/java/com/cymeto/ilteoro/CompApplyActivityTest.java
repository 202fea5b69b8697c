/*
 * Robolectric tests of CompApplyActivity, the free agency listing request, covering the
 * required-field messages, the stored request and the check for duplicates. The submit helper
 * presses next_button and returns the newest showing dialog that differs from the one shown before
 * the press, so each of several submissions reads its own message. The address test runs the
 * search in both directions. The address field starts SearchAddrActivity2 for a result, the test
 * calls setAddress on that page's JavaScript bridge by reflection, and it hands the finished
 * page's result back, which fills the postcode and address fields before the request is sent.
 * Stored requests are read back from the backend store's comp_applies table.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

import backend.Store;

/** The free listing request (소개소 무료등록) with its address search. */
public class CompApplyActivityTest extends AppTestBase {

    @Before
    public void signedIn() {
        // Every test runs as user "1", and the stored row's apply_worker_idx is expected to carry
        // this value.
        UserData.user_idx = "1";
    }

    /** Opened from the map tab's 소개소 무료등록 link, which passes no extras. */
    private static CompApplyActivity open() {
        // The bare Intent carries no extras, so every field starts empty.
        return Robolectric.buildActivity(CompApplyActivity.class, new Intent(app(), CompApplyActivity.class)).setup().get();
    }

    private static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.content)).getText().toString();
    }

    /**
     * These three are the fields that each draw a message when left empty; the third test submits
     * with only these and succeeds, so the place number and address are optional.
     */
    private static void fillRequired(CompApplyActivity apply) {
        type(apply, R.id.apply_comp_name, "푸른인력");
        type(apply, R.id.apply_ceo_name, "강푸른");
        type(apply, R.id.apply_comp_tel, "02-555-0707");
    }

    private static Dialog submit(CompApplyActivity apply) {
        // The earlier dialog is kept so that the wait can't be met by a message left over from a
        // previous submission.
        Dialog before = ShadowDialog.getLatestDialog();
        apply.findViewById(R.id.next_button).performClick();
        // The new dialog must also be showing, not just a different object.
        waitFor("the app's dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void eachMissingRequiredFieldGetsItsMessageAndNothingIsSent() {
        CompApplyActivity apply = open();
        // With every field empty the name message comes first, and the next two submissions show
        // the checks run in the order name, representative, phone.
        assertEquals("소개소명을 입력해주세요", dialogText(submit(apply)));

        type(apply, R.id.apply_comp_name, "푸른인력");
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("대표자명을 입력해주세요", dialogText(submit(apply)));

        type(apply, R.id.apply_ceo_name, "강푸른");
        // The representative's message was never confirmed, yet submit still finds the phone
        // message, because it only compares against the dialog that was latest before its own
        // press.
        assertEquals("전화번호를 입력해주세요", dialogText(submit(apply)));

        // None of the refused submissions reached the comp_applies table.
        assertEquals(0, backend.store.table("comp_applies").size());
        assertTrue(!apply.isFinishing());
    }

    @Test
    public void aFullRequestWithTheSearchedAddressIsStored() throws Exception {
        CompApplyActivity apply = open();
        fillRequired(apply);
        type(apply, R.id.apply_place_num, "1234567890");

        // The address field opens the search page, whose bridge hands the address back.
        apply.findViewById(R.id.user_addr).performClick();
        // The started request is kept so its intent can be passed back to receiveResult with the
        // page's result.
        Intent search = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(SearchAddrActivity2.class.getName(), search.getComponent().getClassName());
        SearchAddrActivity2 page = Robolectric.buildActivity(SearchAddrActivity2.class, search).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        assertEquals("http://addr.sample-host.example/bsub/search_post.php", shadowOf(webView).getLastLoadedUrl());
        Object bridge = shadowOf(webView).getJavascriptInterface("app");
        // Reflection with setAccessible reaches the bridge method whatever the class's visibility;
        // this page's setAddress takes the postcode first and then the address, with the third
        // argument left empty.
        Method setAddress = bridge.getClass().getMethod("setAddress", String.class, String.class, String.class);
        setAddress.setAccessible(true);
        setAddress.invoke(bridge, "04524", "서울특별시 중구 세종대로 110", "");
        idle();
        // The bridge call ends the search page with RESULT_OK, which is checked before the result
        // is relayed.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        shadowOf(apply).receiveResult(search, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals("04524", ((EditText) apply.findViewById(R.id.user_post)).getText().toString());
        assertEquals("서울특별시 중구 세종대로 110", ((EditText) apply.findViewById(R.id.user_addr)).getText().toString());
        type(apply, R.id.user_addr_detail, "3층");

        Dialog done = submit(apply);
        assertEquals("소개소 등록 요청이 완료되었습니다.", dialogText(done));
        // The row is found by the agency name that fillRequired typed, and exactly one such row
        // must exist.
        List<JsonObject> stored = backend.store.where("comp_applies", "apply_comp_name", "푸른인력");
        assertEquals(1, stored.size());
        JsonObject row = stored.get(0);
        assertEquals("1", Store.str(row, "apply_worker_idx"));
        assertEquals("강푸른", Store.str(row, "apply_ceo_name"));
        assertEquals("02-555-0707", Store.str(row, "apply_comp_tel"));
        assertEquals("1234567890", Store.str(row, "apply_place_num"));
        assertEquals("04524", Store.str(row, "apply_post"));
        assertEquals("서울특별시 중구 세종대로 110", Store.str(row, "apply_addr"));
        assertEquals("3층", Store.str(row, "apply_addr_detail"));

        // Confirming the done message closes the request screen.
        done.findViewById(R.id.confirm_button).performClick();
        assertTrue(apply.isFinishing());
    }

    @Test
    public void theSameAgencyAgainGetsTheAlreadyRequestedMessage() {
        CompApplyActivity first = open();
        fillRequired(first);
        assertEquals("소개소 등록 요청이 완료되었습니다.", dialogText(submit(first)));

        CompApplyActivity again = open();
        fillRequired(again);
        Dialog dialog = submit(again);
        // A second screen that sends the same required fields is refused with the
        // already-requested message.
        assertEquals("이미 등록요청한 소개소정보입니다.", dialogText(dialog));
        // The refused duplicate added no row, so the table still holds only the first request.
        assertEquals(1, backend.store.table("comp_applies").size());
        dialog.findViewById(R.id.confirm_button).performClick();
        // Confirming the refusal also closes the screen, just as confirming the done message does.
        assertTrue(again.isFinishing());
    }
}
