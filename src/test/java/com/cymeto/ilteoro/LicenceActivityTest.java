/*
 * Covers the licence screen opened from my page. The category spinner adds licence and career
 * entries, one entry is deleted, the car licence and the car are set, and the screen saves. open()
 * passes the signed-in user_idx and waits until either the list or the empty layout is visible,
 * which marks the end of the load. The main test saves, checks the worker row at the backend, then
 * reopens the screen and sees the saved values restored. The other test shows that an empty name
 * is refused.
 */
package com.cymeto.ilteoro;

import static com.cymeto.ilteoro.ScreenViews.click;
import static com.cymeto.ilteoro.ScreenViews.dialogMessage;
import static com.cymeto.ilteoro.ScreenViews.findText;
import static com.cymeto.ilteoro.ScreenViews.viewShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** Licences, career and awards, the car licence and the car, from my page. */
public class LicenceActivityTest extends AppTestBase {
    /**
     * The empty-list message; while it is visible, no entry is listed.
     */
    private static final String EMPTY = "등록된 자격증이 없습니다.";

    /** As MyzoneFragment opens it. */
    private LicenceActivity open() {
        Intent intent = new Intent(app(), LicenceActivity.class);
        intent.putExtra("user_idx", UserData.user_idx);
        LicenceActivity screen = Robolectric.buildActivity(LicenceActivity.class, intent).setup().get();
        // Whichever case the worker's data gives, one of these two views becomes visible once
        // loading is done.
        waitFor("the worker's licences", () -> screen.findViewById(R.id.licence_list).getVisibility() == View.VISIBLE
                || screen.findViewById(R.id.no_licence_layout).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * The category is a spinner position: 0 lists as [자격증] and 1 lists as [경력], the prefixes the
     * rows show.
     */
    private static void add(LicenceActivity screen, int category, String name) {
        ((Spinner) screen.findViewById(R.id.license_cate)).setSelection(category);
        ((EditText) screen.findViewById(R.id.edit_licence)).setText(name);
        click(screen.findViewById(R.id.licence_add_button));
    }

    @Test
    public void anAddedLicenceAndTheCarAreStoredAndShownAgain() {
        signIn("1");
        LicenceActivity screen = open();
        viewShowing(screen, EMPTY);

        add(screen, 0, "지게차운전기능사");
        add(screen, 1, "형틀목공 3년");
        viewShowing(screen, "[경력] 형틀목공 3년");
        View careerRow = (View) viewShowing(screen, "[경력] 형틀목공 3년").getParent();
        // Deleting the career row before saving leaves only the licence in license_list.
        click(careerRow.findViewById(R.id.delete_button));
        assertNull(findText(screen, "[경력] 형틀목공 3년"));
        click(screen.findViewById(R.id.car_licence1));
        ((Spinner) screen.findViewById(R.id.user_car)).setSelection(3);
        click(screen.findViewById(R.id.next_button));

        waitFor("the screen to close", screen::isFinishing);
        com.google.gson.JsonObject worker = backend.store.worker("1");
        // Entries are stored as a JSON list of type and content pairs, and the deleted career
        // entry is absent.
        assertEquals("[{\"type\":\"자격증\",\"content\":\"지게차운전기능사\"}]", Store.list(worker, "license_list").toString());
        assertEquals("1", Store.str(worker, "car_license"));
        // Spinner position 3 is stored as "3", and choosing car_licence1 is stored as "1".
        assertEquals("3", Store.str(worker, "user_car"));

        LicenceActivity again = open();
        viewShowing(again, "[자격증] 지게차운전기능사");
        assertTrue(((RadioButton) again.findViewById(R.id.car_licence1)).isChecked());
        assertEquals(3, ((Spinner) again.findViewById(R.id.user_car)).getSelectedItemPosition());
    }

    @Test
    public void anEmptyLicenceGetsTheAppsMessage() {
        signIn("1");
        LicenceActivity screen = open();
        add(screen, 0, "");
        assertEquals("자격증명을 입력해주세요", dialogMessage());
        // The empty message still shows, so no entry was added.
        viewShowing(screen, EMPTY);
    }
}
