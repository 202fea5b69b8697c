/*
 * Drives the personal info screen against the test backend. open() builds the screen with the
 * signed-in index, as the my page row does, and waits for the stored info to arrive. The address
 * is chosen on RegistAddrActivity by calling its WebView bridge through reflection. The id card
 * goes through NameCardPickerActivity, and its result is handed back by hand. The tests save
 * through the next button and compare the backend's stored worker fields: name, resident or
 * foreign number, derived gender and birth, postcode, address and card. The static tmp_post and
 * tmp_addr carry the picked address, so they are reset before each test and before a reopen.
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
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Method;

import backend.Store;

/** Personal info, the address through the address page's bridge, and the id card photo. */
public class MyinfoRefActivityTest extends AppTestBase {

    /**
     * TedPermission's provider is registered and the picture permissions are granted, so the id
     * card button can reach its picker.
     */
    @Before
    public void signInWithPhotoAccess() {
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class);
        // tmp_post and tmp_addr are static, so a value left by an earlier test in the same JVM
        // would otherwise carry into this one. Both start empty.
        MyinfoRefActivity.tmp_post = "";
        MyinfoRefActivity.tmp_addr = "";
        signIn("1");
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
    }

    /** Opened as the my page's row opens it, once the stored info has filled the form. */
    private static ActivityController<MyinfoRefActivity> open() {
        // The intent carries the signed-in user's index, as the my page row sends it.
        Intent intent = new Intent(app(), MyinfoRefActivity.class).putExtra("user_idx", UserData.user_idx);
        // The log length marks where this open's requests begin, so an info request from an
        // earlier open cannot end the wait.
        int replies = backend.log.size();
        ActivityController<MyinfoRefActivity> controller = Robolectric.buildActivity(MyinfoRefActivity.class, intent).setup();
        waitFor("the stored info", () -> backend.log.stream().skip(replies)
                .anyMatch(line -> line.startsWith("/newapp/user_data.php")));
        idle();
        return controller;
    }

    /** The address page calls its bridge as the search page does when the user picks an address. */
    private static void pickAddress(RegistAddrActivity page, String post, String addr) throws Exception {
        WebView webView = page.findViewById(R.id.webview);
        // The bridge is the object the page registered on its WebView under the name ChsnsPost.
        Object bridge = shadowOf(webView).getJavascriptInterface("ChsnsPost");
        // The method is looked up by reflection because the bridge's class is only known at run
        // time. The third argument is passed as an empty string.
        Method setAddress = bridge.getClass().getMethod("setAddress", String.class, String.class, String.class);
        // setAccessible lets invoke succeed even when the bridge's class itself is not public.
        setAddress.setAccessible(true);
        setAddress.invoke(bridge, post, addr, "");
        idle();
    }

    @Test
    public void changedInfoAddressAndIdCardAreStoredAndShowAgain() throws Exception {
        ActivityController<MyinfoRefActivity> controller = open();
        MyinfoRefActivity screen = controller.get();
        // These are the seeded worker's stored values as the form shows them.
        assertEquals("홍길동", text(screen, R.id.user_name));
        assertEquals("850101", text(screen, R.id.local_number1));
        assertEquals("1234567", text(screen, R.id.local_number2));
        assertEquals("서울특별시 중구 세종대로 110", text(screen, R.id.user_addr));
        // The seeded worker has no id card yet, so the empty-card layout shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_namecard_layout).getVisibility());

        // the address field opens the address search page, whose bridge hands the choice back
        screen.findViewById(R.id.user_addr).performClick();
        Intent started = waitForStart(screen);
        assertEquals(RegistAddrActivity.class.getName(), started.getComponent().getClassName());
        // The form is paused while the address page is in front and resumed after the pick, as on
        // a device. The address field is checked only after the resume.
        controller.pause();
        RegistAddrActivity page = Robolectric.buildActivity(RegistAddrActivity.class, started).setup().get();
        assertEquals("https://address.example/app/store_post.php",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        // Picking postcode 04524 and an address through the bridge finishes the address page.
        pickAddress(page, "04524", "서울특별시 중구 을지로 100");
        assertTrue(page.isFinishing());
        controller.resume();
        assertEquals("서울특별시 중구 을지로 100", text(screen, R.id.user_addr));

        // the id card button opens the id card picker (on SDK 34+ too), whose pick comes back here
        screen.findViewById(R.id.id_layout).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(NameCardPickerActivity.class.getName(), request.intent.getComponent().getClassName());
        NameCardPickerActivity picker = Robolectric.buildActivity(NameCardPickerActivity.class, request.intent).setup().get();
        File card = picture("idcard.png", 0xffcc8800);
        choose(picker, card);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Robolectric leaves result delivery to the test, so the picker's result intent is given
        // to the form by hand.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.user_namecard).getVisibility());

        // Spaces typed in the name are dropped on save: "홍 길 순" is stored as "홍길순".
        type(screen, R.id.user_name, "홍 길 순");
        type(screen, R.id.local_number1, "900215");
        type(screen, R.id.local_number2, "2345678");
        type(screen, R.id.user_addr_detail, "101호");
        screen.findViewById(R.id.next_button).performClick();
        waitFor("the saved info", screen::isFinishing);

        JsonObject worker = backend.store.worker("1");
        assertEquals("홍길순", Store.str(worker, "user_name"));
        assertEquals("900215", Store.str(worker, "jumin1"));
        assertEquals("2345678", Store.str(worker, "jumin2"));
        // Gender and birth are derived from the resident number: 900215 with a second part
        // starting with 2 gives F and 1990-02-15.
        assertEquals("F", Store.str(worker, "gender"));
        assertEquals("1990-02-15", Store.str(worker, "birth"));
        // The stored postcode is the one passed through the bridge; it was never typed.
        assertEquals("04524", Store.str(worker, "post"));
        assertEquals("서울특별시 중구 을지로 100", Store.str(worker, "addr"));
        assertEquals("101호", Store.str(worker, "addr_detail"));
        // The stored namecard path must serve exactly the bytes of the picked picture.
        assertArrayEquals(bytes(card), served(Store.str(worker, "namecard")));

        // Clearing the static picked address means the reopened form can only show the address it
        // reads back from the backend.
        MyinfoRefActivity.tmp_addr = "";
        MyinfoRefActivity again = open().get();
        assertEquals("홍길순", text(again, R.id.user_name));
        assertEquals("900215", text(again, R.id.local_number1));
        assertEquals("2345678", text(again, R.id.local_number2));
        assertEquals("서울특별시 중구 을지로 100", text(again, R.id.user_addr));
        assertEquals("101호", text(again, R.id.user_addr_detail));
        assertEquals(View.VISIBLE, again.findViewById(R.id.user_namecard).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.no_namecard_layout).getVisibility());
    }

    @Test
    public void savingWithoutPickingAnAddressKeepsTheStoredPostcode() {
        // The worker gets a stored postcode, while tmp_post is still empty from the setup, so
        // nothing has been picked in this run.
        backend.store.worker("1").addProperty("post", "04524");
        MyinfoRefActivity screen = open().get();
        screen.findViewById(R.id.next_button).performClick();
        waitFor("the saved info", screen::isFinishing);

        // Saving with no pick leaves the stored 04524 in place.
        assertEquals("04524", Store.str(backend.store.worker("1"), "post"));
    }

    @Test
    public void aForeignerGivesTheNumberBirthAndGenderByHand() {
        MyinfoRefActivity screen = open().get();
        // The foreigner option swaps the resident-number fields for the foreign registration
        // number field and shows the birth fields.
        screen.findViewById(R.id.text_foreiner).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.foreigner_number_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.local_number_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.birth_layout).getVisibility());

        screen.findViewById(R.id.next_button).performClick();
        idle();
        // With the foreign number empty, its message is the one that shows.
        assertEquals("외국인등록번호를 입력해주세요.", dialogText());

        type(screen, R.id.foreigner_number, "9001056123456");
        type(screen, R.id.birth_year, "1990");
        type(screen, R.id.birth_month, "01");
        type(screen, R.id.birth_day, "05");
        // For a foreigner, gender comes from the female option, not from the number.
        screen.findViewById(R.id.text_female).performClick();
        screen.findViewById(R.id.next_button).performClick();
        waitFor("the saved info", screen::isFinishing);

        JsonObject worker = backend.store.worker("1");
        // Saving under the foreigner option stores country_type 2.
        assertEquals("2", Store.str(worker, "country_type"));
        assertEquals("9001056123456", Store.str(worker, "foreigner_number"));
        // Birth is assembled from the three fields: 1990, 01 and 05 give 1990-01-05.
        assertEquals("1990-01-05", Store.str(worker, "birth"));
        assertEquals("F", Store.str(worker, "gender"));
    }

    @Test
    public void aMissingNameOrWrongResidentNumberGetsItsMessage() {
        MyinfoRefActivity screen = open().get();
        View next = screen.findViewById(R.id.next_button);

        // A name of one space counts as missing.
        type(screen, R.id.user_name, " ");
        next.performClick();
        idle();
        assertEquals("이름을 입력해주세요.", dialogText());

        type(screen, R.id.user_name, "홍길동");
        // Emptying only the second part is enough to draw the missing-number message.
        type(screen, R.id.local_number2, "");
        next.performClick();
        idle();
        assertEquals("주민등록번호를 입력해주세요.", dialogText());

        // 851301 is refused as inaccurate, while the seeded 850101 was accepted, so the check goes
        // beyond counting digits.
        type(screen, R.id.local_number1, "851301");
        type(screen, R.id.local_number2, "1234567");
        next.performClick();
        idle();
        assertEquals("주민등록번호를 정확히 입력해주세요.", dialogText());

        assertFalse(screen.isFinishing());
        // No update request may appear anywhere in the log during this test.
        assertTrue(backend.log.stream().noneMatch(line -> line.startsWith("/newapp/user_update.php")));
    }
}
