/*
 * Signs in as worker 1 and lists the one agency the backend holds for it. A row's button must open
 * that agency's profile with comp_idx 7. Resuming the screen must reload the list rather than
 * append to it. Confirming the delete dialog must empty the list and remove the stored sosok
 * record.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The agencies the worker may know; a row opens the profile, the bin deletes it. */
public class SelectCompActivityTest extends AgencyTestBase {

    @Test
    public void listsTheAgenciesAndDeletingOneRemovesIt() {
        startAsWorker1();
        ActivityController<SelectCompActivity> controller = Robolectric.buildActivity(SelectCompActivity.class).setup();
        SelectCompActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.comp_list);
        // Rows come from the backend after setup, so the test waits for the single agency before
        // reading them.
        waitFor("the list", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("마포인력센터", text(row, R.id.comp_name));
        assertEquals("서울특별시 마포구 양화로 45", text(row, R.id.comp_addr));
        // The count is not inside a row, so it is looked up from the activity's content view.
        assertEquals("1", text(activity.findViewById(android.R.id.content), R.id.comp_cnt));

        row.findViewById(R.id.sosok_button).performClick();
        Intent profile = waitForStart(activity);
        assertEquals(CompViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("7", profile.getStringExtra("comp_idx"));
        // Back from the profile the list is loaded again, not added to.
        controller.pause().resume();
        // Two list requests in the backend log show that the resume asked again; idle then lets
        // that answer reach the adapter before the count is checked.
        waitFor("the reload", () -> backend.log.stream().filter(l -> l.startsWith("/newapp/may_sosok_list.php")).count() == 2);
        idle();
        assertEquals(1, list.getAdapter().getItemCount());

        // The row is fetched again because the reload may have rebound the list's views.
        row(list, 0).findViewById(R.id.delete_button).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_button).performClick();
        // The row goes only once the backend has answered, so the test waits for the empty list
        // and then checks the stored record.
        waitFor("the delete", () -> list.getAdapter().getItemCount() == 0);
        assertNull(backend.store.find("sosok", "worker_idx", "1", "comp_idx", "7"));
        assertTrue(!dialog.isShowing());
    }
}
