/*
 * Checks that LocationActivity puts exactly one marker on its map for each way it is opened, and
 * that the marker's sub-caption tells which kind of place it is. Each test builds the intent its
 * caller would send and runs the activity through setup with Robolectric. It then takes the
 * NaverMap with mapOf and the single marker with onlyMarker. The coordinates arrive as string
 * extras and must come back as a LatLng exactly equal to the parsed doubles.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.widget.TextView;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.MapView;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.overlay.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;

/** One place's marker, from each kind of caller. */
public class LocationActivityTest extends AppTestBase {

    /**
     * getMapAsync hands the map over in a callback, so a one-slot array carries it out of the
     * lambda. idle() runs the queued main-looper work so the slot is filled before it is read;
     * without it the method would return null.
     */
    private static NaverMap mapOf(LocationActivity activity) {
        NaverMap[] map = new NaverMap[1];
        ((MapView) activity.findViewById(R.id.navermap)).getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    /**
     * Fails unless the map holds exactly one marker that is attached to this map and has an icon,
     * then returns that marker.
     */
    private static Marker onlyMarker(NaverMap map) {
        assertEquals(1, map.getMarkers().size());
        Marker marker = map.getMarkers().get(0);
        assertSame(map, marker.getMap());
        assertNotNull(marker.getIcon());
        return marker;
    }

    @Test
    public void anAgencyProfileShowsItsPlaceAsARecommendedMarker() {
        // As CompViewActivity opens it: every extra given.
        Intent intent = new Intent(app(), LocationActivity.class)
                .putExtra("lat", "37.5133").putExtra("lon", "127.1028")
                .putExtra("comp_account_idx", "0").putExtra("comp_all_chchun", "Y")
                .putExtra("location_name", "미래인력");
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        NaverMap map = mapOf(activity);

        Marker marker = onlyMarker(map);
        // LatLng equality is exact, so the extras "37.5133" and "127.1028" must parse to the same
        // doubles as these literals.
        assertEquals(new LatLng(37.5133, 127.1028), marker.getPosition());
        // With comp_all_chchun set to Y the caption is expected to be comp2, while the list caller
        // without these extras expects comp.
        assertEquals("comp2", marker.getSubCaptionText());
        assertEquals("미래인력", ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }

    @Test
    public void aSitePageShowsItsPlaceAsASiteMarker() {
        // As SiteWebViewActivity's page opens it.
        Intent intent = new Intent(app(), LocationActivity.class)
                .putExtra("lat", "37.5660").putExtra("lon", "126.9910")
                .putExtra("comp_account_idx", "site").putExtra("comp_all_chchun", "N")
                .putExtra("location_name", "을지로 오피스텔 신축현장");
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();

        Marker marker = onlyMarker(mapOf(activity));
        assertEquals(new LatLng(37.5660, 126.9910), marker.getPosition());
        // A comp_account_idx of "site" must give the site caption, even though comp_all_chchun is
        // passed as N.
        assertEquals("site", marker.getSubCaptionText());
    }

    @Test
    public void theSosokListLeavesTheAgencyExtrasOutAndStillGetsItsMarker() {
        // As SosokCompAdapter (and SiteViewActivity) open it: no comp_account_idx, no comp_all_chchun.
        Intent intent = new Intent(app(), LocationActivity.class)
                .putExtra("lat", "37.5663").putExtra("lon", "126.9779")
                .putExtra("type", "comp").putExtra("location_name", "한빛인력");
        // Only a type extra of comp comes with the place here, and the caption must still come out
        // as comp.
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();

        Marker marker = onlyMarker(mapOf(activity));
        assertEquals(new LatLng(37.5663, 126.9779), marker.getPosition());
        assertEquals("comp", marker.getSubCaptionText());
        assertEquals("한빛인력", ((TextView) activity.findViewById(R.id.text)).getText().toString());
    }
}
