/*
 * Runs the launch screen through its start-up paths: the version check against the backend
 * settings, the location and notification permission request, and the choice of next screen.
 * launch() builds the activity and moves the main looper on 3 seconds so delayed start-up work
 * runs, and grant() answers the permission request as the user would. A fresh install ends at the
 * join terms. A signed-in worker ends at the main screen with its data loaded. A newer or required
 * version shows an update dialog first. An unreachable server, an error status on the version
 * check and an error status on the push-id upload still let the user through.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.Duration;

import backend.Store;

/** The launch, the version check, the permission gate and the auto-login. */
public class IntroActivityTest extends AppTestBase {
    /**
     * grant() reports these three as granted in this order, so its results array must line up with
     * this list.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS};

    private IntroActivity launch() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // Moves the main looper's clock on 3000 ms, so work posted with a delay of up to that long
        // runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return intro;
    }

    /** Waits for the permission request and grants it as the user would. */
    private static void grant(IntroActivity intro) {
        // The test with a required version shows the request waits for the version check, so it is
        // polled for here rather than read at once.
        waitFor("the permission request", () -> shadowOf(intro).getLastRequestedPermission() != null);
        // Granting on the shadow application as well makes later permission checks agree with the
        // results passed in.
        shadowOf(app()).grantPermissions(PERMISSIONS);
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // The callback is called directly, with the code of the request that was actually made, so
        // the activity matches it to that request.
        intro.onRequestPermissionsResult(shadowOf(intro).getLastRequestedPermission().requestCode, PERMISSIONS, granted);
    }

    private static AlertDialog waitForDialog() {
        // The dialog appears only after the version answer is back, so the test polls until the
        // latest dialog is an AlertDialog.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aFreshInstallAsksForPermissionsThenOpensTheTerms() {
        IntroActivity intro = launch();
        grant(intro);

        Intent next = waitForStart(intro);
        assertEquals(WorkerJoinTermsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void aReturningWorkerGetsItsDataAndOpensTheMainScreen() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        signIn("1");
        // The push id reaches the backend after signIn returns, so the test waits for the token
        // before comparing it with OneSignal's user id.
        waitFor("the push id at the backend", () -> !Store.str(backend.store.worker("1"), "token").isEmpty());
        assertEquals(OneSignal.getDeviceState().getUserId(), Store.str(backend.store.worker("1"), "token"));

        IntroActivity intro = launch();
        Intent next = waitForStart(intro);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // 3 regions and 2 accounts are what the backend holds for worker 1, and these loads may
        // still be running after MainActivity starts.
        waitFor("the app data and the accounts", () -> UserData.sidoData.size() == 3 && UserData.arr_account.size() == 2);
        assertEquals("1", UserData.user_idx);
        assertEquals(7, UserData.bunyaData.size());
        assertEquals("철근공", UserData.bunyaData.get(0).getBunya_name());
        // The Y and N flags follow the worker's saved trade fields: positions 0 and 3 are Y, and
        // position 1 is N.
        assertEquals("Y", UserData.bunyaData.get(0).getCheck());
        assertEquals("N", UserData.bunyaData.get(1).getCheck());
        assertEquals("Y", UserData.bunyaData.get(3).getCheck());
        assertEquals("강남구", UserData.sidoData.get(0).getGugun_list()[1].getGugun_name());
        assertEquals("1", UserData.alarm_count);
        assertEquals("한빛인력", UserData.arr_account.get(0).getComp_name());
        assertEquals("서울특별시 마포구", UserData.arr_account.get(1).getComp_sido_gugun());
        assertEquals("1", UserData.select_account_idx);
    }

    @Test
    public void aNewerVersionOffersAnUpdateThatCanWait() {
        // With android_version above the installed version and no update_required, the dialog
        // offers a skip button.
        backend.store.settings().addProperty("android_version", "1.1");
        IntroActivity intro = launch();

        AlertDialog dialog = waitForDialog();
        assertEquals("새로운 버전이 출시되었습니다.\n업데이트 하시겠습니까?", message(dialog));
        assertEquals("다음에 하기", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // After the skip, the normal permission flow goes on.
        grant(intro);

        assertEquals(WorkerJoinTermsActivity.class.getName(), waitForStart(intro).getComponent().getClassName());
    }

    @Test
    public void aRequiredVersionLeavesOnlyTheStoreLink() {
        backend.store.settings().addProperty("android_version", "2.0");
        backend.store.settings().addProperty("update_required", "2.0");
        IntroActivity intro = launch();

        AlertDialog dialog = waitForDialog();
        assertEquals("새로운 버전이 출시되었습니다.\n업데이트 후 사용해주세요.", message(dialog));
        // A required update leaves no skip button.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        // Back does not close this dialog, and no permission request is made while it shows.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(intro).getLastRequestedPermission());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent store = waitForStart(intro);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens the app's store page by package id and finishes the launch
        // screen.
        assertEquals("https://play.google.com/store/apps/details?id=com.cymeto.ilteoro", store.getDataString());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void versionNamesAreComparedPartByPart() {
        // 1.10 is newer than 1.9.1, so no update is forced; a three-part name reads as well as a two-part one.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionName = "1.10";
        // With the installed version equal to the latest and above the required one, no dialog
        // shows, and the flow goes straight to permissions.
        backend.store.settings().addProperty("android_version", "1.10");
        backend.store.settings().addProperty("update_required", "1.9.1");
        IntroActivity intro = launch();
        grant(intro);

        assertEquals(WorkerJoinTermsActivity.class.getName(), waitForStart(intro).getComponent().getClassName());
    }

    @Test
    public void anUnreachableServerStillLetsTheUserIn() throws Exception {
        // Port 0 binds to a free port, and closing the socket when the try block ends leaves
        // nothing listening there, so the app's connections fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            ServerUrl.domain = "http://127.0.0.1:" + socket.getLocalPort();
        }
        IntroActivity intro = launch();
        grant(intro);

        assertEquals(WorkerJoinTermsActivity.class.getName(), waitForStart(intro).getComponent().getClassName());
    }

    @Test
    public void aVersionCheckAnsweredWithAnErrorStatusStillLetsTheUserIn() {
        // The version check gets an error status here instead of an answer.
        failing("/newapp/market_version.php");
        IntroActivity intro = launch();
        grant(intro);

        assertEquals(WorkerJoinTermsActivity.class.getName(), waitForStart(intro).getComponent().getClassName());
    }

    @Test
    public void aPushIdRefusedWithAnErrorStatusStillLetsTheWorkerIn() {
        shadowOf(app()).grantPermissions(PERMISSIONS);
        failing("/newapp/worker_set_token.php");
        signIn("1");

        // The rejected token upload does not stop the route to the main screen.
        assertEquals(MainActivity.class.getName(), waitForStart(launch()).getComponent().getClassName());
    }
}
