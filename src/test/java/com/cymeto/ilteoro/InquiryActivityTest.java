/*
 * Exercises the worker's 1:1 inquiry list, the write form it opens and the page a row opens.
 * open() waits for an inquiry already stored for worker 1, so each test starts from a loaded list
 * of one row. write() clicks the write button and builds the form from the Intent the list
 * started. The main test submits the form, checks the stored row, then pauses and resumes the list
 * to load it again. It then follows the new row to a WebView whose URL is fetched from the
 * backend. Other tests refresh through the swipe listener and check that a form without a title is
 * refused.
 */
package com.cymeto.ilteoro;

import static com.cymeto.ilteoro.ScreenViews.click;
import static com.cymeto.ilteoro.ScreenViews.dialogMessage;
import static com.cymeto.ilteoro.ScreenViews.fetch;
import static com.cymeto.ilteoro.ScreenViews.findText;
import static com.cymeto.ilteoro.ScreenViews.viewShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;

/** The worker's 1:1 inquiries, a new one, and an inquiry's page. */
public class InquiryActivityTest extends AppTestBase {

    /** As MyzoneFragment opens it. */
    private static ActivityController<InquiryActivity> open() {
        ActivityController<InquiryActivity> controller =
                Robolectric.buildActivity(InquiryActivity.class, new Intent(app(), InquiryActivity.class)).setup();
        // The seeded inquiry's title appearing shows the list has finished loading.
        waitFor("the inquiries", () -> findText(controller.get(), "급여 지급일 문의") != null);
        return controller;
    }

    private static InquiryWriteActivity write(InquiryActivity list) {
        click(list.findViewById(R.id.inquiry_write_button));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(InquiryWriteActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(InquiryWriteActivity.class, next).setup().get();
    }

    @Test
    public void aNewInquiryIsStoredListedAndOpensItsPage() throws Exception {
        signIn("1");
        ActivityController<InquiryActivity> controller = open();
        InquiryActivity list = controller.get();
        // Two getParent() calls climb from the title text to the row view that also holds
        // answer_state.
        View answered = (View) viewShowing(list, "급여 지급일 문의").getParent().getParent();
        // The seeded inquiry has an answer, so its marker shows; the new one checked below has
        // none, so its marker stays GONE.
        assertEquals(View.VISIBLE, answered.findViewById(R.id.answer_state).getVisibility());

        InquiryWriteActivity form = write(list);
        ((EditText) form.findViewById(R.id.title)).setText("서류 제출 문의");
        ((EditText) form.findViewById(R.id.reason)).setText("보건증은 어디에 올리나요?");
        click(form.findViewById(R.id.next_button));
        waitFor("the form to close", form::isFinishing);
        JsonObject stored = backend.store.find("inquiries", "title", "서류 제출 문의");
        assertEquals("1", Store.str(stored, "worker_idx"));
        assertEquals("보건증은 어디에 올리나요?", Store.str(stored, "content"));

        // The list loads again on resume, and the wait below confirms the new row arrived.
        controller.pause().resume();
        waitFor("the new inquiry in the list", () -> findText(list, "서류 제출 문의") != null);
        RecyclerView rows = list.findViewById(R.id.inquiry_list);
        // One seeded inquiry plus the one just written gives 2.
        assertEquals(2, rows.getAdapter().getItemCount());
        // The newest inquiry is listed first, at child 0.
        View newest = rows.getChildAt(0);
        assertEquals("서류 제출 문의", ((TextView) newest.findViewById(R.id.notice_title)).getText().toString());
        assertEquals(View.GONE, newest.findViewById(R.id.answer_state).getVisibility());

        click(newest);
        Intent page = shadowOf(list).getNextStartedActivity();
        NoticeViewActivity view = Robolectric.buildActivity(NoticeViewActivity.class, page).setup().get();
        assertEquals("1:1문의", ((TextView) view.findViewById(R.id.title)).getText().toString());
        String url = shadowOf((WebView) view.findViewById(R.id.webview)).getLastLoadedUrl();
        // The page address carries the stored row's inquiry_idx as board_idx, so it opens that one
        // inquiry.
        assertEquals(backend.url() + "/msub/inquiry_view.php?board_idx=" + Store.str(stored, "inquiry_idx"), url);
        // Fetching the loaded URL shows the page includes the text just written.
        assertTrue(fetch(url).contains("보건증은 어디에 올리나요?"));
    }

    @Test
    public void pullingToRefreshShowsAnAnswerThatCameIn() {
        signIn("1");
        InquiryActivity list = open().get();
        JsonObject inquiry = new JsonObject();
        inquiry.addProperty("worker_idx", "1");
        inquiry.addProperty("title", "출근 시간 문의");
        inquiry.addProperty("content", "몇 시까지 가나요?");
        inquiry.addProperty("answer", "7시까지 오시면 됩니다.");
        inquiry.addProperty("date", "2026-01-02");
        backend.store.insert("inquiries", "inquiry_idx", inquiry);

        SwipeRefreshLayout swipe = list.findViewById(R.id.swipeRefreshLayout);
        // The listener is read by reflection from SwipeRefreshLayout's private mListener field and
        // called directly, as a pull gesture would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor("the refreshed list", () -> findText(list, "출근 시간 문의") != null);
        // 2 rows: the seeded inquiry and the one inserted after the first load.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.inquiry_list)).getAdapter().getItemCount());
    }

    @Test
    public void aMissingTitleGetsTheAppsMessage() {
        signIn("1");
        InquiryWriteActivity form = write(open().get());
        ((EditText) form.findViewById(R.id.reason)).setText("내용만 씁니다");
        click(form.findViewById(R.id.next_button));

        assertEquals("제목을 입력해주세요", dialogMessage());
        // Still 1 row, the seeded inquiry only, so nothing was posted.
        assertEquals(1, backend.store.table("inquiries").size());
    }
}
