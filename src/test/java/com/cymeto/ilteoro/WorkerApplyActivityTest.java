/*
 * Follows a manpower request from agency 3's profile in CompViewActivity into WorkerApplyActivity
 * and back. The form is built from the intent the profile started for a result. It refuses to
 * submit until the consent is checked, and then stores a worker_applies row. The test passes the
 * form's result back to the profile with receiveResult and checks that the profile's button now
 * offers to cancel. The ScreenViews helpers click views and read and close the app's dialogs.
 */
package com.cymeto.ilteoro;

import static com.cymeto.ilteoro.ScreenViews.click;
import static com.cymeto.ilteoro.ScreenViews.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import backend.Store;

/** The manpower request (인력요청), from an agency's profile. */
public class WorkerApplyActivityTest extends AgencyTestBase {

    @Test
    public void aManpowerRequestIsStoredAndTheProfilesButtonTurnsToCancel() {
        startAsWorker1();
        Intent intent = new Intent(app(), CompViewActivity.class).putExtra("comp_idx", "3");
        CompViewActivity profile = Robolectric.buildActivity(CompViewActivity.class, intent).setup().get();
        // The profile loads its data asynchronously; the button text appears only once that load
        // is done.
        waitFor("the profile", () -> text(profile, R.id.wokrer_apply_button).equals("인력요청(업체문의)"));
        click(profile.findViewById(R.id.wokrer_apply_button));
        ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(WorkerApplyActivity.class.getName(), started.intent.getComponent().getClassName());

        // The form is built from the intent the profile started, so it sees exactly the extras the
        // profile put in.
        WorkerApplyActivity form = Robolectric.buildActivity(WorkerApplyActivity.class, started.intent).setup().get();
        waitFor("the form", () -> text(form, R.id.comp_name).equals("새벽인력"));
        assertEquals("홍길동", text(form, R.id.user_name));
        assertEquals("01012345678", text(form, R.id.user_phone));
        ((EditText) form.findViewById(R.id.apply_content)).setText("다음 주 5명 필요합니다");
        click(form.findViewById(R.id.apply_button));
        assertEquals("직업소개소 개인정보제공 동의가 필요합니다", dialogMessage());
        click(ScreenViews.appDialog().findViewById(R.id.confirm_button));
        // After the refusal, nothing was stored for this worker and agency.
        assertNull(backend.store.find("worker_applies", "worker_idx", "1", "comp_idx", "3"));

        // The consent view is found with ApplyInterviewActivityTest's helper.
        click(ApplyInterviewActivityTest.consent(form));
        click(form.findViewById(R.id.apply_button));
        waitFor("the confirmation", () -> "구인요청 되었습니다".equals(dialogMessage()));
        JsonObject apply = backend.store.find("worker_applies", "worker_idx", "1", "comp_idx", "3");
        assertEquals("1", Store.str(apply, "apply_inwon"));
        assertEquals("홍길동", Store.str(apply, "user_name"));
        assertEquals("다음 주 5명 필요합니다", Store.str(apply, "memo"));
        assertEquals(Arrays.asList("1", "4"), Store.strings(apply, "bunya"));

        click(ScreenViews.appDialog().findViewById(R.id.confirm_button));
        assertTrue(form.isFinishing());
        // Separately built activities get no results by themselves, so receiveResult passes the
        // form's result code and intent to the profile's onActivityResult. Idling then lets the
        // profile redraw its button.
        shadowOf(profile).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("인력요청(업체문의)취소", text(profile, R.id.wokrer_apply_button));
    }
}
