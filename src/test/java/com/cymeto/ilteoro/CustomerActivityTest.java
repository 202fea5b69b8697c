/*
 * Drives the customer-request screen against the test backend, signed in as worker 1. One test
 * picks the second option, types a request and submits it, then checks the stored row and the
 * reset form. The other submits content of spaces only, then checks the app's dialog and that no
 * row was stored.
 */
package com.cymeto.ilteoro;

import static com.cymeto.ilteoro.ScreenViews.click;
import static com.cymeto.ilteoro.ScreenViews.dialogMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

/** A quick request to the customer centre, from my page. */
public class CustomerActivityTest extends AppTestBase {

    /** As MyzoneFragment opens it. */
    private static CustomerActivity open() {
        // setup() runs create, start and resume, so the screen takes clicks as soon as it is
        // returned.
        return Robolectric.buildActivity(CustomerActivity.class, new Intent(app(), CustomerActivity.class)).setup().get();
    }

    @Test
    public void aRequestIsStoredAndTheFormCleared() {
        signIn("1");
        CustomerActivity screen = open();
        // The assertions below tie radio2 to the stored type "info".
        click(screen.findViewById(R.id.radio2));
        EditText content = screen.findViewById(R.id.content);
        content.setText("계좌번호를 바꾸고 싶어요");
        click(screen.findViewById(R.id.next_button));

        // The submit finishes asynchronously, and the emptied text box marks its end, so the store
        // is read only after this.
        waitFor("the form to clear", () -> content.getText().length() == 0);
        JsonObject request = backend.store.find("customer_requests", "worker_idx", "1");
        assertEquals("info", Store.str(request, "type"));
        assertEquals("계좌번호를 바꾸고 싶어요", Store.str(request, "content"));
        // Besides the text, the reset also returns the choice to radio1.
        assertTrue(((RadioButton) screen.findViewById(R.id.radio1)).isChecked());
    }

    @Test
    public void anEmptyRequestGetsTheAppsMessage() {
        signIn("1");
        CustomerActivity screen = open();
        ((EditText) screen.findViewById(R.id.content)).setText("   ");
        click(screen.findViewById(R.id.next_button));

        assertEquals("문의내용을 입력해주세요.", dialogMessage());
        // Content of spaces only counts as empty, so the table stays at zero rows.
        assertEquals(0, backend.store.table("customer_requests").size());
    }
}
