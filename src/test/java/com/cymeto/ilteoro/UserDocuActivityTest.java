/*
 * Starts UserDocuActivity the way my page's row does, with empty account_idx and comp_name, so the
 * screen pages through the worker's agencies with next and prev. It checks which papers each
 * agency shows, the signing intent, the agency an upload goes to, and the dialog shown when there
 * are no agencies. The agency and paper data come from DocuTestBase helpers. waitForAgency1 and
 * waitForAgency2 tell the agencies apart by the state of three views, and paperLists counts the
 * user_paper_list.php requests for one account in backend.log.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** The worker's papers across its agencies, one agency at a time. */
public class UserDocuActivityTest extends DocuTestBase {

    /** As my page's 보유서류 row starts it: no agency named, so the worker's agencies are paged. */
    private static UserDocuActivity fromMyPage() {
        // The empty account_idx and comp_name are what make the screen page through all of the
        // worker's agencies instead of showing a single one.
        Intent intent = new Intent(app(), UserDocuActivity.class)
                .putExtra("user_idx", UserData.user_idx)
                .putExtra("account_idx", "")
                .putExtra("comp_name", "");
        return Robolectric.buildActivity(UserDocuActivity.class, intent).setup().get();
    }

    private static String compName(UserDocuActivity screen) {
        return ((TextView) screen.findViewById(R.id.comp_name)).getText().toString();
    }

    private static int paperLists(String accountIdx) {
        // The pattern needs '{' or a space before the key and ',' or '}' after the value, so for
        // "1" it counts "{account_idx=1, …}" but not "account_idx=12,".
        return (int) backend.log.stream().filter(l -> l.startsWith("/newapp/user_paper_list.php")
                && l.matches(".*[{ ]account_idx=" + accountIdx + "[,}].*")).count();
    }

    /** Agency 1 asks for paper 3 and has paper 1 unsigned; agency 2 asks for file code 12 and has paper 1 signed. */
    private static void waitForAgency1(UserDocuActivity screen) {
        // All three conditions differ between the two agencies, so the wait passes only once
        // agency 1's list is applied, not merely once the name has changed.
        waitFor("agency 1's papers", () -> shown(screen, R.id.docu_layout3) && enabled(screen, R.id.sign_button1)
                && !shown(screen, R.id.all_worker_docu2_layout));
    }

    private static void waitForAgency2(UserDocuActivity screen) {
        waitFor("agency 2's papers", () -> !shown(screen, R.id.docu_layout3) && !enabled(screen, R.id.sign_button1)
                && shown(screen, R.id.all_worker_docu2_layout));
    }

    @Test
    public void nextAndPreviousMoveBetweenTheWorkersAgenciesAndLoadTheirPapers() {
        signInWithAgencies();
        UserDocuActivity screen = fromMyPage();
        assertTrue(shown(screen, R.id.comp_select_layout));
        assertEquals("한빛인력", compName(screen));
        waitForAgency1(screen);

        click(screen, R.id.next_button);
        assertEquals("다온인력개발", compName(screen));
        waitForAgency2(screen);
        assertTrue(enabled(screen, R.id.view_button1));

        // Four moves in total: 1, 2, wrap to 1, back to 2.
        click(screen, R.id.next_button); // past the last agency: back to the first
        assertEquals("한빛인력", compName(screen));
        waitForAgency1(screen);

        click(screen, R.id.prev_button); // before the first: the last
        assertEquals("다온인력개발", compName(screen));
        waitForAgency2(screen);
        // Each agency was shown twice and requested twice, so the screen reloads the papers on
        // every move and keeps no copy.
        assertEquals(2, paperLists("1"));
        assertEquals(2, paperLists("2"));
    }

    @Test
    public void theSecondPapersSignButtonOpensItsSigningPageForTheAgencyShown() {
        signInWithAgencies();
        // Adding paper 2 to agency 1's settings before the screen opens is what enables
        // sign_button2.
        backend.store.find("paper_settings", "account_idx", "1").getAsJsonArray("docu").add("2");
        UserDocuActivity screen = fromMyPage();
        waitForAgency1(screen);
        assertTrue(enabled(screen, R.id.sign_button2));
        click(screen, R.id.sign_button2);
        Intent signing = shadowOf(screen).getNextStartedActivity();
        assertEquals(SignWebviewActivity.class.getName(), signing.getComponent().getClassName());
        assertEquals("1", signing.getStringExtra("account_idx"));
        assertEquals("2", signing.getStringExtra("type"));
    }

    @Test
    public void anUploadGoesToTheAgencyShown() throws Exception {
        signInWithAgencies();
        grantPhotos();
        UserDocuActivity screen = fromMyPage();
        waitForAgency1(screen);
        click(screen, R.id.next_button);
        waitForAgency2(screen);

        click(screen, R.id.upload_button7);
        // pick is expected to give file code 12, the code agency 2 asks for.
        assertEquals("12", pick(screen, paperFile("drug.png")));

        waitFor("the list reloaded", () -> enabled(screen, R.id.view_button7));
        assertFalse(enabled(screen, R.id.upload_button7));
        JsonObject paper = backend.store.find("papers", "worker_idx", "1", "file_code", "12");
        assertEquals("2", Store.str(paper, "account_idx"));
        // Fetching the first stored image gives back the content prepared for the chosen file.
        assertEquals("scan of drug.png", fetch(Store.list(paper, "images").get(0).getAsString(), null));
    }

    @Test
    public void withNoAgenciesTheAppsDialogClosesTheScreen() {
        // The agencies are left before signing in, so the worker has none when the screen opens.
        leaveAllAgencies();
        signInWithAgencies();
        UserDocuActivity screen = fromMyPage();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("제출서류", text(dialog, R.id.title));
        assertEquals("소속된 소개소가 없습니다.", text(dialog, R.id.content));
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
        assertTrue(screen.isFinishing());
        // The screen closes before asking for any paper list.
        assertFalse(backend.log.stream().anyMatch(l -> l.startsWith("/newapp/user_paper_list.php")));
    }
}
