/*
 * Drives the account screen against the test backend. open() builds the screen and waits for its
 * account request in backend.log. The tests then type into the form, send a bankbook picture
 * through the picker activity and back, and check what the backend's store holds after the next
 * button. The first test saves, then reopens the screen to see the stored values come back. The
 * second walks through the empty-field checks in their order and shows that no update request went
 * out.
 */
package com.cymeto.ilteoro;

import static com.cymeto.ilteoro.ImagePickerActivityTest.bytes;
import static com.cymeto.ilteoro.ImagePickerActivityTest.choose;
import static com.cymeto.ilteoro.ImagePickerActivityTest.picture;
import static com.cymeto.ilteoro.ImagePickerActivityTest.served;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;

import backend.Store;

/** The pay account with its bankbook photo. */
public class MyAccountActivityTest extends AppTestBase {

    /**
     * Before each test, TedPermission's provider is registered and the picture permissions are
     * granted, so they are already held when the bankbook button is tapped.
     */
    @Before
    public void signInWithPhotoAccess() {
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class);
        signIn("1");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    private static MyAccountActivity open() {
        // The log length at this moment marks where this screen's requests start. An account
        // request left from an earlier open, as in the reopen of the first test, therefore cannot
        // satisfy the wait.
        int replies = backend.log.size();
        MyAccountActivity screen = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        waitFor("the account", () -> backend.log.stream().skip(replies)
                .anyMatch(line -> line.startsWith("/newapp/get_account_info.php")));
        idle();
        return screen;
    }

    @Test
    public void theAccountAndBankbookPhotoAreStoredAndShowAgain() throws IOException {
        MyAccountActivity screen = open();
        assertEquals("", text(screen, R.id.account_num));
        // The name and number are typed with spaces, and the store later holds them without the
        // spaces: "123 4567 890" becomes "1234567890".
        type(screen, R.id.account_name, "홍 길동");
        type(screen, R.id.bank, "국민은행");
        type(screen, R.id.account_num, "123 4567 890");

        // The bankbook button opens the bankbook picker (on SDK 34+ too), whose pick comes back here.
        screen.findViewById(R.id.file_layout).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AccountFilePickerActivity.class.getName(), started.intent.getComponent().getClassName());
        AccountFilePickerActivity picker = Robolectric.buildActivity(AccountFilePickerActivity.class, started.intent).setup().get();
        File bankbook = picture("bankbook.png", 0xff22aa44);
        choose(picker, bankbook);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric leaves delivery of the picker's result to the test, so the picker's result
        // intent is passed to the account screen here.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.user_account_file).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.no_account_file_layout).getVisibility());

        screen.findViewById(R.id.next_button).performClick();
        // The save is counted as done once the screen finishes.
        waitFor("the saved account", screen::isFinishing);

        com.google.gson.JsonObject worker = backend.store.worker("1");
        assertEquals("홍길동", Store.str(worker, "account_name"));
        assertEquals("국민은행", Store.str(worker, "account_bank"));
        assertEquals("1234567890", Store.str(worker, "account_num"));
        // The stored file path must serve exactly the bytes of the picked picture.
        assertArrayEquals(bytes(bankbook), served(Store.str(worker, "account_file")));

        // A second open reads the saved account back from the backend. The log mark inside open()
        // keeps the first screen's request from counting.
        MyAccountActivity again = open();
        assertEquals("홍길동", text(again, R.id.account_name));
        assertEquals("국민은행", text(again, R.id.bank));
        assertEquals("1234567890", text(again, R.id.account_num));
        assertEquals(View.VISIBLE, again.findViewById(R.id.user_account_file).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.no_account_file_layout).getVisibility());
    }

    @Test
    public void eachEmptyFieldGetsItsMessageAndNothingIsSent() {
        MyAccountActivity screen = open();
        View next = screen.findViewById(R.id.next_button);

        // With every field empty, only the account holder's message shows, so the checks run in
        // the order name, bank, number.
        next.performClick();
        idle();
        assertEquals("예금주를 입력해주세요.", dialogText());

        type(screen, R.id.account_name, "홍길동");
        next.performClick();
        idle();
        assertEquals("은행명을 입력해주세요.", dialogText());

        type(screen, R.id.bank, "국민은행");
        // A number made only of spaces counts as empty.
        type(screen, R.id.account_num, "   ");
        next.performClick();
        idle();
        assertEquals("계좌번호를 입력해주세요.", dialogText());

        assertFalse(screen.isFinishing());
        // The whole log is searched, because no update request may be made at any point in this
        // test.
        assertTrue(backend.log.stream().noneMatch(line -> line.startsWith("/newapp/update_account.php")));
        assertEquals("", Store.str(backend.store.worker("1"), "account_num"));
    }
}
