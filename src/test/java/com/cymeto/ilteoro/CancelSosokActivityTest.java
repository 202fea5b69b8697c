/*
 * Robolectric tests of CancelSosokActivity, the screen that ends a worker's membership (sosok) in
 * an agency. Each test calls startAsWorker1, starts the screen with agency 1's extras, fills some
 * of the reason radio, rating spinner and comment, and presses the cancel button. A rating with an
 * empty comment only brings up a message dialog, and both the screen and the stored membership
 * stay as they were. A full form stores a review, marks the membership resigned and drops the
 * agency from the cached account list. The screen then finishes once the done dialog is confirmed.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** Leaving an agency with a reason, a rating and a comment. */
public class CancelSosokActivityTest extends AgencyTestBase {

    /** Opened as the profile's 소속취소 button opens it. */
    private static CancelSosokActivity open() {
        // comp_idx must be "1", the agency that the sosok and reviews lookups below are keyed on;
        // with any other value those finds would miss.
        Intent intent = new Intent(app(), CancelSosokActivity.class)
                .putExtra("comp_idx", "1")
                .putExtra("comp_name", "한빛인력")
                .putExtra("comp_addr", "서울특별시 중구 세종대로 110")
                .putExtra("comp_all_chchun", "N");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test reads or clicks them.
        return Robolectric.buildActivity(CancelSosokActivity.class, intent).setup().get();
    }

    private static String content(Dialog dialog) {
        // Expects the dialog to use the app's layout, with a TextView at R.id.content holding the
        // message.
        return ((TextView) dialog.findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void aRatingWithoutACommentIsRefused() {
        startAsWorker1();
        CancelSosokActivity activity = open();
        assertEquals("한빛인력", ((TextView) activity.findViewById(R.id.comp_name)).getText().toString());
        ((Spinner) activity.findViewById(R.id.eval_score)).setSelection(2);
        // Only the rating has been set: no reason radio is checked and the comment field is empty
        // when the button is pressed.
        activity.findViewById(R.id.sosok_cancel_button).performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("내용을 입력해주세요", content(dialog));
        dialog.findViewById(R.id.confirm_button).performClick();
        // Confirming the refusal only closes the message; the screen stays open so the comment can
        // still be added.
        assertFalse(activity.isFinishing());
        // The membership row still reads "member", so the refused form left the stored state
        // unchanged.
        assertEquals("member", Store.str(backend.store.find("sosok", "worker_idx", "1", "comp_idx", "1"), "state"));
    }

    @Test
    public void leavingWithARatingAndACommentKeepsTheReviewAndDropsTheAgency() {
        startAsWorker1();
        CancelSosokActivity activity = open();
        // radio2 is the reason that the stored review records as "1" further down.
        activity.findViewById(R.id.radio2).performClick();
        ((Spinner) activity.findViewById(R.id.eval_score)).setSelection(2);
        ((EditText) activity.findViewById(R.id.eval_content)).setText("친절했습니다");
        activity.findViewById(R.id.sosok_cancel_button).performClick();

        // Matching on the text separates the done message from any other dialog that ShadowDialog
        // might report as latest.
        waitFor("the done dialog", () -> ShadowDialog.getLatestDialog() != null
                && content(ShadowDialog.getLatestDialog()).equals("소속취소 되었습니다"));
        // Agency 1 is removed from UserData.arr_account, leaving the single account "2".
        assertEquals(1, UserData.arr_account.size());
        assertEquals("2", UserData.arr_account.get(0).getAccount_idx());
        assertEquals("resigned", Store.str(backend.store.find("sosok", "worker_idx", "1", "comp_idx", "1"), "state"));
        JsonObject review = backend.store.find("reviews", "worker_idx", "1", "comp_idx", "1");
        assertNotNull(review);
        assertEquals("1", Store.str(review, "reason"));
        // Spinner position 2 is stored as the label 만족, not as the index.
        assertEquals("만족", Store.str(review, "score"));
        assertEquals("친절했습니다", Store.str(review, "content"));

        // The screen finishes only when the done dialog is confirmed, which is why isFinishing is
        // checked after this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
