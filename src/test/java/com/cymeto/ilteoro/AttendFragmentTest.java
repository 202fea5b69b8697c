/*
 * Exercises the attend tab of MainActivity under Robolectric against a backend whose store the
 * tests seed or edit and whose request log they read. start() launches the main screen and blocks
 * until today's request is logged and the agency count is filled in. pick() replaces the month
 * picker: it captures the picker's launch intent, delivers RESULT_OK with a date, and waits until
 * the tab has requested that date. Lists are read only once their adapter count and laid-out child
 * count both match. Calendar cells are found by walking the view tree for CalendarDay tags and are
 * then checked for selection and span colours.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.gun0912.tedpermission.provider.TedPermissionProvider;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

/** The attend tab's week calendar, the day's dispatches, the per-agency list and its 출근 신청 toggle. */
public class AttendFragmentTest extends AppTestBase {
    /**
     * Fixed when the class loads; the week, month and holiday cases all derive from it, so which
     * branches run depends on the run day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Set by start or directly by tests that need a different wait.
     */
    private MainActivity main;

    @Before
    public void installTedPermission() {
        Robolectric.setupContentProvider(TedPermissionProvider.class);
    }

    private MainActivity start() {
        main = MainActivityTest.startMain();
        // "0" is what the count keeps when no reply is applied, as the error-status test shows, so
        // a non-zero count means today's reply arrived.
        waitFor("today's attend data", () -> requested(TODAY) && !((TextView) view(R.id.my_sosok_cnt)).getText().toString().equals("0"));
        return main;
    }

    private View view(int id) {
        return main.findViewById(id);
    }

    /** Whether the tab has asked the stand-in for that day. */
    static boolean requested(LocalDate date) {
        // Holds the log's monitor while streaming, so the scan shares that lock with any code
        // appending under it.
        synchronized (backend.log) {
            // Relies on the logged form: the path first, then parameters ending in
            // "select_date=<ISO date>}". A line with any parameter after select_date would not
            // match.
            return backend.log.stream().anyMatch(line -> line.startsWith("/newapp/attend_data.php") && line.endsWith("select_date=" + date + "}"));
        }
    }

    /** Chooses the date as the month label's picker returns it. */
    private void pick(LocalDate date) {
        view(R.id.select_month).performClick();
        idle();
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(AttendDatePickerActivity.class.getName(), picker.getComponent().getClassName());
        // Only the select_date extra is sent, which is all the tab reads from the picker here.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("select_date", date.toString()));
        // Waits for the request only, not its reply; callers wait again on the content they check.
        waitFor("the attend data of " + date, () -> requested(date));
    }

    /** The shown rows of a list, once they are laid out. */
    private List<View> rows(int listId, int count) {
        RecyclerView list = (RecyclerView) view(listId);
        // All three must hold: visible, adapter count exactly equal, and that many children laid
        // out. Otherwise findViewByPosition below could return null or a stale row.
        waitFor(count + " rows", () -> list.getVisibility() == View.VISIBLE && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < count; i++)
            rows.add(list.getLayoutManager().findViewByPosition(i));
        return rows;
    }

