/*
 * Drives the attend tab's month picker under Robolectric. Each test starts the main screen, waits
 * for today's data and clicks the month label. It keeps the intent that would start
 * AttendDatePickerActivity and builds the picker from that intent directly. The picker's result
 * goes back to the main activity through receiveResult, so the round trip runs without a real
 * activity stack. Lookups walk the view tree recursively: day cells are matched by the CalendarDay
 * in their tag, and colours by their ForegroundColorSpan.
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

/** The month label opens a month calendar that returns the chosen date to the attend tab. */
public class AttendDatePickerActivityTest extends AppTestBase {
    /**
     * Fixed when the class loads; every date in these tests comes from it, so month and weekday
     * edges depend on the run day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    /**
     * Set by openPicker and used later to receive the picker's result.
     */
    private MainActivity main;

    @Before
    public void installTedPermission() {
        // Creates and registers the permission library's provider before each test, ahead of any
        // activity start.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
    }

    /** The attend tab, loaded, and the picker its month label opens. */
    private Intent openPicker() {
        main = MainActivityTest.startMain();
        TextView count = main.findViewById(R.id.my_sosok_cnt);
        // The count reads "1" only once today's reply is applied, so the month label is not
        // clicked before the tab has loaded.
        waitFor("today's attend data", () -> count.getText().toString().equals("1"));
        main.findViewById(R.id.select_month).performClick();
        // Runs queued main-looper work so the click's startActivity is recorded before it is read.
        idle();
        // Robolectric only records the started intent; the picker is built by hand from it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(AttendDatePickerActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Pre-order depth-first walk; the root itself can match, and matches keep tree order.
     */
    private static void find(View view, List<View> found, java.util.function.Predicate<View> which) {
        if (which.test(view))
            found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                find(((ViewGroup) view).getChildAt(i), found, which);
    }

    private static TextView cell(View calendar, LocalDate date) {
        List<View> found = new ArrayList<>();
        // Compares ISO strings because CalendarDay holds a threeten-bp date while the test uses
        // java.time; a day not on the shown page gives null.
        find(calendar, found, v -> v.getTag() instanceof CalendarDay && ((CalendarDay) v.getTag()).getDate().toString().equals(date.toString()));
        return found.isEmpty() ? null : (TextView) found.get(0);
    }

    private static View arrow(View calendar, String description) {
        List<View> found = new ArrayList<>();
        find(calendar, found, v -> description.equals(v.getContentDescription()));
        // Throws when no view has that content description.
        return found.get(0);
    }

    private static String title(LocalDate day) {
        // The month is unpadded here, unlike the tab's label, so month 3 gives "3월".
        return day.getYear() + "년 " + day.getMonthValue() + "월";
    }

    /**
     * Any one matching span is enough; a cell whose text is not Spanned throws ClassCastException.
     */
    private static boolean coloured(TextView cell, int colour) {
        Spanned text = (Spanned) cell.getText();
        for (ForegroundColorSpan span : text.getSpans(0, text.length(), ForegroundColorSpan.class))
            if (span.getForegroundColor() == colour)
                return true;
        return false;
    }

    @Test
    public void thePickerReturnsTheChosenDateAndTheTabShowsIt() {
        Intent intent = openPicker();
        assertEquals(TODAY.toString(), intent.getStringExtra("select_date"));
        AttendDatePickerActivity picker = Robolectric.buildActivity(AttendDatePickerActivity.class, intent).setup().get();
        MaterialCalendarView calendar = picker.calendarView;
        List<View> titles = new ArrayList<>();
        // Only shown title views count, so exactly one visible title must name the current month.
        find(calendar, titles, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(title(TODAY)) && v.isShown());
        assertEquals(1, titles.size());
        assertNotNull(cell(calendar, TODAY.withDayOfMonth(1)));
        // The last day being present shows the picker lays out a full month, not a week.
        assertNotNull("the whole month", cell(calendar, TODAY.withDayOfMonth(TODAY.lengthOfMonth())));
        assertTrue(cell(calendar, TODAY).isSelected());

        // The 15th exists in every month, so withDayOfMonth cannot throw on the previous month.
        arrow(calendar, "previous").performClick();
        LocalDate chosen = TODAY.minusMonths(1).withDayOfMonth(15);
        titles.clear();
        find(calendar, titles, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(title(chosen)) && v.isShown());
        assertEquals(1, titles.size());
        // After paging back, today's cell must be absent from the tree, which shows the page
        // really changed.
        assertNull(cell(calendar, TODAY));
        cell(calendar, chosen).performClick();

        // One tap on a day ends the picker with RESULT_OK, with no confirm step.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(chosen.toString(), result.getStringExtra("select_date"));

        // The original intent lets the shadow find the matching request, as if the picker had
        // returned normally.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, result);
        // Waits both for the request for that day and for the empty-list text, so the reply has
        // been applied before the label is read.
        waitFor("the chosen day's data", () -> AttendFragmentTest.requested(chosen)
                && main.findViewById(R.id.no_bach_list).getVisibility() == View.VISIBLE);
        // Zero-pads to two digits, e.g. month 3 gives "03월".
        String month = chosen.getMonthValue() < 10 ? "0" + chosen.getMonthValue() : "" + chosen.getMonthValue();
        assertEquals(month + "월", ((TextView) main.findViewById(R.id.select_month)).getText().toString());
        MaterialCalendarView week = main.findViewById(R.id.calendarView);
        assertEquals(chosen.toString(), week.getSelectedDate().getDate().toString());
        assertTrue(cell(week, chosen).isSelected());
        // The week calendar has moved to the chosen day's week, which does not hold today.
        assertNull("the week of the chosen day", cell(week, TODAY));
    }

    @Test
    public void theMonthShowsTheHolidaysItIsGiven() {
        LocalDate holiday = TODAY.withDayOfMonth(1);
        // Skips weekends and today, so a red holiday cell can only come from the holiday list and
        // today's white selection does not mask it. At most three days are skipped (Saturday,
        // Sunday, then today), so the holiday stays within the month.
        while (holiday.equals(TODAY) || holiday.getDayOfWeek() == DayOfWeek.SATURDAY || holiday.getDayOfWeek() == DayOfWeek.SUNDAY)
            holiday = holiday.plusDays(1);
        // Seeded before the tab loads, as an ISO string in the holidays table.
        backend.store.table("holidays").add(holiday.toString());
        Intent intent = openPicker();
        @SuppressWarnings("unchecked")
        ArrayList<CalendarDay> holidays = (ArrayList<CalendarDay>) intent.getSerializableExtra("holidays");
        // The extra carries CalendarDay values; the expected one is rebuilt through the ISO
        // string.
        assertTrue(holidays.contains(CalendarDay.from(org.threeten.bp.LocalDate.parse(holiday.toString()))));

        AttendDatePickerActivity picker = Robolectric.buildActivity(AttendDatePickerActivity.class, intent).setup().get();
        assertTrue(coloured(cell(picker.calendarView, holiday), Color.RED));
        LocalDate weekday = holiday.plusDays(1);
        while (weekday.equals(TODAY) || weekday.getDayOfWeek() == DayOfWeek.SATURDAY || weekday.getDayOfWeek() == DayOfWeek.SUNDAY)
            weekday = weekday.plusDays(1);
        // The next weekday can spill into the next month, and then its cell is not on the page, so
        // the check is skipped.
        if (weekday.getMonth() == holiday.getMonth())
            assertFalse(coloured(cell(picker.calendarView, weekday), Color.RED));
        // The selected day is drawn in white.
        assertTrue(coloured(cell(picker.calendarView, TODAY), Color.WHITE));
    }

    @Test
    public void theBackButtonReturnsNothingAndTheTabStays() {
        Intent intent = openPicker();
        AttendDatePickerActivity picker = Robolectric.buildActivity(AttendDatePickerActivity.class, intent).setup().get();

        picker.back_button.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        // A snapshot of the request count; an unchanged count after the cancel shows the tab did
        // not reload.
        int requests = backend.log.size();
        // Passes on whatever result intent the cancel left, possibly null.
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, shadowOf(picker).getResultIntent());
        idle();
        assertEquals(requests, backend.log.size());
        assertEquals(TODAY.toString(), ((MaterialCalendarView) main.findViewById(R.id.calendarView)).getSelectedDate().getDate().toString());
    }
}
