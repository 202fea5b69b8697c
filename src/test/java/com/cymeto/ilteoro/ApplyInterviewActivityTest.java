/*
 * Tests the interview request from an agency's profile, CompViewActivity, to
 * ApplyInterviewActivity and its sub-screens under Robolectric. Each test starts as worker 1, so
 * UserData holds the specialties, regions and accounts the screens read. The form opens each
 * sub-screen for a result. subScreen takes that recorded intent and builds the sub-screen, and
 * handBack feeds the sub-screen's result to the form. Checks read the views, the app's dialog
 * message, and rows in the backend store. subScreen must follow the click that opens the
 * sub-screen, and handBack must follow the sub-screen's finish.
 */
package com.cymeto.ilteoro;

import static com.cymeto.ilteoro.ScreenViews.click;
import static com.cymeto.ilteoro.ScreenViews.dialogMessage;
import static com.cymeto.ilteoro.ScreenViews.findText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.List;

import backend.Store;

/** The interview request, from an agency's profile, with its birth, phone, specialty and name card sub-screens. */
public class ApplyInterviewActivityTest extends AgencyTestBase {

    private static CompViewActivity profile(String compIdx) {
        Intent intent = new Intent(app(), CompViewActivity.class).putExtra("comp_idx", compIdx);
        CompViewActivity profile = Robolectric.buildActivity(CompViewActivity.class, intent).setup().get();
        // The button label and the agency name are filled from backend replies, so the test waits
        // for both before any assertion reads them.
        waitFor("the profile", () -> ((Button) profile.findViewById(R.id.apply_button)).getText().length() > 0
                && !((TextView) profile.findViewById(R.id.comp_name)).getText().toString().isEmpty());
        return profile;
    }

    /** Opens the form as CompViewActivity does once the 24-hour check has passed: with the agency's comp_idx. */
    private static ApplyInterviewActivity form(Intent intent) {
        ApplyInterviewActivity form = Robolectric.buildActivity(ApplyInterviewActivity.class, intent).setup().get();
        // Either check shows that the worker's details have loaded into the form.
        waitFor("the worker's details", () -> findText(form, "홍길동") != null || ((EditText) form.findViewById(R.id.user_name)).getText().length() > 0);
        return form;
    }

    private static ApplyInterviewActivity form(String compIdx) {
        return form(new Intent(app(), ApplyInterviewActivity.class).putExtra("comp_idx", compIdx));
    }

