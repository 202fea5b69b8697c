/*
 * Drives the phone-change screen against the test backend. Each test signs in worker 1 and builds
 * the screen, types a number and asks for a code. The test then reads the code the backend stored
 * in its serials table and enters it or a wrong one. tap() waits out the screen's double-tap guard
 * before each click. Outcomes are read from the dialog text, the backend log, the worker's stored
 * phone and the screen's result intent.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import backend.Store;

/** A new phone number, verified by the SMS code. */
public class MyPhoneRefActivityTest extends AppTestBase {
    private static final String NEW_PHONE = "01098765432";

    /**
     * Built fresh in open() before each test; every helper below acts on it.
     */
    private MyPhoneRefActivity screen;

    @Before
    public void open() {
        signIn("1");
        screen = Robolectric.buildActivity(MyPhoneRefActivity.class).setup().get();
    }

    /** A tap, past the screen's one-second guard against double taps. */
    private void tap(int id) {
        // Advancing the main looper's clock by a full second first keeps two taps in a row from
        // being dropped as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        screen.findViewById(id).performClick();
        idle();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void waitForDialog(String text) {
        waitFor("the dialog \"" + text + "\"", () -> dialogText().equals(text));
    }

    private void sendCode() {
        type(R.id.user_phone, NEW_PHONE);
        tap(R.id.send_certify);
        waitForDialog("인증번호를 발송하였습니다.");
        // The SMS line in the backend log must carry the same code the backend stored, so what
        // code() reads is what was sent.
        assertTrue(backend.log.contains("SMS to " + NEW_PHONE + ": [일터로] 인증번호 " + code()));
    }

    private static String code() {
        // Reads the serial the backend stored against NEW_PHONE in its serials table.
        return Store.str(backend.store.find("serials", "user_phone", NEW_PHONE), "serial");
    }

    @Test
    public void aNewPhoneWithTheRightCodeIsStoredAndHandedBack() {
        sendCode();

        type(R.id.certify_num, code());
        tap(R.id.btn_certify);
        waitForDialog("인증되었습니다.");
        tap(R.id.next_button);

        waitFor("the stored phone", screen::isFinishing);
        assertEquals(NEW_PHONE, Store.str(backend.store.worker("1"), "user_phone"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(NEW_PHONE, shadowOf(screen).getResultIntent().getStringExtra("user_phone"));
    }

    @Test
    public void aWrongCodeGetsTheAppsMessageAndTheNumberStaysUnchanged() {
        sendCode();
        // Picks a code that is sure to differ from the real one: if the real code is 000000 the
        // test enters 111111, otherwise it enters 000000.
        String wrong = code().equals("000000") ? "111111" : "000000";

        type(R.id.certify_num, wrong);
        tap(R.id.btn_certify);
        waitForDialog("인증번호가 틀렸습니다.");

        // next asks for the verification first and sends no update
        int replies = backend.log.size();
        tap(R.id.next_button);
        assertEquals("휴대폰번호 인증을 완료해주세요.", dialogText());
        assertTrue(backend.log.stream().skip(replies)
                .noneMatch(line -> line.startsWith("/newapp/update_user_phone.php")));
        assertFalse(screen.isFinishing());
        // 01012345678 is the phone the signed-in worker already has, and the wrong code leaves it
        // unchanged.
        assertEquals("01012345678", Store.str(backend.store.worker("1"), "user_phone"));
    }

    @Test
    public void aMissingWrongOrTakenNumberGetsItsMessage() {
        tap(R.id.send_certify);
        assertEquals("휴대폰번호를 입력해주세요.", dialogText());

        // An incomplete number draws the second message rather than the missing-number one.
        type(R.id.user_phone, "0101234");
        tap(R.id.send_certify);
        assertEquals("정확한 휴대폰번호를 입력해주세요.", dialogText());

        JsonObject other = new JsonObject();
        other.addProperty("user_name", "김철수");
        other.addProperty("user_phone", NEW_PHONE);
        // Another worker now holds NEW_PHONE, so a request for a code to that number must be
        // refused.
        backend.store.insert("workers", "worker_idx", other);
        type(R.id.user_phone, NEW_PHONE);
        tap(R.id.send_certify);
        waitForDialog("해당 휴대폰 번호의 회원이 중복됩니다.\n고객센터로 문의바랍니다.");
        // No code row is created for a refused number.
        assertEquals(null, backend.store.find("serials", "user_phone", NEW_PHONE));
    }
}
