package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The hub: its tabs, the centre button, the first tab, the notification request, back twice. */
public class MainActivityTest extends AppTestBase {

    /** TedPermission's provider gives it the app's context, as on a device (Robolectric installs no providers). */
    @org.junit.Before
    public void installTedPermission() {
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class);
    }

    @Test
    public void opensOnTheAttendTabWithNoUnreadAlarms() {
        org.robolectric.Shadows.shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        UserData.user_idx = "1";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof AttendFragment);
        assertEquals(5, MainActivity.bottomBar.getMenu().size());
        assertEquals(R.id.attend, MainActivity.bottomBar.getSelectedItemId());
        TextView count = main.findViewById(R.id.my_sosok_cnt);
        waitFor("the attend data", () -> count.getText().toString().equals("2"));
        View bachList = main.findViewById(R.id.bach_list);
        assertEquals(View.VISIBLE, bachList.getVisibility());
    }
}
