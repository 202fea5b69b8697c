/*
 * Drives MainActivity under Robolectric to check the tab it opens on and the five-item bottom bar
 * with its tab switching. It also covers the floating centre button, the notification request made
 * through TedPermission, and leaving with two back presses. startMain grants POST_NOTIFICATIONS
 * and sets worker 1 before building the activity, so no permission request is started. The two
 * permission tests build the activity without that grant, so setup starts the request. shown()
 * reads whichever fragment fills fragment_content. MainActivity.bottomBar is read as a static and
 * is checked right after the activity it belongs to is built.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The hub: the first tab, the bottom bar, the centre button, the notification request, back twice to leave. */
public class MainActivityTest extends AppTestBase {

    /** TedPermission's provider gives it the app's context, as on a device (Robolectric installs no providers). */
    @Before
    public void installTedPermission() {
        // Runs before each test, so every activity built afterwards can go through TedPermission's
        // flow.
        Robolectric.setupContentProvider(TedPermissionProvider.class);
    }

    /** MainActivity for worker 1 as IntroActivity starts it, notifications already allowed. */
    static MainActivity startMain() {
        // The grant comes before setup because the request is started during setup, as the
        // permission tests show; a later grant would come too late.
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The activity reads this static user index, so the attend request goes out with
        // worker_idx=1, as the logged line checked below expects.
        UserData.user_idx = "1";
        return Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
    }

