/*
 * Drives the hub's alarm tab under Robolectric against the backend store. A test seeds rows in the
 * "alarms" table, sets the UserData fields the hub reads, and builds MainActivity. It then waits
 * for the list's rows, clicks them, and checks the intents the hub records or the rows the store
 * now holds. Alarms must be added before the tab opens, because its first load reads them. Rows
 * are read only after scrolling and idling, so that their view holders exist.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import backend.Store;

/** The alarm tab of the hub, its paging, and where each alarm leads. */
public class AlarmFragmentTest extends AlarmSiteTestBase {

    /** The hub as the start leaves it for worker 1, with the unread count that app_data gave. */
    private MainActivity openMain(String alarmCount) {
        // The notification permission is granted before the hub starts.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        UserData.user_idx = "1";
        // A count other than "0" makes the hub open on the alarm tab, as the first test checks.
        // "0" leaves it on the attend tab.
        UserData.alarm_count = alarmCount;
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** The hub opened on the attend tab, then the alarm tab chosen in the bottom bar. */
    private MainActivity openAlarmTab() {
        MainActivity main = openMain("0");
        // bottomBar is static on MainActivity. Choosing the item swaps the fragment, and idle()
        // runs that transaction before the check.
        MainActivity.bottomBar.setSelectedItemId(R.id.alarm);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof AlarmFragment);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.alarm_list);
    }

    private static int rows(MainActivity main) {
        return list(main).getAdapter().getItemCount();
    }

    private static View row(MainActivity main, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. Scrolling
        // and idling first binds it, and a row still unbound would throw here.
        list(main).scrollToPosition(position);
        idle();
        return list(main).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void addAlarm(String type, String compIdx, String target, String field, String content) {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("worker_idx", "1");
        alarm.addProperty("type", type);
        alarm.addProperty("comp_idx", compIdx);
        // A null field adds no target property, and the target is then ignored, as in the
        // pay_table and agree calls.
        if (field != null) alarm.addProperty(field, target);
        alarm.addProperty("content", content);
        alarm.addProperty("date", "2026-01-01");
        // Alarms start unread so that the list's load can be seen marking them read.
        alarm.addProperty("read", "N");
        backend.store.insert("alarms", "alarm_idx", alarm);
    }

    @Test
    public void theUnreadAlarmOpensFirstAndItsBachAlarmOpensTheSitePage() {
        MainActivity main = openMain("1");
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof AlarmFragment);
        assertEquals(R.id.alarm, MainActivity.bottomBar.getSelectedItemId());
        // Rows arrive with the backend's reply, so the test polls for them instead of counting at
        // once.
        waitFor("the alarms", () -> rows(main) == 1);

        View bach = row(main, 0);
        assertEquals("출근현장공지", text(bach, R.id.alarm_title));
        assertEquals("한빛인력", text(bach, R.id.comp_name));
        assertEquals("을지로 오피스텔 신축현장에 배치되었습니다.", text(bach, R.id.alarm_content));
        // Showing the list resets the unread count and marks the stored alarm read.
        assertEquals("0", UserData.alarm_count);
        assertEquals("Y", Store.str(backend.store.find("alarms", "alarm_idx", "1"), "read"));

        bach.performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(SiteWebViewActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("1", site.getStringExtra("order_idx"));
        assertEquals("1", site.getStringExtra("order_account_idx"));

        main.findViewById(R.id.setting_button).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachKindOfAlarmLeadsToItsScreen() throws Exception {
        // A docu alarm whose order_idx is empty still leads to the document screen, using the
        // agency comp_idx "2".
        addAlarm("docu", "2", "", "order_idx", "서류를 등록해주세요.");
        addAlarm("pay_table", "1", null, null, "요금표가 등록되었습니다.");
        addAlarm("agree", "2", null, null, "개인정보 약관에 동의해주세요.");
        addAlarm("pay", "2", "2", "bach_idx", "임금 내역이 등록되었습니다.");
        addAlarm("cancel", "1", "1", "order_idx", "출근이 취소되었습니다.");
        MainActivity main = openAlarmTab();
        // Six rows: the one the seed holds plus the five added here.
        waitFor("the alarms", () -> rows(main) == 6);

        // Newest first: the seed's bach alarm of today, then the ones added, last added first.
        View cancel = row(main, 1);
        assertEquals("출근취소공지", text(cancel, R.id.alarm_title));
        cancel.performClick();
        // A cancel alarm starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        View pay = row(main, 2);
        assertEquals("임금공제내역", text(pay, R.id.alarm_title));
        pay.performClick();
        Intent payIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(PayResultWebView.class.getName(), payIntent.getComponent().getClassName());
        assertEquals("/msub/popup/pay_result_new.php?bach_idx=2&account_idx=2", payIntent.getStringExtra("url"));
        // The pay page's address is relative, so the backend's base is prefixed to fetch it and
        // check its content.
        assertTrue(get(backend.url() + payIntent.getStringExtra("url")).contains("상암 물류센터"));

        View agree = row(main, 3);
        assertEquals("개인정보약관", text(agree, R.id.alarm_title));
        agree.performClick();
        // The recorded intent is built into a real activity, so the address its WebView loaded can
        // be read.
        PayTableWebviewActivity agreePage = Robolectric.buildActivity(PayTableWebviewActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        String agreeUrl = shadowOf((android.webkit.WebView) agreePage.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(get(agreeUrl).contains("홍길동 님의 개인정보"));

        View payTable = row(main, 4);
        assertEquals("소개소요금표", text(payTable, R.id.alarm_title));
        payTable.performClick();
        Intent table = shadowOf(main).getNextStartedActivity();
        assertEquals(PayTableWebviewActivity.class.getName(), table.getComponent().getClassName());
        PayTableWebviewActivity tablePage = Robolectric.buildActivity(PayTableWebviewActivity.class, table).setup().get();
        String tableUrl = shadowOf((android.webkit.WebView) tablePage.findViewById(R.id.webview)).getLastLoadedUrl();
        // The activity prefixes the relative link with the backend's base, because
        // ServerUrl.domain points at the backend.
        assertEquals(backend.url() + table.getStringExtra("link"), tableUrl);
        assertTrue(get(tableUrl).contains("한빛인력 요금표"));

        View docu = row(main, 5);
        assertEquals("서류등록요청", text(docu, R.id.alarm_title));
        docu.performClick();
        Intent docuIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(CompDocuActivity.class.getName(), docuIntent.getComponent().getClassName());
        assertEquals("1", docuIntent.getStringExtra("user_idx"));
        // account_idx "2" comes from the alarm's comp_idx "2", and the agency fields come from
        // that agency's record.
        assertEquals("2", docuIntent.getStringExtra("account_idx"));
        assertEquals("다온인력개발", docuIntent.getStringExtra("comp_name"));
        assertEquals("서울특별시 마포구 월드컵로 212", docuIntent.getStringExtra("comp_addr"));
        assertEquals("N", docuIntent.getStringExtra("comp_all_chchun"));
    }

    @Test
    public void theListPagesOnAtItsEndAndStartsOverWhenPulled() throws Exception {
        // 24 added plus the seeded alarm makes 25 in all.
        for (int i = 1; i <= 24; i++) addAlarm("notice", "1", null, null, "공지 " + i);
        MainActivity main = openAlarmTab();
        waitFor("the first page", () -> rows(main) >= 10);
        // All 25 are marked read after the first page, although only 10 rows are shown.
        assertEquals(25, backend.store.where("alarms", "worker_idx", "1", "read", "Y").size());

        for (int page = 2; page <= 3; page++) {
            // Each page adds 10 rows, capped at 25. Page 2 waits for 20 rows, and page 3 for
            // min(25, 30) = 25.
            int shown = Math.min(25, page * 10);
            // Scrolling to the last row loads the next page.
            row(main, rows(main) - 1);
            waitFor("page " + page, () -> rows(main) == shown);
        }
        // Newest come first, and the added alarms come last added first. So position k from 1 to
        // 24 shows notice 25 − k, and position 24 holds the first one added.
        assertEquals("공지 1", text(row(main, 24), R.id.alarm_content));

        addAlarm("notice", "1", null, null, "새 공지");
        // Its date is pushed past every other row's, so after the refresh it sorts to position 0.
        backend.store.find("alarms", "content", "새 공지").addProperty("date", "2099-01-01");
        // SwipeRefreshLayout starts a pull only when its list cannot scroll further up, so the
        // list is brought to the top first.
        list(main).scrollToPosition(0);
        idle();
        pull(main.findViewById(R.id.swipeRefreshLayout));
        // Starting over shows only the first page again, 10 rows with the new alarm on top.
        waitFor("the list started over", () -> rows(main) == 10 && text(row(main, 0), R.id.alarm_content).equals("새 공지"));
    }

    @Test
    public void withNoAlarmsTheEmptyPanelShows() {
        // Removing the one seeded alarm leaves worker 1 with none.
        backend.store.remove("alarms", backend.store.find("alarms", "alarm_idx", "1"));
        MainActivity main = openAlarmTab();
        waitFor("the empty panel", () -> main.findViewById(R.id.no_list_layout).getVisibility() == View.VISIBLE);
        // The list's layout is hidden while the empty panel shows.
        assertEquals(View.GONE, main.findViewById(R.id.swipeRefreshLayout).getVisibility());
    }

    /**
     * A finger drawn down the list from its top, as a user pulls to refresh. The layout then plays its spinner
     * animation and calls its listener at the end; legacy graphics draw no frames, so the test makes that call.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        long down = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The touch goes down near the top edge, where a pull can begin.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        // The finger moves down in 20-pixel steps to 600, so the drag passes the refresh distance
        // as a real swipe would.
        for (int y = 20; y <= 600; y += 20)
            layout.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down + 620, MotionEvent.ACTION_UP, x, 600, 0));
        // Being released past that distance puts the layout into refreshing.
        assertTrue(layout.isRefreshing());
        // The listener is kept in a private field, so it is read by reflection to make the call
        // that the animation would make.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Idling runs the reload that onRefresh starts.
        idle();
    }
}
