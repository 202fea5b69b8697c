/*
 * Exercises the map tab of MainActivity under Robolectric against the test backend. It covers
 * which agency and site markers appear inside the camera's bounds, the specialty chips, region
 * search through SearchAreaActivity, the refresh and location buttons, and the sliding list with
 * its delete. openMapTab performs the shared setup in a fixed order (permissions, a GPS fix, a
 * read alarm, sign-in, the intro, then MainActivity and the map tab) and leaves the NaverMap in
 * the map field. Requests are watched through backend.log lines: placeRequests keeps the
 * place_data_new ones and field pulls one numeric parameter out of such a line. markedComps maps
 * markers back to agencies by exact coordinates, and click and chip wait for the replies their
 * actions cause.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import backend.Store;

/** The map tab of MainActivity, with the region search (SearchAreaActivity) and the sliding list. */
public class MapFragmentTest extends AppTestBase {
    /**
     * The device's GPS fix; the camera must start exactly at this point.
     */
    private static final double FIX_LAT = 37.5665, FIX_LON = 126.9780;

    /**
     * Both fields are filled by openMapTab at the start of each test and used by every helper
     * below.
     */
    private MainActivity main;
    private NaverMap map;

    @Before
    public void installTedPermission() {
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class);
    }

    /** The returning worker 1 through the intro, then the map tab; location granted and a GPS fix near city hall. */
    private void openMapTab() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(FIX_LAT);
        fix.setLongitude(FIX_LON);
        fix.setTime(System.currentTimeMillis());
        // The shadow LocationManager then reports this fix as the last known GPS location.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // Its alarm read, so the hub opens on the attend tab.
        backend.store.find("alarms", "alarm_idx", "1").addProperty("read", "Y");
        signIn("1");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Advances the main looper's clock by three seconds so the intro's delayed work runs.
        // waitForStart then yields the intent it started, and MainActivity is built from that
        // intent as the intro would start it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent next = waitForStart(intro);
        // The chip row is built from UserData.bunyaData, so its seven entries must be loaded
        // before the hub opens.
        waitFor("the app data", () -> UserData.bunyaData.size() == 7);

        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Requests made before the tab click are counted, so the wait below only accepts a request
        // made by the map tab.
        int before = placeRequests().size();
        main.findViewById(R.id.map).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof MapFragment);
        NaverMap[] ready = new NaverMap[1];
        ((MapView) main.findViewById(R.id.navermap)).getMapAsync(m -> ready[0] = m);
        // Waits for both the ready map and a new place request, so the first reply has been served
        // before any test starts asserting.
        waitFor("the first place request", () -> ready[0] != null && placeRequests().size() > before);
        map = ready[0];
    }

    /** The place_data_new requests that the stand-in has answered so far. */
    private static List<String> placeRequests() {
        List<String> requests = new ArrayList<>();
        // The log is iterated under its own lock, so lines added while replies are served do not
        // disturb the loop.
        synchronized (backend.log) {
            for (String line : backend.log)
                if (line.startsWith("/newapp/place_data_new.php"))
                    requests.add(line);
        }
        return requests;
    }

    private static double field(String request, String name) {
        // The leading space keeps a short name from matching inside a longer one. The value may
        // hold a sign, dot and exponent, so 1.5E-4 parses too. For example, in "... swlat=37.55,
        // nelng=127.0}" the name nelng gives 127.0, because the match stops at the brace.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(" " + name + "=([-0-9.E]+)").matcher(request);
        // Fails with the parameter's name when the request does not carry it.
        assertTrue(name, m.find());
        return Double.parseDouble(m.group(1));
    }

    /** The agencies (comp_idx) whose positions the map's markers stand at. */
    private Set<String> markedComps() {
        Set<String> comps = new TreeSet<>();
        // Each agency whose parsed comp_lat and comp_lon exactly equal a marker's position is
        // added. Markers at no agency's point, such as site markers, add nothing.
        for (Marker marker : map.getMarkers())
            for (JsonObject comp : backend.store.where("comps"))
                if (marker.getPosition().equals(new LatLng(Double.parseDouble(Store.str(comp, "comp_lat")),
                        Double.parseDouble(Store.str(comp, "comp_lon")))))
                    comps.add(Store.str(comp, "comp_idx"));
        return comps;
    }

    /** Clicks, then waits for the reply of any call that it makes: the map's requests are not cancelled by newer ones. */
    private void click(int id) {
        main.findViewById(id).performClick();
        idle();
        settle();
    }

    private void waitForMarkers(String... compIdx) {
        // The wait ends only on an exact match; any extra or missing agency keeps it polling.
        Set<String> expected = new TreeSet<>(java.util.Arrays.asList(compIdx));
        waitFor("markers at " + expected, () -> markedComps().equals(expected));
    }

    /** Taps a specialty chip of the filter row. */
    private void chip(String name) {
        RecyclerView chips = main.findViewById(R.id.bunya_list);
        // Stays -1 if no name matches; on duplicate names the last one wins.
        int position = -1;
        for (int i = 0; i < UserData.bunyaData.size(); i++)
            if (UserData.bunyaData.get(i).getBunya_name().equals(name))
                position = i;
        // Only a laid-out row has a view holder, so the list scrolls to the chip and runs 100 ms
        // of looper time before the lookup.
        chips.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = chips.findViewHolderForAdapterPosition(position);
        assertNotNull(name, holder);
        TextView check = holder.itemView.findViewById(R.id.check);
        // Confirms that the row found really shows the requested name before it is tapped.
        assertEquals(name, check.getText().toString());
        check.performClick();
        idle();
        settle();
    }

    @Test
    public void theAgenciesInsideTheCameraBoundsShowAsMarkersAndOpenTheirProfile() {
        openMapTab();
        // The camera starts at the device's fix; the first request asks for its bounds, the day and the worker's specialties.
        assertEquals(new LatLng(FIX_LAT, FIX_LON), map.getCameraPosition().target);
        // The latest place request is the one made for the starting camera.
        String request = placeRequests().get(placeRequests().size() - 1);
        LatLngBounds bounds = map.getContentBounds();
        // Comparing two corners of getContentBounds with the request's swlat and nelng, within
        // 1e-9, shows that the request was built from the visible bounds.
        assertEquals(bounds.getSouthWest().latitude, field(request, "swlat"), 1e-9);
        assertEquals(bounds.getNorthEast().longitude, field(request, "nelng"), 1e-9);
        assertTrue(request.contains("date=" + LocalDate.now()));
        // The worker's specialties are sent as one comma-separated parameter.
        assertTrue(request.contains("bunya=철근공,상하차"));
        // No marker appears before a toggle is switched on.
        assertTrue(map.getMarkers().isEmpty());

        // The agency toggle: agency 1 (the worker's, 철근공) near city hall; agency 9 there has other specialties,
        // agency 2 (마포) lies outside the bounds.
        click(R.id.comp_button);
        waitForMarkers("1");
        Marker marker = map.getMarkers().get(0);
        assertTrue(bounds.contains(marker.getPosition()));
        assertEquals("comp", marker.getSubCaptionText());
        assertEquals(1, marker.getZIndex());   // a member agency's style (others: 0)

        marker.performClick();
        // Tapping a marker starts CompViewActivity with the agency's comp_idx as a string extra.
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(CompViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1", profile.getStringExtra("comp_idx"));

        // The free listing link.
        click(R.id.comp_apply_layout);
        assertEquals(CompApplyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSiteToggleShowsAndHidesTheDaysSitesAndASiteOpensItsPage() {
        openMapTab();
        click(R.id.site_button);
        // Worker 1's site of today (order 1, 을지로) lies inside the bounds.
        waitFor("the site's marker", () -> map.getMarkers().size() == 1);
        Marker marker = map.getMarkers().get(0);
        assertEquals("site", marker.getSubCaptionText());
        assertEquals(new LatLng(37.5660, 126.9910), marker.getPosition());
        marker.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(SiteWebViewActivity.class.getName(), page.getComponent().getClassName());

        // A second click on the same toggle hides the day's sites again.
        click(R.id.site_button);
        waitFor("no marker", () -> map.getMarkers().isEmpty());
    }

    @Test
    public void aSpecialtyFilterNarrowsTheMarkers() {
        openMapTab();
        click(R.id.comp_button);
        waitForMarkers("1");

        click(R.id.search_cate);
        // Clicking the search field opens the chip row.
        assertEquals(View.VISIBLE, main.findViewById(R.id.bunya_layout).getVisibility());
        // Without any specialty, every agency inside the bounds.
        chip("철근공");
        // Tapping the worker's two preset specialties clears both, so the hint falls back to its
        // default and both agencies inside the bounds show.
        chip("상하차");
        assertEquals("분야", ((EditText) main.findViewById(R.id.search_cate)).getHint().toString());
        waitForMarkers("1", "9");
        // 조적공 only: agency 9.
        chip("조적공");
        assertEquals("조적공", ((EditText) main.findViewById(R.id.search_cate)).getHint().toString());
        waitForMarkers("9");
        // The latest request now carries only the chosen specialty.
        assertTrue(placeRequests().get(placeRequests().size() - 1).contains("bunya=조적공"));
    }

    @Test
    public void aRegionSearchMovesTheCameraAndReloads() {
        openMapTab();
        click(R.id.chucheon_button);
        click(R.id.comp_button);
        waitForMarkers("1");

        click(R.id.search_area);
        // The region screen is started for a result. The recorded intent is used both to build
        // SearchAreaActivity and to return the result through receiveResult, so the reply matches
        // the request.
        org.robolectric.shadows.ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SearchAreaActivity.class.getName(), search.intent.getComponent().getClassName());
        SearchAreaActivity area = Robolectric.buildActivity(SearchAreaActivity.class, search.intent).setup().get();
        shadowOf((ListView) area.findViewById(R.id.sidolist)).performItemClick(0);   // 서울특별시
        ListView gugun = area.findViewById(R.id.gugunlist);
        // The third district row must be the expected one before it is clicked.
        assertEquals("송파구", ((GugunData) gugun.getAdapter().getItem(2)).getGugun_name());
        shadowOf(gugun).performItemClick(2);
        // Picking a district finishes the search screen, with its choice as the result.
        assertTrue(area.isFinishing());

        // Requests are counted before the result arrives, so the reload it causes can be proven
        // afterwards.
        int before = placeRequests().size();
        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        settle();
        assertEquals("서울특별시 송파구", ((EditText) main.findViewById(R.id.search_area)).getText().toString());
        // The camera must move exactly to the chosen district's stored coordinates.
        assertEquals(new LatLng(37.5145, 127.1059), map.getCameraPosition().target);
        // The reload: agency 5 (recommended, 철근공) in 송파.
        waitForMarkers("5");
        assertTrue(placeRequests().size() > before);
        // The bounds after the move must contain agency 5's point, the same coordinates
        // LocationActivityTest gives its recommended agency.
        assertTrue(map.getContentBounds().contains(new LatLng(37.5133, 127.1028)));
        assertEquals("comp2", map.getMarkers().get(0).getSubCaptionText());
    }

    @Test
    public void aWholeProvinceFromTheTopRowShowsItsNameOnce() {
        openMapTab();
        click(R.id.search_area);
        org.robolectric.shadows.ShadowActivity.IntentForResult search = shadowOf(main).getNextStartedActivityForResult();
        SearchAreaActivity area = Robolectric.buildActivity(SearchAreaActivity.class, search.intent).setup().get();
        RecyclerView all = area.findViewById(R.id.all_area_list);
        // Row 1 of the top row, which lists whole provinces.
        TextView gyeonggi = all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check);
        assertEquals("경기도 전체", gyeonggi.getText().toString());
        gyeonggi.performClick();
        idle();
        assertTrue(area.isFinishing());

        shadowOf(main).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(area).getResultIntent());
        settle();
        // Only the province name is shown in the field, not a district after it.
        assertEquals("경기도", ((EditText) main.findViewById(R.id.search_area)).getText().toString());
        // The province's first entry (the province itself) gives its place.
        assertEquals(new LatLng(37.2750, 127.0095), map.getCameraPosition().target);
    }

    @Test
    public void refreshHereAsksForTheBoundsTheCameraWasMovedTo() {
        openMapTab();
        click(R.id.chucheon_button);
        click(R.id.comp_button);
        waitForMarkers("1");
        View refresh = main.findViewById(R.id.refresh_button);
        click(R.id.refresh_button);
        // A refresh hides its own button, and a camera move shows it again.
        assertEquals(View.INVISIBLE, refresh.getVisibility());

        // Moving the camera alone does not reload; the markers for agency 5 only come after the
        // refresh click.
        map.moveCamera(CameraUpdate.scrollTo(new LatLng(37.5140, 127.1040)));
        idle();
        assertEquals(View.VISIBLE, refresh.getVisibility());
        click(R.id.refresh_button);
        assertEquals(View.INVISIBLE, refresh.getVisibility());
        waitForMarkers("5");
    }

    @Test
    public void theLocationButtonMovesTheCameraToTheFixOrAsksForThePermission() {
        openMapTab();
        // The camera is moved away first, so a return to the fix proves that the button moved it.
        map.moveCamera(CameraUpdate.scrollTo(new LatLng(35.1631, 129.1635)));
        click(R.id.location_button);
        assertEquals(new LatLng(FIX_LAT, FIX_LON), map.getCameraPosition().target);

        // GPS off: the camera stays and Play services is asked to check the location settings (its dialog to turn
        // them on needs Play services, absent here: the check ends without it, nothing waits on it).
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        map.moveCamera(CameraUpdate.scrollTo(new LatLng(35.1631, 129.1635)));
        click(R.id.location_button);
        // Runs five seconds of looper time, so any delayed settings check has finished before the
        // camera position is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(new LatLng(35.1631, 129.1635), map.getCameraPosition().target);

        // With location denied, the button shows an explanatory dialog instead of moving the
        // camera.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        click(R.id.location_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("주변 정보를 확인하기 위해 위치권한 허용이 필요합니다.",
                ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void theListShowsTheAgenciesIMayKnowToOpenOrDelete() {
        openMapTab();
        // Nothing toggled on: nothing to list.
        click(R.id.list_button);
        Dialog empty = ShadowDialog.getLatestDialog();
        assertEquals("보여줄 항목이 없습니다.", ((TextView) empty.findViewById(R.id.content)).getText().toString());
        // Dismissing the dialog makes sure that the next getLatestDialog returns a new one.
        empty.findViewById(R.id.confirm_button).performClick();

        click(R.id.comp_button);
        waitForMarkers("1");
        // The count reads 0 even though a marker is shown: it counts the agencies that can be
        // listed, not the markers.
        assertEquals("0", ((TextView) main.findViewById(R.id.location_count)).getText().toString());
        // Markers, but no agency to list: still nothing to list.
        click(R.id.list_button);
        Dialog stillEmpty = ShadowDialog.getLatestDialog();
        assertTrue(stillEmpty.isShowing());
        assertEquals("보여줄 항목이 없습니다.", ((TextView) stillEmpty.findViewById(R.id.content)).getText().toString());
        stillEmpty.findViewById(R.id.confirm_button).performClick();
        // Over to 마포 양화로, where agency 7 is one the worker may know.
        map.moveCamera(CameraUpdate.scrollTo(new LatLng(37.5555, 126.9180)));
        idle();
        click(R.id.refresh_button);
        // The refresh reloads for the new bounds; the count then turns to 1, and the listed row
        // opens agency 7.
        waitForMarkers("8");
        assertEquals("1", ((TextView) main.findViewById(R.id.location_count)).getText().toString());
        click(R.id.list_button);
        SlidingUpPanelLayout panel = main.findViewById(R.id.sliding_layout);
        // The panel slides up over the frames that Robolectric doesn't draw: run them.
        for (int frame = 0; frame < 120 && panel.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            panel.computeScroll();
        }
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());

        RecyclerView list = main.findViewById(R.id.list);
        // Gives the list 100 ms to lay out its rows before the holder at position 0 is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("마포인력센터", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.layout1).getVisibility());
        // layout1 is the visible form of a row for an agency the worker may know; clicking it
        // opens that agency's profile.
        row.findViewById(R.id.layout1).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(CompViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("7", profile.getStringExtra("comp_idx"));

        // Delete: the agency leaves the worker's "may know" list at the stand-in; the row stays, as a private business.
        row.findViewById(R.id.delete_button).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("삭제하시겠습니까?", ((TextView) confirm.findViewById(R.id.content)).getText().toString());
        // The store change happens only after the confirm button in the dialog is pressed.
        confirm.findViewById(R.id.confirm_button).performClick();
        settle();
        // The row is rebound on later frames, so each poll advances 16 ms before reading row 0
        // again.
        waitFor("the row switched", () -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            View shown = list.findViewHolderForAdapterPosition(0).itemView;
            return shown.findViewById(R.id.layout2).getVisibility() == View.VISIBLE;
        });
        View switched = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.GONE, switched.findViewById(R.id.layout1).getVisibility());
        assertEquals("마포인력센터", ((TextView) switched.findViewById(R.id.comp_name)).getText().toString());
        // The sosok record with index 5 must be gone from the store.
        assertEquals(null, backend.store.find("sosok", "sosok_idx", "5"));
    }
}
