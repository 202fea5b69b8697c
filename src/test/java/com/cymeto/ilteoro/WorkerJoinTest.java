/*
 * Walks a worker's sign-up through WorkerJoinTermsActivity, WorkerNationalSelectActivity and
 * WorkerJoinActivity against the backend, checking the stored worker rows, UserData and the shared
 * preferences. Clicks on the join screen go through click(), which first moves the main looper's
 * clock past the screen's one-second guard. dialogMessage reads and closes the latest dialog, and
 * waitForDialog polls it. smsCode finds the sent code in backend.log, and verify fills the form,
 * asks for a code, types it in and presses join. Each test then checks the dialog that followed,
 * the activity started, or the store.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Store;

/** Sign-up from the terms screen through the inland/foreign choice and phone verification to the main screen. */
public class WorkerJoinTest extends AppTestBase {

    /** The join screen ignores a click within a second of the last one: let the clock move on. */
    private static void pause() {
        // 1100 ms is past the one-second guard; idleFor moves the looper's clock forward and runs
        // any task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    }

    private static void click(android.app.Activity activity, int id) {
        pause();
        activity.findViewById(id).performClick();
        // Runs the work the click posted, so its dialog is already showing when the test reads it.
        idle();
    }

    /** The message of the app's simple_dialog showing now, or null; closes it as the user would. */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing())
            return null;
        String message = ((TextView) dialog.findViewById(R.id.content)).getText().toString();
        // Closing the dialog makes a later call return null until a new dialog shows.
        dialog.findViewById(R.id.confirm_button).performClick();
        idle();
        return message;
    }

    private static String waitForDialog() {
        String[] message = new String[1];
        // The one-element array lets the lambda keep the message, since the call that found it has
        // also closed the dialog and a second call would return null.
        waitFor("a dialog", () -> (message[0] = dialogMessage()) != null);
        return message[0];
    }

    /** The code that the stand-in sent by SMS to the phone, from its log. */
    private static String smsCode(String phone) {
        String prefix = "SMS to " + phone + ": [일터로] 인증번호 ";
        String code = null;
        // Holds backend.log's lock while iterating. The loop keeps the last matching line, so when
        // a phone got several codes, the newest one is used.
        synchronized (backend.log) {
            for (String line : backend.log)
                if (line.startsWith(prefix))
                    code = line.substring(prefix.length());
        }
        return code;
    }

    /** The join screen as the national-select screen starts it for an inland worker. */
    private static WorkerJoinActivity joinScreen() {
        // Country type 1 is the inland form, with resident-number fields; the foreign test passes
        // 2 and gets the foreigner-number field.
        Intent intent = new Intent(app(), WorkerJoinActivity.class).putExtra("user_country_type", "1");
        return Robolectric.buildActivity(WorkerJoinActivity.class, intent).setup().get();
    }

    /** Fills the form, asks for the code and enters the one the stand-in sent; the timer has started. */
    private static void verify(WorkerJoinActivity join, String name, String jumin1, String jumin2, String phone, boolean rightCode) {
        type(join, R.id.user_name, name);
        type(join, R.id.local_number1, jumin1);
        type(join, R.id.local_number2, jumin2);
        type(join, R.id.user_phone, phone);
        click(join, R.id.send_certify);
        assertEquals("인증번호를 발송하였습니다.", waitForDialog());
        String code = smsCode(phone);
        assertNotNull(code);
        // The timer text shows that the answer to the code request was handled, and the phone
        // field is locked from then on.
        waitFor("the 3-minute timer", () -> !((TextView) join.findViewById(R.id.timer)).getText().toString().isEmpty());
        assertFalse(join.findViewById(R.id.user_phone).isEnabled());
        // A wrong code is six digits that differ from the sent one: 000000, or 111111 when the
        // sent code is itself 000000.
        type(join, R.id.certify_num, rightCode ? code : code.equals("000000") ? "111111" : "000000");
        click(join, R.id.join_button);
    }

    @Test
    public void aNewWorkerJoinsFromTheTermsToTheMainScreen() {
        WorkerJoinTermsActivity terms = Robolectric.buildActivity(WorkerJoinTermsActivity.class).setup().get();
        // Ticking check_all covers both required terms, so next starts the national-select screen.
        terms.findViewById(R.id.check_all).performClick();
        terms.findViewById(R.id.next_button).performClick();
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(WorkerNationalSelectActivity.class.getName(), next.getComponent().getClassName());

        WorkerNationalSelectActivity national = Robolectric.buildActivity(WorkerNationalSelectActivity.class, next).setup().get();
        national.findViewById(R.id.select_layout1).performClick();
        national.findViewById(R.id.next_button).performClick();
        Intent toJoin = shadowOf(national).getNextStartedActivity();
        assertEquals(WorkerJoinActivity.class.getName(), toJoin.getComponent().getClassName());
        assertEquals("1", toJoin.getStringExtra("user_country_type"));

        WorkerJoinActivity join = Robolectric.buildActivity(WorkerJoinActivity.class, toJoin).setup().get();
        assertTrue(join.findViewById(R.id.local_number_layout).isShown());
        assertFalse(join.findViewById(R.id.foreigner_number_layout).isShown());
        verify(join, "김영희", "920505", "2345678", "01077778888", true);

        Intent main = waitForStart(join);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(join.isFinishing());
        // Joining also finishes the terms screen, which was started earlier in this test.
        assertTrue(terms.isFinishing());

        JsonObject worker = backend.store.find("workers", "user_phone", "01077778888");
        assertNotNull(worker);
        // Index 2 is taken because worker 1 is already in the store.
        assertEquals("2", Store.str(worker, "worker_idx"));
        assertEquals("김영희", Store.str(worker, "user_name"));
        assertEquals("920505", Store.str(worker, "jumin1"));
        assertEquals("2345678", Store.str(worker, "jumin2"));
        // Gender and birth are derived from the resident number: 920505 gives 1992-05-05, and the
        // second part starting with 2 gives F.
        assertEquals("F", Store.str(worker, "gender"));
        assertEquals("1992-05-05", Store.str(worker, "birth"));
        assertEquals(UserData.user_token, Store.str(worker, "token"));
        assertEquals("2", UserData.user_idx);
        assertEquals("2", app().getSharedPreferences("ilteoro", 0).getString("user_idx", ""));
        assertEquals("0", UserData.alarm_count);
        // The code row for this phone is gone once the join succeeds.
        assertNull(backend.store.find("serials", "user_phone", "01077778888"));
    }

    @Test
    public void aForeignWorkerGetsACodeAndJoinsWithTheForeignerNumberAndTheChosenGender() {
        Intent intent = new Intent(app(), WorkerJoinActivity.class).putExtra("user_country_type", "2");
        WorkerJoinActivity join = Robolectric.buildActivity(WorkerJoinActivity.class, intent).setup().get();
        type(join, R.id.user_name, "Nguyen Van An");
        type(join, R.id.foreigner_number, "9001015123456");
        type(join, R.id.user_phone, "01033334444");
        click(join, R.id.send_certify);
        // The foreign form has no resident number to take the gender from, so a gender must be
        // chosen before a code is sent.
        assertEquals("성별을 선택해주세요.", dialogMessage());

        click(join, R.id.text_male);
        click(join, R.id.send_certify);
        assertEquals("인증번호를 발송하였습니다.", waitForDialog());
        waitFor("the 3-minute timer", () -> !((TextView) join.findViewById(R.id.timer)).getText().toString().isEmpty());
        type(join, R.id.certify_num, smsCode("01033334444"));
        click(join, R.id.join_button);

        assertEquals(MainActivity.class.getName(), waitForStart(join).getComponent().getClassName());
        JsonObject worker = backend.store.find("workers", "user_phone", "01033334444");
        assertEquals("2", Store.str(worker, "country_type"));
        assertEquals("9001015123456", Store.str(worker, "foreigner_number"));
        assertEquals("M", Store.str(worker, "gender"));
    }

    @Test
    public void nextOnTheTermsWaitsForBothRequiredTerms() {
        WorkerJoinTermsActivity terms = Robolectric.buildActivity(WorkerJoinTermsActivity.class).setup().get();
        terms.findViewById(R.id.check1_text).performClick();
        // With only one of the required terms checked, next is disabled and clicking it starts
        // nothing.
        assertFalse(terms.findViewById(R.id.next_button).isEnabled());
        terms.findViewById(R.id.next_button).performClick();
        assertNull(shadowOf(terms).getNextStartedActivity());

        terms.findViewById(R.id.check2).performClick();
        // Checking the second required term also ticks check_all.
        assertTrue(((android.widget.CheckBox) terms.findViewById(R.id.check_all)).isChecked());
        terms.findViewById(R.id.next_button).performClick();
        assertEquals(WorkerNationalSelectActivity.class.getName(),
                shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongCodeIsRefusedAndNoWorkerIsStored() {
        WorkerJoinActivity join = joinScreen();
        verify(join, "김영희", "920505", "2345678", "01077778888", false);

        assertEquals("인증번호가 틀렸습니다.", waitForDialog());
        assertNull(backend.store.find("workers", "user_phone", "01077778888"));
        // No user is signed in after the refusal.
        assertEquals("", UserData.user_idx);
        assertNull(shadowOf(join).getNextStartedActivity());
    }

    @Test
    public void missingOrMalformedFieldsAreAskedForAndNoCodeIsSent() {
        WorkerJoinActivity join = joinScreen();
        click(join, R.id.send_certify);
        assertEquals("이름을 입력해주세요.", dialogMessage());

        type(join, R.id.user_name, "김영희");
        click(join, R.id.send_certify);
        assertEquals("주민등록번호를 입력해주세요.", dialogMessage());

        // Month 13 fails the app's own check before any request is made.
        type(join, R.id.local_number1, "921305");
        type(join, R.id.local_number2, "2345678");
        click(join, R.id.send_certify);
        assertEquals("주민등록번호를 정확히 입력해주세요.", dialogMessage());

        type(join, R.id.local_number1, "920505");
        // A phone number with dashes is refused; only digits pass.
        type(join, R.id.user_phone, "010-7777-8888");
        click(join, R.id.send_certify);
        assertEquals("정확한 휴대폰번호를 입력해주세요.", dialogMessage());

        // Join is pressed before any code was sent: first the empty code field is asked for, then,
        // with a code typed, the send button is.
        click(join, R.id.join_button);
        assertEquals("인증번호를 입력해주세요.", dialogMessage());
        type(join, R.id.certify_num, "123456");
        click(join, R.id.join_button);
        assertEquals("인증번호전송 버튼을 클릭해주세요.", dialogMessage());

        // No code row and no SMS line: none of these refusals reached the server.
        assertTrue(backend.store.table("serials").size() == 0);
        assertTrue(backend.log.stream().noneMatch(line -> line.startsWith("SMS to")));
    }

    @Test
    public void theJoinErrorsShowTheirDialogsAndStoreNoWorker() {
        // error97: 31 February passes the app's pattern but is no birth date.
        verify(joinScreen(), "김영희", "920231", "2345678", "01077778888", true);
        assertEquals("잘못된 주민등록번호입니다.", waitForDialog());

        // error98: an agency has this phone on its roll under another resident number.
        verify(joinScreen(), "김철수", "900315", "1999999", "01055556666", true);
        assertEquals("주민등록번호가 일치하지 않습니다.", waitForDialog());

        // error99: the resident number is worker 1's.
        verify(joinScreen(), "홍길동", "850101", "1234567", "01099990000", true);
        assertEquals("회원가입에 실패하였습니다.", waitForDialog());

        // Only worker 1 remains after the three failed joins, and no sign-in was saved.
        assertEquals(1, backend.store.table("workers").size());
        assertEquals("", UserData.user_idx);
        assertEquals("", app().getSharedPreferences("ilteoro", 0).getString("user_idx", ""));
    }

    @Test
    public void aPhoneThatBelongsToAMemberGetsNoCode() {
        WorkerJoinActivity join = joinScreen();
        type(join, R.id.user_name, "홍길동");
        type(join, R.id.local_number1, "850101");
        type(join, R.id.local_number2, "1234567");
        // This is worker 1's phone number, which already belongs to a member.
        type(join, R.id.user_phone, "01012345678");
        click(join, R.id.send_certify);

        assertEquals("해당 휴대폰 번호의 회원이 중복됩니다.\n고객센터로 문의바랍니다.", waitForDialog());
        assertNull(smsCode("01012345678"));
        // The phone field stays editable, unlike after a code was sent, so another number can be
        // entered.
        assertTrue(join.findViewById(R.id.user_phone).isEnabled());
    }
}
