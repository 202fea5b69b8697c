/*
 * Checks the notice list and a notice's page for signed-in worker 1 against the test backend. The
 * list screen is started, its two rows are read with the newest first, and a row is clicked. The
 * notice page screen is then built from the intent that click started. Its WebView's loaded
 * address is checked, and the body text is fetched from that same address on the backend.
 */
package com.cymeto.ilteoro;

import static com.cymeto.ilteoro.ScreenViews.click;
import static com.cymeto.ilteoro.ScreenViews.fetch;
import static com.cymeto.ilteoro.ScreenViews.findText;
import static com.cymeto.ilteoro.ScreenViews.viewShowing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The notices and a notice's page. */
public class NoticeActivityTest extends AppTestBase {

    @Test
    public void theNoticesAreListedAndARowOpensItsPage() throws Exception {
        signIn("1");
        NoticeActivity list = Robolectric.buildActivity(NoticeActivity.class, new Intent(app(), NoticeActivity.class)).setup().get();
        // The rows appear only after the backend answers, so the test waits until the older
        // notice's title is laid out and visible before reading the list.
        waitFor("the notices", () -> findText(list, "일터로 서비스 오픈 안내") != null);
        RecyclerView rows = list.findViewById(R.id.notice_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        View newest = rows.getChildAt(0);
        assertEquals("설 연휴 배치 안내", ((TextView) newest.findViewById(R.id.notice_title)).getText().toString());
        // The expected date is five days before the run day, so the backend's newest notice must
        // be dated relative to today rather than on a fixed day.
        assertEquals(java.time.LocalDate.now().minusDays(5).toString(),
                ((TextView) newest.findViewById(R.id.notice_regdate)).getText().toString());

        // Clicks the view two levels above the title, the row itself, through ScreenViews.click,
        // which idles the main looper so the started page is recorded.
        click((View) viewShowing(list, "일터로 서비스 오픈 안내").getParent().getParent());
        Intent page = shadowOf(list).getNextStartedActivity();
        NoticeViewActivity view = Robolectric.buildActivity(NoticeViewActivity.class, page).setup().get();
        assertEquals("공지사항", ((TextView) view.findViewById(R.id.title)).getText().toString());
        String url = shadowOf((WebView) view.findViewById(R.id.webview)).getLastLoadedUrl();
        // board_idx=1 belongs to the notice that was clicked, the older one, not to the newest
        // notice at row 0.
        assertEquals(backend.url() + "/msub/notice_view.php?board_idx=1", url);
        assertTrue(fetch(url).contains("일터로 서비스를 시작합니다."));
    }
}