    static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_content);
    }

    @Test
    public void withNoUnreadAlarmsItOpensOnTheAttendTab() {
        MainActivity main = startMain();

        assertTrue(shown(main) instanceof AttendFragment);
        assertEquals(R.id.attend, MainActivity.bottomBar.getSelectedItemId());
        // The attend tab's co_layout colour is the same one the alarm and mypage tabs must show in
        // the tab-switching test.
        assertEquals(0xFFF2F2F5, ((ColorDrawable) main.findViewById(R.id.co_layout).getBackground()).getColor());
        String[] titles = {"알림", "소속", "출근", "지도", "마이페이지"};
        int[] ids = {R.id.alarm, R.id.sosok, R.id.attend, R.id.map, R.id.mypage};
        // Menu order matters: the item at index i must carry ids[i] and titles[i], which puts
        // attend third of the five items.
        assertEquals(5, MainActivity.bottomBar.getMenu().size());
        for (int i = 0; i < 5; i++) {
            assertEquals(ids[i], MainActivity.bottomBar.getMenu().getItem(i).getItemId());
            assertEquals(titles[i], MainActivity.bottomBar.getMenu().getItem(i).getTitle().toString());
        }
        TextView count = main.findViewById(R.id.my_sosok_cnt);
        // The count is filled in from an asynchronous reply, so the test polls until it reads 1
        // instead of asserting at once.
        waitFor("the attend data", () -> count.getText().toString().equals("1"));
        // The logged request line carries today's date from LocalDate.now() in ISO form, next to
        // the worker index.
        assertTrue(backend.log.contains("/newapp/attend_data.php {worker_idx=1, select_date=" + java.time.LocalDate.now() + "}"));
    }

    @Test
    public void theCentreButtonOpensTheAttendTabAnew() {
        MainActivity main = startMain();
        Fragment first = shown(main);
        FloatingActionButton fab = main.findViewById(R.id.fab);

        // A click while AttendFragment is already shown must still replace it, which assertNotSame
        // checks against the first instance.
        fab.performClick();
        idle();

        assertTrue(shown(main) instanceof AttendFragment);
        assertNotSame(first, shown(main));
        // getCreatedFromResId tells which drawable resource the button's image was loaded from;
        // after the click it must be the on variant.
        assertEquals(R.drawable.attend_icon_on, shadowOf(fab.getDrawable()).getCreatedFromResId());
        assertEquals(R.id.attend, MainActivity.bottomBar.getSelectedItemId());
    }

    @Test
    public void eachTabSwapsItsScreenResetsTheCentreButtonAndSetsTheBackground() {
        MainActivity main = startMain();
        FloatingActionButton fab = main.findViewById(R.id.fab);
        View background = main.findViewById(R.id.co_layout);
        // The centre button is pressed first so its icon starts in the on state; each tab click
        // must then set it back to attend_icon.
        fab.performClick();
        idle();

        // Each row holds the bottom-bar item id, the fragment class that item must show and the
        // expected colour of co_layout.
        Object[][] tabs = {{R.id.alarm, AlarmFragment.class, 0xFFF2F2F5}, {R.id.sosok, SosokFragment.class, 0xFFFFFFFF},
                {R.id.mypage, MyzoneFragment.class, 0xFFF2F2F5}, {R.id.map, MapFragment.class, 0xFFFFFFFF}};
        for (Object[] tab : tabs) {
            MainActivity.bottomBar.findViewById((Integer) tab[0]).performClick();
            idle();
            assertEquals(tab[1], shown(main).getClass());
            // The casts unbox the Object cells so assertEquals compares plain numbers.
            assertEquals((int) (Integer) tab[0], MainActivity.bottomBar.getSelectedItemId());
            assertEquals(R.drawable.attend_icon, shadowOf(fab.getDrawable()).getCreatedFromResId());
            assertEquals((int) (Integer) tab[2], ((ColorDrawable) background.getBackground()).getColor());
        }
    }

    @Test
    public void notificationsAreAskedForWithTheirRationaleWhenNotAllowed() {
        UserData.user_idx = "1";
        // Built without the grant, so setup starts TedPermissionActivity; its intent is taken from
        // the application's queue of started activities.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent ask = shadowOf(app()).getNextStartedActivity();

        assertEquals(TedPermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals("권한 요청", ask.getStringExtra("rationale_title"));
        // The captured intent is used to build the real TedPermissionActivity, which first shows
        // its rationale dialog.
        TedPermissionActivity ted = Robolectric.buildActivity(TedPermissionActivity.class, ask).setup().get();
        Dialog rationale = ShadowDialog.getLatestDialog();
        assertEquals("알림 수신을 위한 알림 권한을 요청합니다",
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        // button2 is the dialog's negative button; pressing it moves on to the system permission
        // request checked next.
        rationale.findViewById(android.R.id.button2).performClick();
        idle();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(ted).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Robolectric does not answer a permission request by itself, so the result is delivered
        // by hand with the request code the activity used. The grant just before keeps the
        // shadow's permission state in line with the reported result.
        ted.onRequestPermissionsResult(shadowOf(ted).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertEquals("알림 허용 완료", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aRefusalIsToldAndAnAllowedPermissionIsNotAskedAgain() {
        UserData.user_idx = "1";
        // The same request flow as the previous test, but this time the result reports
        // PERMISSION_DENIED.
        Robolectric.buildActivity(MainActivity.class).setup();
        TedPermissionActivity ted = Robolectric.buildActivity(TedPermissionActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        idle();
        ted.onRequestPermissionsResult(shadowOf(ted).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertEquals("알림 허용 거부", ShadowToast.getTextOfLatestToast());

        // The queue is cleared so the null check can only see what the next MainActivity starts;
        // with the permission now granted it must start nothing.
        shadowOf(app()).clearNextStartedActivities();
        startMain();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** The screen times the presses with the wall clock. */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // The checked exception is wrapped so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = startMain();

        main.onBackPressed();
        assertEquals("'뒤로'버튼을 한번 더 누르시면 앱이 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Waiting 2100 ms passes the 2-second window by 100 ms, so this press counts as a first
        // press again: it shows a second warning toast instead of leaving.
        sleep(2100);
        main.onBackPressed();
        assertFalse("a second press after more than 2 s only warns again", main.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // This press follows the previous one at once, inside the window, so the activity
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
