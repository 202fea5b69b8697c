/*
 * Checks the specialties screen. open() builds it as my page does, with the signed-in user's
 * index, and waits until the specialty labels appear. The test toggles two checkboxes, applies and
 * confirms the dialog, then reopens the screen to see the stored choice come back checked.
 */
package com.cymeto.ilteoro;

import static com.cymeto.ilteoro.ScreenViews.click;
import static com.cymeto.ilteoro.ScreenViews.dialogMessage;
import static com.cymeto.ilteoro.ScreenViews.findText;
import static com.cymeto.ilteoro.ScreenViews.viewShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import backend.Store;

/** The worker's specialties, from my page. */
public class MyzoneBunyaSettingActivityTest extends AppTestBase {

    /** As MyzoneFragment opens it. */
    private MyzoneBunyaSettingActivity open() {
        Intent intent = new Intent(app(), MyzoneBunyaSettingActivity.class);
        intent.putExtra("user_idx", UserData.user_idx);
        MyzoneBunyaSettingActivity screen = Robolectric.buildActivity(MyzoneBunyaSettingActivity.class, intent).setup().get();
        // The list comes from the backend, so the screen is only ready once a label such as 생산보조
        // can be found.
        waitFor("the specialties", () -> findText(screen, "생산보조") != null);
        return screen;
    }

    @Test
    public void chosenSpecialtiesAreStoredAndShowCheckedOnReopening() {
        signIn("1");
        MyzoneBunyaSettingActivity screen = open();
        // The seeded worker starts with 철근공 and 상하차 checked and 분류 unchecked.
        assertTrue(((CheckBox) viewShowing(screen, "철근공")).isChecked());
        assertTrue(((CheckBox) viewShowing(screen, "상하차")).isChecked());
        assertFalse(((CheckBox) viewShowing(screen, "분류")).isChecked());

        // Unchecks 상하차 and checks 분류, leaving 철근공 as it was.
        click(viewShowing(screen, "상하차"));
        click(viewShowing(screen, "분류"));
        click(screen.findViewById(R.id.apply_button));
        waitFor("the saved dialog", () -> "설정되었습니다.".equals(dialogMessage()));
        // The worker's stored codes are already 1 and 5 while the saved dialog is still open.
        assertEquals(Arrays.asList("1", "5"), Store.strings(backend.store.worker("1"), "bunya"));

        // Confirming the dialog is what closes the screen.
        click(ScreenViews.appDialog().findViewById(R.id.confirm_button));
        assertTrue(screen.isFinishing());

        MyzoneBunyaSettingActivity again = open();
        assertTrue(((CheckBox) viewShowing(again, "철근공")).isChecked());
        assertTrue(((CheckBox) viewShowing(again, "분류")).isChecked());
        assertFalse(((CheckBox) viewShowing(again, "상하차")).isChecked());
    }
}
