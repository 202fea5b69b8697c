/*
 * Tests the push setting screen against worker 1's stored push_state. With the notification
 * permission granted, the switch follows the stored state. A click writes N to the backend, and a
 * reopened screen reads it back. Without the permission, the screen shows an AlertDialog that
 * leads to the app's system settings. The switch then stays off, the stored Y is kept and no
 * update request is sent.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

/** Push notifications on and off, behind the notification permission. */
public class SettingActivityTest extends AlarmSiteTestBase {

    private SettingActivity open() {
        // The screen reads the worker from the static UserData.user_idx, so it is set before each
        // build.
        UserData.user_idx = "1";
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void theSwitchShowsTheStoredStateAndTurningItOffIsRecorded() {
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        SettingActivity setting = open();
        SwitchCompat push = setting.findViewById(R.id.switch_button);
        // The stored state arrives after setup; worker 1 starts with push on, so the test waits
        // for the switch to turn checked.
        waitFor("the stored state", push::isChecked);

        push.performClick();
        // The switch shows off at once, but the backend write follows, so the stored value is
        // waited for before checking the switch.
        waitFor("the new state at the backend", () -> Store.str(backend.store.worker("1"), "push_state").equals("N"));
        assertFalse(push.isChecked());

        setting.finish();
        SwitchCompat reopened = open().findViewById(R.id.switch_button);
        // Two get_push_state requests, one per screen, show that the reopened screen asked; idle
        // lets its answer reach the switch.
        waitFor("the state read again", () -> backend.log.stream().filter(l -> l.startsWith("/newapp/get_push_state.php")).count() == 2);
        idle();
        assertFalse(reopened.isChecked());
    }

    @Test
    public void withoutTheNotificationPermissionTheSwitchStaysOffAndTheSettingsAreOffered() {
        SettingActivity setting = open();
        // No permission is granted in this test, so the screen's AlertDialog is waited for in
        // place of the stored state.
        waitFor("the permission dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        SwitchCompat push = setting.findViewById(R.id.switch_button);
        assertFalse(push.isChecked());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("푸시알림 앱 권한이 필요합니다.\n (권한 > 알림 권한을 허용해주세요.)",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // The positive button starts the system's app details page for this package; idle lets
        // that start be recorded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(setting).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.cymeto.ilteoro", settings.getDataString());
        // Declining on the permission dialog leaves the stored Y as it was and sends no update
        // request at all.
        assertEquals("Y", Store.str(backend.store.worker("1"), "push_state"));
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("/newapp/update_push_state.php")));
    }
}
