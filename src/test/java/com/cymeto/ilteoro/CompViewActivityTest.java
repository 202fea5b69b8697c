package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** J15-J18: an agency's profile, its buttons by state, cancelling a request, joining, the info request. */
public class CompViewActivityTest extends AgencyTestBase {

    /** Opens the profile as the lists do: with the agency's comp_idx. */
    private static CompViewActivity open(String compIdx) {
        Intent intent = new Intent(app(), CompViewActivity.class).putExtra("comp_idx", compIdx);
        CompViewActivity activity = Robolectric.buildActivity(CompViewActivity.class, intent).setup().get();
        View root = activity.findViewById(android.R.id.content);
        waitFor("the profile", () -> !text(root, R.id.comp_name).isEmpty());
        return activity;
    }

    private static List<String> chips(CompViewActivity activity) {
        RecyclerView list = activity.findViewById(R.id.bunya_list);
        row(list, 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox check = list.getChildAt(i).findViewById(R.id.check);
            if (check.getVisibility() == View.VISIBLE && check.isChecked())
                shown.add(check.getText().toString());
        }
        return shown;
    }

    @Test
    public void aMemberAgencyShowsItsProfileAndTheMembersButtons() {
        startAsWorker1();
        CompViewActivity activity = open("1");
        View root = activity.findViewById(android.R.id.content);

        assertEquals("한빛인력", text(root, R.id.comp_name));
        assertEquals("김한빛", text(root, R.id.comp_ceo));
        assertEquals("서울특별시 중구 세종대로 110", text(root, R.id.comp_addr));
        assertEquals("미등록", text(root, R.id.comp_homepage));
        assertEquals(List.of("철근공", "형틀목공", "상하차"), chips(activity));
        RecyclerView bach = activity.findViewById(R.id.bach_list);
        row(bach, 0);
        assertEquals(2, bach.getAdapter().getItemCount());
        assertEquals("을지로 오피스텔 신축현장", text(bach.getChildAt(0), R.id.area));

        assertTrue(shown(root, R.id.submit_docu_button));
        assertTrue(shown(root, R.id.sosok_cancel_button));
        assertTrue(shown(root, R.id.call_layout));
        assertFalse(shown(root, R.id.apply_layout));
        assertFalse(shown(root, R.id.regist_sosok_layout));
    }
}
