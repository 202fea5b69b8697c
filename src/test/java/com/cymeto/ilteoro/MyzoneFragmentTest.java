/*
 * Tests the hub's my page tab. Each test grants notification and picture permissions, signs in
 * worker 1 and waits for its push token to reach the backend. openMyPage() then builds
 * MainActivity, selects the my page tab and waits for the summary's name. The tests check the
 * summary fields against seeded or edited store rows and follow the photo through
 * ImagePickerActivity and back. They also feed a phone result back to the hub, check the intent
 * and extras each row starts, and sign out. openMyPage() sets controller and main, which text()
 * and tap() then use.
 */
package com.cymeto.ilteoro;

import static com.cymeto.ilteoro.ImagePickerActivityTest.choose;
import static com.cymeto.ilteoro.ImagePickerActivityTest.picture;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;

import backend.Store;

/** The my page tab's summary and rows, the photo from there, and signing out. */
public class MyzoneFragmentTest extends AppTestBase {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void signInWithPermissions() {
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class);
        shadowOf(app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        signIn("1");
        // The token must be set before any test runs, which gives meaning to the sign-out test's
        // check that it is cleared.
        waitFor("the push id at the backend", () -> !Store.str(backend.store.worker("1"), "token").isEmpty());
    }

    /** The hub, on its my page tab, once the summary has come in. */
    private void openMyPage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // bottomBar is static on MainActivity. Selecting its my page item puts MyzoneFragment into
        // fragment_content.
        MainActivity.bottomBar.setSelectedItemId(R.id.mypage);
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_content) instanceof MyzoneFragment);
        // The name field filling in shows that the summary request has been answered.
        waitFor("the summary", () -> !text(R.id.user_name).isEmpty());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view, runs the looper and returns the intent the hub started next.
     */
    private Intent tap(int id) {
        main.findViewById(id).performClick();
        idle();
        return waitForStart(main);
    }

    @Test
    public void theSummaryShowsTheWorkersData() {
        // The store is edited under its own monitor before the hub is built, so the summary
        // request sees the license and the account.
        synchronized (backend.store) {
            JsonObject worker = backend.store.worker("1");
            JsonArray licenses = new JsonArray();
            JsonObject license = new JsonObject();
            license.addProperty("type", "자격증");
            license.addProperty("content", "지게차운전기능사");
            licenses.add(license);
            worker.add("license_list", licenses);
            worker.addProperty("account_bank", "국민은행");
            worker.addProperty("account_num", "1234567890");
        }
        openMyPage();

        assertEquals("홍길동", text(R.id.user_name));
        // Age is computed from the seeded birth date 1985-01-01 up to today, so the expected text
        // stays correct as years pass.
        int age = Period.between(LocalDate.of(1985, 1, 1), LocalDate.now()).getYears();
        assertEquals(age + "세 · 남성", text(R.id.age_gender));
        assertEquals("01012345678", text(R.id.user_phone));
        // The specialties are joined by a comma and a space, in their seeded order.
        assertEquals("철근공, 상하차", text(R.id.user_bunya));
        assertEquals("지게차운전기능사", text(R.id.user_license));
        // The bank and the number are joined by a single space.
        assertEquals("국민은행 1234567890", text(R.id.user_account));
        assertEquals("0건", text(R.id.user_boyu_docu));
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_image).getVisibility());
    }

    @Test
    public void thePhotoTappedAndPickedShowsOnReturn() throws IOException {
        openMyPage();

        Intent started = tap(R.id.user_image);
        assertEquals(ImagePickerActivity.class.getName(), started.getComponent().getClassName());
        // The hub is paused and stopped while the picker is in front, then restarted after the
        // upload, as on a device, so the return path reloads the photo.
        controller.pause().stop();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, started).setup().get();
        choose(picker, picture("face.png", 0xff884422));
        // The picker finishing marks the upload as answered; after that the stored image path must
        // be non-empty.
        waitFor("the upload", picker::isFinishing);
        String image = Store.str(backend.store.worker("1"), "image");
        assertFalse(image.isEmpty());

        controller.restart().start().resume();
        View photo = main.findViewById(R.id.user_image);
        // Glide keeps its request on the view under this tag. The new load counts as started once
        // the tag's text contains the server domain followed by the stored path.
        waitFor("the new photo's load", () -> String.valueOf(
                photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).contains(ServerUrl.domain + image));
    }

    @Test
    public void theVerifiedNewPhoneShowsOnReturn() {
        openMyPage();

        main.findViewById(R.id.phone_ref_layout).performClick();
        idle();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MyPhoneRefActivity.class.getName(), request.intent.getComponent().getClassName());
        // The phone screen's result is handed back by hand, carrying the new number in its
        // user_phone extra.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("user_phone", "01098765432"));
        idle();

        assertEquals("01098765432", text(R.id.user_phone));
    }

    @Test
    public void eachRowOpensItsScreen() {
        openMyPage();

        Intent bunya = tap(R.id.bunya_layout);
        assertEquals(MyzoneBunyaSettingActivity.class.getName(), bunya.getComponent().getClassName());
        // Rows that need the user pass the signed-in index, 1.
        assertEquals("1", bunya.getStringExtra("user_idx"));
        Intent licence = tap(R.id.mylicence_layout);
        assertEquals(LicenceActivity.class.getName(), licence.getComponent().getClassName());
        assertEquals("1", licence.getStringExtra("user_idx"));
        Intent docs = tap(R.id.boyu_docu_layout);
        assertEquals(UserDocuActivity.class.getName(), docs.getComponent().getClassName());
        assertEquals("1", docs.getStringExtra("user_idx"));
        // account_idx is sent, but as an empty string.
        assertEquals("", docs.getStringExtra("account_idx"));
        Intent info = tap(R.id.name_layout);
        assertEquals(MyinfoRefActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("1", info.getStringExtra("user_idx"));
        assertEquals(MyAccountActivity.class.getName(), tap(R.id.account_layout).getComponent().getClassName());
        assertEquals(CustomerActivity.class.getName(), tap(R.id.customer_center_layout).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(), tap(R.id.setting_button).getComponent().getClassName());
        assertEquals(NoticeActivity.class.getName(), tap(R.id.notice_layout).getComponent().getClassName());
        Intent terms = tap(R.id.terms_layout);
        assertEquals(TermsWebViewActivity.class.getName(), terms.getComponent().getClassName());
        // The terms row asks for view_type 3.
        assertEquals("3", terms.getStringExtra("view_type"));
        assertEquals(InquiryActivity.class.getName(), tap(R.id.inquiry_layout).getComponent().getClassName());
    }

    @Test
    public void documentsWithoutAnAgencyGetTheAppsMessage() {
        synchronized (backend.store) {
            // Marking every sosok row as left leaves the worker with no agency.
            backend.store.table("sosok").forEach(row -> row.getAsJsonObject().addProperty("state", "left"));
        }
        openMyPage();

        main.findViewById(R.id.boyu_docu_layout).performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("소속된 소개소가 없습니다.", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        // The message shows instead of the documents screen opening, and no activity is started.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void signingOutClearsTheIndexAndOpensTheTerms() {
        openMyPage();

        // Signing out finishes the hub and starts the worker terms screen.
        main.findViewById(R.id.withdraw_layout).performClick();
        Intent next = waitForStart(main);

        assertEquals(WorkerJoinTermsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // The push token, the in-memory index and the saved preference value are all emptied.
        assertEquals("", Store.str(backend.store.worker("1"), "token"));
        assertEquals("", UserData.user_idx);
        assertEquals("", app().getSharedPreferences("ilteoro", 0).getString("user_idx", null));
    }
}
