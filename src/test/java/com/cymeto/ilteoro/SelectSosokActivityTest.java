/*
 * Hands the selection screen two agencies through the arr_sosok extra, selects the first row and
 * confirms. The main screen must start and the selection screen must finish. Only the selected
 * agency, 3, is stored as a member affiliation of worker 1, and agency 4 gets no record.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

/** The agencies that had the new worker on their rolls, confirmed, become its affiliations. */
public class SelectSosokActivityTest extends AppTestBase {

    @Test
    public void confirmingTheAffiliationsStoresThemAndOpensTheMainScreen() {
        signIn("1");
        ArrayList<CompData> rolls = new ArrayList<>();
        rolls.add(new CompData("3", "새벽인력"));
        rolls.add(new CompData("4", "청솔인력"));
        Intent intent = new Intent(app(), SelectSosokActivity.class).putExtra("arr_sosok", rolls);
        SelectSosokActivity select = Robolectric.buildActivity(SelectSosokActivity.class, intent).setup().get();

        RecyclerView list = select.findViewById(R.id.sosok_list);
        // Measured and laid out by hand at a phone's size so the list has made its rows;
        // getChildCount then counts both agencies.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("새벽인력", ((TextView) first.findViewById(R.id.comp_name)).getText().toString());
        // Selects agency 3 only; agency 4 stays unselected, so the store must hold nothing for it.
        first.performClick();

        select.findViewById(R.id.next_button).performClick();
        Intent main = waitForStart(select);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(select.isFinishing());
        assertNotNull(backend.store.find("sosok", "worker_idx", "1", "comp_idx", "3", "state", "member"));
        assertNull(backend.store.find("sosok", "worker_idx", "1", "comp_idx", "4"));
    }
}