    /** The sub-screen the form opened for a result, built from that intent. */
    private static <T extends Activity> T subScreen(Activity form, Class<T> type, ShadowActivity.IntentForResult[] started) {
        // This takes the next request the form made for a result. Any request left unread from
        // earlier would be taken instead, and the class check would fail.
        started[0] = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(type.getName(), started[0].intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0].intent).setup().get();
    }

    /** Hands the sub-screen's result back to the form, as the system does when it finishes. */
    private static void handBack(Activity form, ShadowActivity.IntentForResult started, Activity sub) {
        // The sub-screen must have finished already; its result code and intent are read from its
        // shadow.
        assertTrue(sub.isFinishing());
        shadowOf(form).receiveResult(started.intent, shadowOf(sub).getResultCode(), shadowOf(sub).getResultIntent());
        // Idling lets the form's result handling update its views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity to start the given screen (the sub-screens it started before left aside). */
    private static Intent waitForScreen(Activity activity, Class<?> screen) {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            // The loop reads the started intents in turn and skips those for other screens or with
            // no component. It stops at the first one for the requested screen.
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; )
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                    return true;
                }
            return false;
        });
        return found[0];
    }

    /** The consent box (the specialty chips' boxes share its id). */
    static View consent(Activity form) {
        // Specialty chips use the same "check" id, so a lookup on the whole form could return a
        // chip. Searching inside check_text's parent finds the consent box.
        return ((View) form.findViewById(R.id.check_text).getParent()).findViewById(R.id.check);
    }

    /** Past the screens' one-second guard against double taps. */
    private static void later() {
        // 1100 ms is past the one-second guard, so the next tap is not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    @Test
    public void fromAProfileTheRequestIsStoredWithItsSpecialtiesAndNameCard() throws Exception {
        startAsWorker1();
        // The picker needs the media permissions and TedPermission's provider.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        Robolectric.setupContentProvider(com.gun0912.tedpermission.provider.TedPermissionProvider.class);
        CompViewActivity profile = profile("3");
        assertEquals("구직면접요청(구직자)", text(profile, R.id.apply_button));
        click(profile.findViewById(R.id.apply_button));
        Intent started = waitForScreen(profile, ApplyInterviewActivity.class);

        ApplyInterviewActivity form = form(started);
        assertEquals("새벽인력", text(form, R.id.comp_name));
        assertEquals("홍길동", text(form, R.id.user_name));
        assertEquals("1985 / 01 / 01 (남)", text(form, R.id.user_birth));
        assertEquals("01012345678", text(form, R.id.user_phone));
        assertTrue(((CheckBox) ScreenViews.viewShowing(form, "철근공")).isChecked());
        click(ScreenViews.viewShowing(form, "상하차"));

        // The name card: on SDK 34 and up too, the name card picker (not the profile photo upload).
        click(form.findViewById(R.id.id_layout));
        ShadowActivity.IntentForResult[] pick = new ShadowActivity.IntentForResult[1];
        NameCardPickerActivity2 picker = subScreen(form, NameCardPickerActivity2.class, pick);
        // The card picker opens the system chooser itself; answering it there is what gives the
        // picker its file.
        ShadowActivity.IntentForResult chooser = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        File photo = new File(app().getFilesDir(), "card.jpg");
        byte[] card = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), card);
        // After the picker gets the file, idling lets it finish, and then its result is handed to
        // the form.
        shadowOf(picker).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
        handBack(form, pick[0], picker);
        // With a card chosen, the card view shows and the empty panel hides.
        assertEquals(View.VISIBLE, form.findViewById(R.id.user_namecard).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.no_namecard_layout).getVisibility());

        ((EditText) form.findViewById(R.id.apply_content)).setText("평일 오전 면접 가능합니다");
        click(consent(form));
        click(form.findViewById(R.id.apply_button));
        Intent done = waitForScreen(form, ApplyInterviewCompleteActivity.class);
        // A successful request closes the form.
        assertTrue(form.isFinishing());

        ApplyInterviewCompleteActivity complete = Robolectric.buildActivity(ApplyInterviewCompleteActivity.class, done).setup().get();
        assertEquals("새벽인력", text(complete, R.id.comp_name));
        assertEquals("박새벽", text(complete, R.id.comp_ceo));

        // The request is found by worker and agency; its state "interview" is what changes the
        // profile's button.
        JsonObject request = backend.store.find("sosok", "worker_idx", "1", "comp_idx", "3");
        assertEquals("interview", Store.str(request, "state"));
        assertEquals("홍길동", Store.str(request, "user_name"));
        assertEquals("평일 오전 면접 가능합니다", Store.str(request, "memo"));
        assertEquals(Arrays.asList("1"), Store.strings(request, "bunya"));
        List<String> namecard = Store.strings(request, "namecard");
        // One card file is stored. Fetching it by its stored address gives back the same bytes.
        assertEquals(1, namecard.size());
        try (java.io.InputStream in = new URL(namecard.get(0)).openStream()) {
            assertArrayEquals(card, in.readAllBytes());
        }

        // Back on the profile, the request shows: it can now be cancelled.
        CompViewActivity again = profile("3");
        assertEquals("면접요청취소", text(again, R.id.apply_button));
    }

    @Test
    public void aFourthRequestWithin24HoursGetsTheAppsMessage() {
        startAsWorker1();
        for (String comp : new String[]{"6", "7"}) {
            JsonObject row = new JsonObject();
            row.addProperty("worker_idx", "1");
            row.addProperty("comp_idx", comp);
            row.addProperty("state", "interview");
            // The time is formatted with a space for the T and no fractions, as the store's dates
            // are. Two hours ago falls inside the 24-hour window.
            row.addProperty("date", LocalDateTime.now().minusHours(2).withNano(0).toString().replace('T', ' '));
            backend.store.insert("sosok", "sosok_idx", row);
        }
        CompViewActivity profile = profile("3");
        click(profile.findViewById(R.id.apply_button));

        waitFor("the limit message", () -> "면접요청은 24시간 내 3번만 가능합니다".equals(dialogMessage()));
        // The limit message is shown instead of opening the form.
        assertNull(shadowOf(profile).getNextStartedActivity());
    }

    @Test
    public void aMissingNameOrConsentGetsTheAppsMessage() {
        startAsWorker1();
        ApplyInterviewActivity form = form("3");
        ((EditText) form.findViewById(R.id.user_name)).setText("  ");
        // Consent is checked, so this first attempt fails only on the name.
        click(consent(form));
        click(form.findViewById(R.id.apply_button));
        assertEquals("이름을 입력해주세요.", dialogMessage());
        click(ScreenViews.appDialog().findViewById(R.id.confirm_button));

        ((EditText) form.findViewById(R.id.user_name)).setText("홍길동");
        // The second click unchecks consent, so this attempt fails only on consent.
        click(consent(form));
        click(form.findViewById(R.id.apply_button));
        assertEquals("직업소개소 개인정보제공에 동의해주세요.", dialogMessage());
        // Neither failed attempt stored a request.
        assertNull(backend.store.find("sosok", "worker_idx", "1", "comp_idx", "3"));

        // The consent's terms: the privacy page.
        click(form.findViewById(R.id.view_terms));
        Intent terms = waitForScreen(form, TermsWebViewActivity.class);
        assertEquals("2", terms.getStringExtra("view_type"));
    }

    @Test
    public void theBirthScreenChangesTheWorkerAndHandsTheDateBack() {
        startAsWorker1();
        ApplyInterviewActivity form = form("3");
        click(form.findViewById(R.id.birth_layout));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        UserBirthRefActivity birth = subScreen(form, UserBirthRefActivity.class, started);
        // The screen fills in the worker's stored birth and gender.
        assertEquals("850101", text(birth, R.id.local_number1));
        assertEquals("1985", text(birth, R.id.birth_year));
        assertTrue(((android.widget.RadioButton) birth.findViewById(R.id.radio_male)).isChecked());

        ((EditText) birth.findViewById(R.id.local_number1)).setText("901315");
        ((EditText) birth.findViewById(R.id.local_number2)).setText("2345678");
        click(birth.findViewById(R.id.next_button));
        assertEquals("주민등록번호를 정확히 입력해주세요.", dialogMessage());
        click(ScreenViews.appDialog().findViewById(R.id.confirm_button));

        ((EditText) birth.findViewById(R.id.local_number1)).setText("900315");
        click(birth.findViewById(R.id.next_button));
        waitFor("the birth screen to close", birth::isFinishing);
        JsonObject worker = backend.store.worker("1");
        assertEquals("1990-03-15", Store.str(worker, "birth"));
        assertEquals("2", Store.str(worker, "gender"));
        assertEquals("900315", Store.str(worker, "jumin1"));
        assertEquals("2345678", Store.str(worker, "jumin2"));

        handBack(form, started[0], birth);
        assertEquals("1990 / 03 / 15 (여)", text(form, R.id.user_birth));
    }

    @Test
    public void aForeignerGivesTheBirthOnTheBirthScreenByHand() {
        startAsWorker1();
        // The worker is made a foreigner before the form loads, so the birth screen shows the
        // foreigner number field.
        backend.store.worker("1").addProperty("country_type", "2");
        backend.store.worker("1").addProperty("foreigner_number", "9001056123456");
        ApplyInterviewActivity form = form("3");
        click(form.findViewById(R.id.birth_layout));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        UserBirthRefActivity birth = subScreen(form, UserBirthRefActivity.class, started);
        assertTrue(birth.findViewById(R.id.foreigner_number_layout).isShown());

        ((EditText) birth.findViewById(R.id.foreigner_number)).setText("9001056123456");
        ((EditText) birth.findViewById(R.id.birth_year)).setText("1990");
        ((EditText) birth.findViewById(R.id.birth_month)).setText("01");
        ((EditText) birth.findViewById(R.id.birth_day)).setText("05");
        // A foreigner gives the date and gender by hand; the female radio stores gender "2".
        click(birth.findViewById(R.id.radio_female));
        click(birth.findViewById(R.id.next_button));
        waitFor("the birth screen to close", birth::isFinishing);
        assertEquals("1990-01-05", Store.str(backend.store.worker("1"), "birth"));
        assertEquals("2", Store.str(backend.store.worker("1"), "gender"));

        handBack(form, started[0], birth);
        assertEquals("1990 / 01 / 05 (여)", text(form, R.id.user_birth));
    }

    @Test
    public void thePhoneScreenChangesTheWorkerAndHandsTheNumberBack() {
        startAsWorker1();
        ApplyInterviewActivity form = form("3");
        click(form.findViewById(R.id.phone_layout));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        PhoneRefActivity phone = subScreen(form, PhoneRefActivity.class, started);

        ((EditText) phone.findViewById(R.id.user_phone)).setText("01098765432");
        // later() is called before each tap that follows another tap within a second.
        later();
        click(phone.findViewById(R.id.send_certify));
        waitFor("the code to be sent", () -> "인증번호를 발송하였습니다.".equals(dialogMessage()));
        click(ScreenViews.appDialog().findViewById(R.id.confirm_button));
        // The countdown has moved off its starting value, so the code was sent.
        waitFor("the timer to run", () -> !text(phone, R.id.timer).equals("3:00"));
        // The real code is read from the backend's serials row for this number.
        String code = Store.str(backend.store.find("serials", "user_phone", "01098765432"), "serial");

        ((EditText) phone.findViewById(R.id.certify_num)).setText(code.equals("000000") ? "111111" : "000000");
        later();
        click(phone.findViewById(R.id.btn_certify));
        waitFor("the wrong code's message", () -> "인증번호가 틀렸습니다.".equals(dialogMessage()));
        click(ScreenViews.appDialog().findViewById(R.id.confirm_button));

        ((EditText) phone.findViewById(R.id.certify_num)).setText(code);
        later();
        click(phone.findViewById(R.id.btn_certify));
        waitFor("the code to be checked", () -> "인증되었습니다.".equals(dialogMessage()));
        click(ScreenViews.appDialog().findViewById(R.id.confirm_button));
        later();
        click(phone.findViewById(R.id.next_button));
        waitFor("the phone screen to close", phone::isFinishing);
        // The new number is stored on the worker before the screen closes.
        assertEquals("01098765432", Store.str(backend.store.worker("1"), "user_phone"));

        handBack(form, started[0], phone);
        assertEquals("01098765432", text(form, R.id.user_phone));
    }

    @Test
    public void theSpecialtyScreenChangesTheWorkerAndTheFormShowsIt() {
        startAsWorker1();
        ApplyInterviewActivity form = form("3");
        // Before the change, the form shows no chip for this specialty.
        assertNull(findText(form, "포장"));
        click(form.findViewById(R.id.bunya_ref_button));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        ApplyBunyaSettingActivity bunya = subScreen(form, ApplyBunyaSettingActivity.class, started);
        // The form passes the worker's index to the specialty screen.
        assertEquals("1", started[0].intent.getStringExtra("user_idx"));
        waitFor("the upper specialties", () -> findText(bunya, "제조") != null);
        assertTrue(((CheckBox) ScreenViews.viewShowing(bunya, "건설")).isChecked());
        assertFalse(((CheckBox) ScreenViews.viewShowing(bunya, "제조")).isChecked());

        // Choosing the other upper specialty shows its lower ones, none checked.
        click(ScreenViews.viewShowing(bunya, "제조"));
        assertFalse(((CheckBox) ScreenViews.viewShowing(bunya, "포장")).isChecked());
        click(ScreenViews.viewShowing(bunya, "포장"));
        click(bunya.findViewById(R.id.apply_button));
        waitFor("the specialty screen to close", bunya::isFinishing);
        // "4" and "6" are added when 제조 and 포장 are chosen. Compare the next test, where only 제조 is
        // chosen and only "4" is added.
        assertEquals(Arrays.asList("1", "4", "6"), Store.strings(backend.store.worker("1"), "bunya"));

        handBack(form, started[0], bunya);
        // After the result, the form reloads its chips and shows the new specialty checked.
        waitFor("the form's specialties", () -> findText(form, "포장") != null);
        assertTrue(((CheckBox) ScreenViews.viewShowing(form, "포장")).isChecked());
    }

    /** Another upper specialty's lower ones are shown in the same boxes; the ones shown before are not added. */
    @Test
    public void switchingTheUpperSpecialtyAddsNoLowerOne() {
        startAsWorker1();
        ApplyInterviewActivity form = form("3");
        click(form.findViewById(R.id.bunya_ref_button));
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        ApplyBunyaSettingActivity bunya = subScreen(form, ApplyBunyaSettingActivity.class, started);
        waitFor("the upper specialties", () -> findText(bunya, "제조") != null);

        click(ScreenViews.viewShowing(bunya, "제조"));
        assertFalse(((CheckBox) ScreenViews.viewShowing(bunya, "포장")).isChecked());
        // Going back to the first upper specialty still shows its stored lower one checked.
        click(ScreenViews.viewShowing(bunya, "건설"));
        assertTrue(((CheckBox) ScreenViews.viewShowing(bunya, "철근공")).isChecked());
        click(bunya.findViewById(R.id.apply_button));
        waitFor("the specialty screen to close", bunya::isFinishing);
        // Only the upper specialty's "4" is added. The lower one shown before the switch is not
        // stored.
        assertEquals(Arrays.asList("1", "4"), Store.strings(backend.store.worker("1"), "bunya"));
    }

    /** The request answered with an error status and no body: the loading dialog closes and the form stays. */
    @Test
    public void aFailedRequestClosesTheLoadingDialogAndKeepsTheForm() {
        startAsWorker1();
        ApplyInterviewActivity form = form("3");
        // Only the apply call is made to fail; the form has already loaded its details.
        failing("/newapp/comp_apply.php");
        click(consent(form));
        click(form.findViewById(R.id.apply_button));
        // settle() lets the failed call return and its callback run.
        settle();
        assertFalse(form.isFinishing());
        // The latest dialog is the loading dialog, and the failure closes it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
