/*
 * Opens MainActivity on SosokFragment with a Robolectric GPS fix, then checks its three tabs, each
 * listing the worker's agencies in one state, along with the row clicks and the cancel, unblock
 * and delete actions. open() signs in worker 1, sets the last known location, starts the hub with
 * the "sosok" extra and waits until comp_list has rows. tab() selects a TabLayout tab and idles,
 * and waitForRows polls the adapter's sosokCompData until the names match in order. Tests change
 * backend.store before or between steps and read backend.log to see which requests the screen
 * sent.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import backend.Store;

/** The sosok tab of the hub, its three tabs and the row actions. */
public class SosokFragmentTest extends AgencyTestBase {

    /** TedPermission's provider gives it the app's context, as on a device (Robolectric installs no providers). */
    @Before
    public void installTedPermission() {
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class);
    }

    /** The device's last fix is near 다온인력개발 (마포구); the hub opens on the sosok tab. */
    private static MainActivity open() {
        startAsWorker1();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(37.5660);
        fix.setLongitude(126.9020);
        // The fragment reads this fix from LocationManager; the first test checks that its
        // latitude reached the sosok_list.php request.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Intent intent = new Intent(app(), MainActivity.class).putExtra("sosok", "sosok");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The fragment is already in place after setup(), but its rows arrive later, hence the
        // wait that follows.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof SosokFragment);
        // The wait checks for a non-null list first, because the view may not be inflated yet when
        // polling starts.
        waitFor("the first tab", () -> main.findViewById(R.id.comp_list) != null
                && ((RecyclerView) main.findViewById(R.id.comp_list)).getAdapter().getItemCount() > 0);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.comp_list);
    }

    private static void tab(MainActivity main, int position) {
        TabLayout tabs = main.findViewById(R.id.tablayout);
        tabs.getTabAt(position).select();
        idle();
    }

    /** Waits for the list to show the given agencies, in that order. */
    private static void waitForRows(MainActivity main, String... names) {
        waitFor("the rows", () -> {
            RecyclerView list = list(main);
            // A count mismatch returns false so that waitFor keeps polling; this also keeps get(i)
            // from running past the end while the list is still loading or still holds another
            // tab's rows.
            if (list.getAdapter().getItemCount() != names.length)
                return false;
            for (int i = 0; i < names.length; i++)
                if (!((SosokCompAdapter) list.getAdapter()).sosokCompData.get(i).getComp_name().equals(names[i]))
                    return false;
            return true;
        });
    }

    @Test
    public void eachTabListsTheWorkersAgenciesInThatState() {
        MainActivity main = open();
        waitForRows(main, "다온인력개발", "한빛인력");
        // Every log line starts with the request path; user_lat=37.566 is how the fix's latitude
        // 37.5660 appears in the request.
        assertTrue(backend.log.stream().anyMatch(l -> l.startsWith("/newapp/sosok_list.php") && l.contains("user_lat=37.566")));
        View root = main.findViewById(android.R.id.content);
        assertEquals("1", text(root, R.id.my_sosok_cnt));
        View first = row(list(main), 0);
        assertTrue(shown(first, R.id.layout1));
        // The address field joins the region and the distance from the device's fix into one
        // string.
        assertEquals("서울특별시 마포구 · 0.1km", text(first, R.id.comp_addr1));
        assertEquals("이다온", text(first, R.id.ceo_name1));

        // Tab 1 holds pending requests: their rows use layout3, and the button offers to cancel
        // the request.
        tab(main, 1);
        waitForRows(main, "미래인력");
        View request = row(list(main), 0);
        assertTrue(shown(request, R.id.layout3));
        assertEquals("요청취소", text(request, R.id.sosok_button));

        tab(main, 2);
        waitForRows(main, "우리인력");
        assertTrue(shown(row(list(main), 0), R.id.layout4));
    }

    @Test
    public void theRowsOpenTheProfileTheMapAndTheMayKnowList() {
        MainActivity main = open();
        waitForRows(main, "다온인력개발", "한빛인력");
        View first = row(list(main), 0);
        first.performClick();
        Intent profile = waitForStart(main);
        assertEquals(CompViewActivity.class.getName(), profile.getComponent().getClassName());
        // Clicking the row body opens the profile of that row's agency, comp_idx 2.
        assertEquals("2", profile.getStringExtra("comp_idx"));

        first.findViewById(R.id.view_location1).performClick();
        Intent map = waitForStart(main);
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("37.5665", map.getStringExtra("lat"));
        assertEquals("다온인력개발", map.getStringExtra("location_name"));

        main.findViewById(R.id.select_comp_layout).performClick();
        assertEquals(SelectCompActivity.class.getName(), waitForStart(main).getComponent().getClassName());
    }

    @Test
    public void anErrorAnswerLeavesTheTabAsItWas() {
        MainActivity main = open();
        waitForRows(main, "다온인력개발", "한빛인력");
        // From here on the backend answers sosok_list.php with an error; settle() lets that
        // request finish, so the final wait proves the rows of tab 0 survive the failed answer.
        failing("/newapp/sosok_list.php");
        tab(main, 1);
        settle();
        waitForRows(main, "다온인력개발", "한빛인력");
    }

    /** Cancelling from the tab: the cancelled request leaves the 면접요청 tab. */
    @Test
    public void aCancelledRequestLeavesTheRequestTab() {
        MainActivity main = open();
        tab(main, 1);
        waitForRows(main, "미래인력");
        row(list(main), 0).findViewById(R.id.sosok_button).performClick();
        waitFor("the empty tab", () -> main.findViewById(R.id.zero_list_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, list(main).getAdapter().getItemCount());
        // Cancelling removes the sosok row for worker 1 and agency 5 from the store.
        assertEquals(null, backend.store.find("sosok", "worker_idx", "1", "comp_idx", "5"));
    }

    /** A manpower request in the 면접요청 tab: its call icon dials the agency. */
    @Test
    public void aManpowerRequestRowDialsTheAgency() {
        JsonObject apply = new JsonObject();
        apply.addProperty("worker_idx", "1");
        apply.addProperty("comp_idx", "3");
        // The manpower request is stored before the hub opens, so tab 1 lists it as a second row,
        // drawn with layout2.
        backend.store.table("worker_applies").add(apply);
        MainActivity main = open();
        tab(main, 1);
        waitForRows(main, "미래인력", "새벽인력");
        View row = row(list(main), 1);
        assertTrue(shown(row, R.id.layout2));
        assertEquals("포장, 생산보조", text(row, R.id.bunya2));
        row.findViewById(R.id.call2).performClick();
        // The dial intent starts synchronously on the click, so it can be read straight away
        // without waitForStart.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:031-555-0303", dial.getData().toString());
    }

    @Test
    public void unblockingAResignedAgencyMovesItBackToTheMembers() throws Exception {
        MainActivity main = open();
        tab(main, 2);
        waitForRows(main, "우리인력");
        row(list(main), 0).findViewById(R.id.ban_cancel_button).performClick();
        waitFor("the empty tab", () -> main.findViewById(R.id.zero_list_layout).getVisibility() == View.VISIBLE);
        // Unblocking puts the agency back to the member state, and the app then reloads the
        // worker's accounts, which grow to three.
        assertEquals("member", Store.str(backend.store.find("sosok", "worker_idx", "1", "comp_idx", "6"), "state"));
        waitFor("the accounts", () -> UserData.arr_account.size() == 3);

        tab(main, 0);
        waitForRows(main, "다온인력개발", "한빛인력", "우리인력");
        // Pull to refresh asks again: the agency left meanwhile is gone.
        backend.store.find("sosok", "worker_idx", "1", "comp_idx", "6").addProperty("state", "resigned");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // Reflection reads SwipeRefreshLayout's private mListener, so onRefresh can be called as a
        // pull would call it, without a touch gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitForRows(main, "다온인력개발", "한빛인력");
    }

    @Test
    public void deletingAResignedAgencyTakesItOffEveryTab() {
        MainActivity main = open();
        tab(main, 2);
        waitForRows(main, "우리인력");
        row(list(main), 0).findViewById(R.id.ban_delete_button).performClick();
        waitFor("the empty tab", () -> main.findViewById(R.id.zero_list_layout).getVisibility() == View.VISIBLE);
        // Deleting keeps the sosok row but sets its state to deleted.
        assertEquals("deleted", Store.str(backend.store.find("sosok", "worker_idx", "1", "comp_idx", "6"), "state"));
    }

    @Test
    public void theBottomBarOpensTheSosokTab() {
        backend.store.find("alarms", "alarm_idx", "1").addProperty("read", "Y"); // the hub opens on the attend tab
        // This test starts without the "sosok" extra and sets no GPS fix, unlike open(); the rows
        // are expected in a different order than in the other tests.
        startAsWorker1();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // bottomBar is a static field of MainActivity; selecting its sosok item swaps
        // fragment_content to SosokFragment.
        MainActivity.bottomBar.setSelectedItemId(R.id.sosok);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof SosokFragment);
        waitForRows(main, "한빛인력", "다온인력개발");
    }
}