    private static boolean shown(View row, int id) {
        // Throws if the row lacks that id.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The calendar's day cells. */
    private static void cells(View view, List<TextView> cells) {
        // Any view tagged with a CalendarDay is assumed to be a TextView.
        if (view.getTag() instanceof CalendarDay)
            cells.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                cells(((ViewGroup) view).getChildAt(i), cells);
    }

    /**
     * Null when the date is outside the week now shown.
     */
    private TextView cell(LocalDate date) {
        List<TextView> cells = new ArrayList<>();
        cells(view(R.id.calendarView), cells);
        for (TextView cell : cells)
            if (((CalendarDay) cell.getTag()).getDate().toString().equals(date.toString()))
                return cell;
        return null;
    }

    /**
     * Collects every span colour, as a cell can carry several decorators at once.
     */
    private static List<Integer> colours(TextView cell) {
        List<Integer> colours = new ArrayList<>();
        Spanned text = (Spanned) cell.getText();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class))
            colours.add(span.getForegroundColor());
        return colours;
    }

    @Test
    public void theDaysDispatchesShowWithTheirStates() {
        start();
        // Today's seeded dispatch is the single row.
        View running = rows(R.id.bach_list, 1).get(0);
        assertEquals("진행", text(running, R.id.bach_state));
        assertEquals("을지로 오피스텔 신축현장", text(running, R.id.site_name));
        assertEquals(TODAY.toString(), text(running, R.id.date));
        assertEquals("180,000원", text(running, R.id.price));
        assertEquals("1.0공수", text(running, R.id.work_rate));
        // The confirm area shows until check-in, and the payment area replaces it once settled.
        assertTrue("not checked in yet", shown(running, R.id.confirm_layout));
        assertFalse(shown(running, R.id.pay_layout));
        // The per-agency list stays hidden while the day has dispatches.
        assertEquals(View.GONE, view(R.id.attend_check_list).getVisibility());

        pick(TODAY.minusDays(1));
        // Polls the content, because rows(…, 1) is already satisfied by the previous day's single
        // row until the new reply replaces it.
        waitFor("yesterday's card", () -> text(rows(R.id.bach_list, 1).get(0), R.id.site_name).equals("상암 물류센터"));
        View settled = rows(R.id.bach_list, 1).get(0);
        assertEquals("종료", text(settled, R.id.bach_state));
        assertTrue(shown(settled, R.id.pay_layout));
        assertFalse(shown(settled, R.id.confirm_layout));
        assertEquals("150,000원", text(settled, R.id.pay_price));
        assertEquals("정산", text(settled, R.id.pay_result));
        assertTrue("paid on site", shown(settled, R.id.site_pay));

        pick(TODAY.minusDays(2));
        // Unsettled cards hide the on-site payment marker.
        waitFor("the unsettled card", () -> text(rows(R.id.bach_list, 1).get(0), R.id.pay_result).equals("미정산"));
        assertFalse(shown(rows(R.id.bach_list, 1).get(0), R.id.site_pay));

        pick(TODAY.minusDays(3));
        waitFor("the cancelled card", () -> text(rows(R.id.bach_list, 1).get(0), R.id.bach_state).equals("취소"));
        View cancelled = rows(R.id.bach_list, 1).get(0);
        // A cancelled card hides price, rate, confirm and payment areas.
        assertFalse(shown(cancelled, R.id.price));
        assertFalse(shown(cancelled, R.id.work_rate));
        assertFalse(shown(cancelled, R.id.confirm_layout));
        assertFalse(shown(cancelled, R.id.pay_layout));

        // A waiting dispatch swaps layouts: the main box is hidden and the dispatch box shown.
        pick(TODAY.plusDays(4));
        waitFor("the waiting card", () -> shown(rows(R.id.bach_list, 1).get(0), R.id.bach_main_box_layout));
        View waiting = rows(R.id.bach_list, 1).get(0);
        assertFalse(shown(waiting, R.id.main_box_layout));
        // The mark is the first character of the name beside it.
        assertEquals("을", text(waiting, R.id.bach_comp_mark));
        assertEquals("을지로 오피스텔 신축현장", text(waiting, R.id.bach_comp_name));
        // Price and work rate are joined with " | " in one field.
        assertEquals("180,000원 | 1.0공수", text(waiting, R.id.bach_site_addr));
    }

    @Test
    public void aWaitingDispatchOpensItsAgencyAndOthersTheSitePage() {
        start();
        // Today's running card opens the site page with its order indices.
        rows(R.id.bach_list, 1).get(0).performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(SiteWebViewActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("1", site.getStringExtra("order_account_idx"));
        assertEquals("1", site.getStringExtra("order_idx"));

        // Edits the stored dispatch with bach_idx 5 in place, so the next reply carries order 2.
        // The later comp_idx of "2" shows this is the card shown four days ahead.
        JsonObject dispatch = backend.store.find("dispatches", "bach_idx", "5");
        dispatch.addProperty("order_idx", "2");
        pick(TODAY.plusDays(4));
        waitFor("the waiting card", () -> shown(rows(R.id.bach_list, 1).get(0), R.id.bach_main_box_layout));
        rows(R.id.bach_list, 1).get(0).performClick();
        Intent comp = shadowOf(main).getNextStartedActivity();
        assertEquals(CompViewActivity.class.getName(), comp.getComponent().getClassName());
        assertEquals("the order's index goes as comp_idx", "2", comp.getStringExtra("comp_idx"));
    }

    @Test
    public void tappingAnotherDayOfTheWeekLoadsThatDay() {
        start();
        // A day of the shown week other than today, with a dispatch put there.
        LocalDate other = TODAY.getDayOfWeek() == DayOfWeek.SATURDAY ? TODAY.minusDays(1) : TODAY.plusDays(1);
        JsonObject dispatch = new JsonObject();
        dispatch.addProperty("order_idx", "2");
        dispatch.addProperty("worker_idx", "1");
        dispatch.addProperty("date", other.toString());
        dispatch.addProperty("state", "취소");
        // Gives that day a cancelled card to show once its cell is tapped.
        backend.store.insert("dispatches", "bach_idx", dispatch);

        // A tap on a week cell loads that day directly, without the picker.
        cell(other).performClick();
        waitFor("that day's card", () -> requested(other)
                && text(rows(R.id.bach_list, 1).get(0), R.id.date).equals(other.toString()));
        assertEquals("상암 물류센터", text(rows(R.id.bach_list, 1).get(0), R.id.site_name));
        assertEquals("취소", text(rows(R.id.bach_list, 1).get(0), R.id.bach_state));
        assertTrue(cell(other).isSelected());
        assertFalse(cell(TODAY).isSelected());
        // The newly selected cell takes the white selection colour.
        assertTrue(colours(cell(other)).contains(Color.WHITE));
    }

    @Test
    public void theWeekShowsWeekendsHolidaysAndTheSelectedDay() {
        // getValue runs Monday 1 to Sunday 7, and % 7 turns Sunday into 0, so this steps back to
        // the week's Sunday. For example, Wednesday gives 3 days back and Sunday gives itself.
        LocalDate sunday = TODAY.minusDays(TODAY.getDayOfWeek().getValue() % 7);
        // Usually Monday, but Tuesday when today is Monday, so the holiday never coincides with
        // the white selected day.
        LocalDate holiday = sunday.plusDays(TODAY.getDayOfWeek() == DayOfWeek.MONDAY ? 2 : 1);
        // Seeded before start so the first load includes it.
        backend.store.table("holidays").add(holiday.toString());
        start();
        MaterialCalendarView calendar = (MaterialCalendarView) view(R.id.calendarView);

        assertEquals(TODAY.getMonthValue() < 10 ? "0" + TODAY.getMonthValue() + "월" : TODAY.getMonthValue() + "월",
                ((TextView) view(R.id.select_month)).getText().toString());
        assertEquals(TODAY.toString(), calendar.getSelectedDate().getDate().toString());
        assertNotNull(cell(sunday));
        assertNotNull("one week", cell(sunday.plusDays(6)));
        // Week mode shows exactly seven cells, Sunday to Saturday.
        assertNull(cell(sunday.plusDays(7)));
        // Sunday is drawn red and Saturday blue without any holiday entry.
        assertTrue(colours(cell(sunday)).contains(Color.RED));
        assertTrue(colours(cell(sunday.plusDays(6))).contains(Color.BLUE));
        // Polled rather than asserted once, so a holiday colour applied after start returns still
        // counts.
        waitFor("the holiday", () -> colours(cell(holiday)).contains(Color.RED));
        assertTrue(cell(TODAY).isSelected());
        assertTrue(colours(cell(TODAY)).contains(Color.WHITE));
    }

    /** A quick right-to-left swipe over the week. */
    private static void swipeToNextWeek(View calendar) {
        // Starts near the bottom-right corner, 10 px above the bottom and 20 px from the right
        // edge, so the touch lands inside the calendar.
        float y = calendar.getHeight() - 10, x = calendar.getWidth() - 20;
        long down = android.os.SystemClock.uptimeMillis();
        // All three events share one downTime; 200 px leftward within 20 ms reads as a fling to
        // the next page.
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 10, android.view.MotionEvent.ACTION_MOVE, x - 100, y, 0));
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 20, android.view.MotionEvent.ACTION_UP, x - 200, y, 0));
        // Lets the page change and any relabelling run before the caller checks cells.
        idle();
    }

    @Test
    public void swipingTheWeekIntoAnotherMonthRelabelsTheMonth() {
        start();
        View calendar = view(R.id.calendarView);
        LocalDate weekStart = TODAY.minusDays(TODAY.getDayOfWeek().getValue() % 7);
        // Swipes one week at a time; each step checks the expected Sunday cell is present, which
        // shows the swipe moved exactly one week. The loop stops at the first week whose Sunday
        // lies in a later month.
        do {
            swipeToNextWeek(calendar);
            weekStart = weekStart.plusWeeks(1);
            assertNotNull(cell(weekStart));
        } while (weekStart.getMonth() == TODAY.getMonth());

        // The label follows the shown week's Sunday, zero-padded to two digits.
        int month = weekStart.getMonthValue();
        assertEquals((month < 10 ? "0" : "") + month + "월", ((TextView) view(R.id.select_month)).getText().toString());
        // Today has scrolled out of view, yet the calendar's selected date is still today.
        assertTrue("the selection stays", cell(TODAY) == null && TODAY.toString().equals(
                ((MaterialCalendarView) calendar).getSelectedDate().getDate().toString()));
    }

    @Test
    public void aPastDateWithNothingShowsNoDispatch() {
        start();
        // Ten days back has no dispatch, so the empty text shows and the other panels stay hidden.
        pick(TODAY.minusDays(10));
        waitFor("the no-dispatch text", () -> view(R.id.no_bach_list).getVisibility() == View.VISIBLE);
        assertEquals("배치 내역이 없습니다.", ((TextView) view(R.id.no_bach_list)).getText().toString());
        assertEquals(View.GONE, view(R.id.bach_list).getVisibility());
        assertEquals(View.GONE, view(R.id.attend_check_list).getVisibility());
        assertEquals(View.GONE, view(R.id.no_account_main_layout).getVisibility());
    }

    @Test
    public void theToggleAsksToWorkAtOneAgencyADay() {
        LocalDate tomorrow = TODAY.plusDays(1);
        start();
        pick(tomorrow);
        // Tomorrow has no dispatch, so the per-agency list shows instead, with two agencies.
        List<View> agencies = rows(R.id.attend_check_list, 2);
        assertEquals("한빛인력", text(agencies.get(0), R.id.comp_name));
        assertEquals("한", text(agencies.get(0), R.id.comp_mark));
        assertEquals("서울특별시 | 중구", text(agencies.get(0), R.id.site_addr));
        assertEquals("(3명 모집)", text(agencies.get(0), R.id.mojip_inwon));
        assertEquals("다온인력개발", text(agencies.get(1), R.id.comp_name));
        assertEquals("(6명 모집)", text(agencies.get(1), R.id.mojip_inwon));
        assertEquals(View.GONE, view(R.id.bach_list).getVisibility());

        // The request is confirmed in the store first and only then in the button's style.
        agencies.get(0).findViewById(R.id.attend_button).performClick();
        waitFor("the request at 한빛인력", () -> backend.store.find("attends", "worker_idx", "1", "date", tomorrow.toString()) != null);
        waitFor("the asked style", () -> ((TextView) rows(R.id.attend_check_list, 2).get(0).findViewById(R.id.attend_button))
                .getCurrentTextColor() == Color.parseColor("#A9ACC3"));
        assertEquals("1", Store.str(backend.store.find("attends", "worker_idx", "1", "date", tomorrow.toString()), "comp_idx"));

        // Asking at the second agency moves the request; the store keeps one record per worker and
        // date.
        rows(R.id.attend_check_list, 2).get(1).findViewById(R.id.attend_button).performClick();
        waitFor("the request moved to 다온인력개발", () -> "2".equals(
                Store.str(backend.store.find("attends", "worker_idx", "1", "date", tomorrow.toString()), "comp_idx")));
        assertEquals(1, backend.store.where("attends", "worker_idx", "1", "date", tomorrow.toString()).size());
        // The first button returns to white while the second takes the asked colour.
        waitFor("the styles swapped", () -> ((TextView) rows(R.id.attend_check_list, 2).get(0).findViewById(R.id.attend_button))
                .getCurrentTextColor() == Color.WHITE);
        assertEquals(Color.parseColor("#A9ACC3"),
                ((TextView) rows(R.id.attend_check_list, 2).get(1).findViewById(R.id.attend_button)).getCurrentTextColor());

        // Tapping the asked agency again withdraws the request.
        rows(R.id.attend_check_list, 2).get(1).findViewById(R.id.attend_button).performClick();
        waitFor("the request cleared", () -> backend.store.where("attends", "worker_idx", "1", "date", tomorrow.toString()).isEmpty());
        waitFor("no agency asked", () -> ((TextView) rows(R.id.attend_check_list, 2).get(1).findViewById(R.id.attend_button))
                .getCurrentTextColor() == Color.WHITE);
    }

    @Test
    public void aRefusedRequestLeavesTheRowAsItWas() {
        LocalDate tomorrow = TODAY.plusDays(1);
        start();
        pick(tomorrow);
        View agency = rows(R.id.attend_check_list, 2).get(0);
        // The worker has left 한빛인력 meanwhile: the server refuses the request.
        backend.store.remove("sosok", backend.store.find("sosok", "worker_idx", "1", "comp_idx", "1"));

        agency.findViewById(R.id.attend_button).performClick();
        // Waits for the change request to be logged, then settle lets the refusal be handled
        // before the checks.
        waitFor("the refusal", () -> backend.log.stream().anyMatch(line -> line.startsWith("/newapp/worker_attend_change.php")));
        settle();
        assertTrue(backend.store.where("attends", "worker_idx", "1", "date", tomorrow.toString()).isEmpty());
        assertEquals(Color.WHITE, ((TextView) rows(R.id.attend_check_list, 2).get(0).findViewById(R.id.attend_button)).getCurrentTextColor());
    }

    @Test
    public void onlyAgenciesWithOpeningsAreListedWithTheStoredRequest() {
        // With this setting "N", recruit counts are hidden in each agency row.
        backend.store.settings().addProperty("app_inwon_state", "N");
        start();
        // Three days ahead, the seeded data leaves one agency with openings, already holding a
        // request.
        pick(TODAY.plusDays(3));
        View agency = rows(R.id.attend_check_list, 1).get(0);
        assertEquals("다온인력개발", text(agency, R.id.comp_name));
        assertEquals("already asked", Color.parseColor("#A9ACC3"),
                ((TextView) agency.findViewById(R.id.attend_button)).getCurrentTextColor());
        assertFalse("recruit count hidden", shown(agency, R.id.mojip_inwon));

        // Tapping the agency name opens its page with comp_idx.
        agency.findViewById(R.id.comp_name).performClick();
        Intent comp = shadowOf(main).getNextStartedActivity();
        assertEquals(CompViewActivity.class.getName(), comp.getComponent().getClassName());
        assertEquals("2", comp.getStringExtra("comp_idx"));
    }

    @Test
    public void aWorkerWithNoAgencySeesThePanelThatLeadsToAgencies() {
        // Removes every membership of worker 1, leaving a worker with no agency.
        for (JsonObject sosok : backend.store.where("sosok", "worker_idx", "1"))
            backend.store.remove("sosok", sosok);
        main = MainActivityTest.startMain();
        // start() cannot be used, since it waits for a non-zero count and this worker's count
        // stays "0".
        waitFor("the no-agency panel", () -> requested(TODAY) && view(R.id.no_account_main_layout).getVisibility() == View.VISIBLE);
        assertEquals("0", ((TextView) view(R.id.my_sosok_cnt)).getText().toString());
        assertEquals(View.GONE, view(R.id.bach_list).getVisibility());

        view(R.id.no_account_layout2).performClick();
        Intent interview = shadowOf(main).getNextStartedActivity();
        assertEquals(ChcheonSelectCompActivity.class.getName(), interview.getComponent().getClassName());
        // The two panel entries open the same screen with type "1" and type "2".
        assertEquals("1", interview.getStringExtra("type"));
        view(R.id.no_account_layout3).performClick();
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("type"));
        view(R.id.select_comp_layout).performClick();
        assertEquals(SelectCompActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedReplyKeepsTheScreen() {
        start();
        rows(R.id.bach_list, 1);
        // A worker index other than the seeded 1 goes with the next request. Its reply blanks the
        // agency count, while the previous day's rows stay.
        UserData.user_idx = "99";
        pick(TODAY.minusDays(1));
        waitFor("the failed reply", () -> ((TextView) view(R.id.my_sosok_cnt)).getText().toString().isEmpty());
        assertEquals("진행", text(rows(R.id.bach_list, 1).get(0), R.id.bach_state));
    }

    @Test
    public void anErrorStatusLeavesTheTabAsItWas() {
        // Makes this endpoint answer with an error status, so even today's load fails.
        failing("/newapp/attend_data.php");
        main = MainActivityTest.startMain();
        // Nothing changes to wait for, so settle just drains pending work before the count, still
        // at its initial "0", is read.
        settle();
        assertEquals("0", ((TextView) view(R.id.my_sosok_cnt)).getText().toString());
    }
}
