/*
 * Robolectric tests of ChcheonSelectCompActivity, which lists recommended agencies in a
 * RecyclerView and narrows them by region. The pick helper runs the region filter from end to end.
 * It clicks the sido field, which starts ChucheonSearchAreaActivity for a result, builds that
 * screen from the captured intent, and clicks a province by position and then a district found by
 * name. It then feeds the closed screen's result intent back through receiveResult. The type extra
 * decides what each row's button says and opens: "1" gives 면접요청 and ApplyInterviewActivity, "2"
 * gives 인력요청 and WorkerApplyActivity.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Recommended agencies by region, as a job seeker (type 1) or as a company (type 2). */
public class ChcheonSelectCompActivityTest extends AgencyTestBase {

    /** Opened as the attend tab's no-agency panel opens it. */
    private static ChcheonSelectCompActivity open(String type) {
        // type is the only extra, and it selects between the job-seeker rows ("1") and the company
        // rows ("2").
        Intent intent = new Intent(app(), ChcheonSelectCompActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(ChcheonSelectCompActivity.class, intent).setup().get();
    }

    /** Picks the region in the area screen that the search field opens, and hands its result back. */
    private static void pick(ChcheonSelectCompActivity activity, int sido, String gugun) {
        activity.findViewById(R.id.search_sido).performClick();
        // The captured request is kept whole, because receiveResult below needs the same intent to
        // route the result back to the request that started it.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ChucheonSearchAreaActivity.class.getName(), started.intent.getComponent().getClassName());
        ChucheonSearchAreaActivity area = Robolectric.buildActivity(ChucheonSearchAreaActivity.class, started.intent).setup().get();
        ListView sidoList = area.findViewById(R.id.sidolist);
        // The province is chosen by position, so sido is an index into the area screen's province
        // order; the first test passes 0 and gets 서울특별시.
        sidoList.performItemClick(null, sido, sido);
        ListView gugunList = area.findViewById(R.id.gugunlist);
        // District positions depend on the chosen province, so the row is found by name; at stays
        // -1 if no name matches, and the last match wins if a name repeats.
        int at = -1;
        for (int i = 0; i < gugunList.getAdapter().getCount(); i++)
            if (((GugunData) gugunList.getAdapter().getItem(i)).getGugun_name().equals(gugun))
                at = i;
        gugunList.performItemClick(null, at, at);
        // Choosing a district closes the area screen by itself, so its result intent is ready to
        // be read right away.
        assertTrue(area.isFinishing());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        idle();
    }

    @Test
    public void aRegionsRecommendedAgenciesShowAndOpenTheInterviewRequest() {
        startAsWorker1();
        ChcheonSelectCompActivity activity = open("1");
        RecyclerView list = activity.findViewById(R.id.comp_list);
        // Before any region is picked, the list holds every recommended agency, two in this data.
        waitFor("all recommended agencies", () -> list.getAdapter().getItemCount() == 2);

        // Province 0 with 마포구 narrows the list from two agencies to the one that has comp_idx "7".
        pick(activity, 0, "마포구");
        assertEquals("서울특별시", ((EditText) activity.findViewById(R.id.search_sido)).getText().toString());
        assertEquals("마포구", ((EditText) activity.findViewById(R.id.search_gugun)).getText().toString());
        waitFor("the region's agencies", () -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("마포인력센터", text(row, R.id.comp_name));
        assertEquals("면접요청", text(row, R.id.button_text1));

        row.findViewById(R.id.sosok_button).performClick();
        Intent apply = waitForStart(activity);
        assertEquals(ApplyInterviewActivity.class.getName(), apply.getComponent().getClassName());
        // The row's agency reaches the interview request as the comp_idx extra, here "7".
        assertEquals("7", apply.getStringExtra("comp_idx"));
    }

    @Test
    public void asACompanyTheRowsOpenTheManpowerRequestAndAnEmptyRegionSaysSo() {
        startAsWorker1();
        ChcheonSelectCompActivity activity = open("2");
        RecyclerView list = activity.findViewById(R.id.comp_list);
        waitFor("all recommended agencies", () -> list.getAdapter().getItemCount() == 2);
        View row = row(list, 0);
        // With type "2" the same row's button reads 인력요청 instead of 면접요청.
        assertEquals("인력요청", text(row, R.id.button_text1));
        row.findViewById(R.id.sosok_button).performClick();
        assertEquals(WorkerApplyActivity.class.getName(), waitForStart(activity).getComponent().getClassName());

        // Province index 2 with 부산진구 is a region with no recommended agencies, so the empty layout
        // replaces the list.
        pick(activity, 2, "부산진구");
        waitFor("the empty region", () -> activity.findViewById(R.id.no_list_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
