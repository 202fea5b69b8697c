/*
 * Tests MemoRefActivity against the test backend: saving text with picked photos, picking in two
 * rounds, removing a photo before saving, the empty-text check and the five-photo limit. open()
 * builds the activity for memo 1 and waits until a new get_memo_image request is logged, so stored
 * content is loaded before any assertion. rows() reads the size of the photo list's adapter. Saved
 * memos are read back from backend.store, and uploaded photos are fetched from the backend's URL.
 * A fetched body of "image 0" or "image 1" tells which picked file was stored.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import backend.Store;

/** The site memo, its text and up to five photos. */
public class MemoRefActivityTest extends AlarmSiteTestBase {

    /** As the site page's memo button opens it: the memo of dispatch 1 at agency 1. */
    private MemoRefActivity open() {
        UserData.user_idx = "1";
        // Reads are counted before the activity is built, so the wait only accepts the read this
        // activity makes.
        long asked = memoReads();
        Intent intent = new Intent(app(), MemoRefActivity.class).putExtra("memo_idx", "1").putExtra("account_idx", "1");
        MemoRefActivity memo = Robolectric.buildActivity(MemoRefActivity.class, intent).setup().get();
        waitFor("the stored memo", () -> memoReads() > asked);
        // Runs the main-looper work left after the reply, so the loaded text and photos are on
        // screen.
        idle();
        return memo;
    }

    private static long memoReads() {
        // Counts every memo read in the log so far.
        return backend.log.stream().filter(l -> l.startsWith("/newapp/get_memo_image.php")).count();
    }

    private static int rows(MemoRefActivity memo) {
        return ((RecyclerView) memo.findViewById(R.id.image_list)).getAdapter().getItemCount();
    }

    @Test
    public void aMemoWithTwoPhotosIsStoredAndShowsAgainWhenReopened() throws Exception {
        // Cleared first, so a true value after saving can only come from this save.
        SiteWebViewActivity.fresh_flag = false;
        MemoRefActivity memo = open();
        ((EditText) memo.findViewById(R.id.memo_content)).setText("2층 계단 옆 자재 정리");
        memo.findViewById(R.id.add_image).performClick();
        // Both files are picked in one round.
        choose(memo, images(2));
        waitFor("the picked photos in the list", () -> rows(memo) == 2);

        memo.findViewById(R.id.save_button).performClick();
        // The activity finishes once the save has gone through, so the test polls until it is
        // finishing.
        waitFor("the memo saved", memo::isFinishing);
        JsonObject stored = backend.store.find("memos", "memo_idx", "1");
        assertEquals("2층 계단 옆 자재 정리", Store.str(stored, "memo_content"));
        List<String> photos = Store.strings(stored, "images");
        assertEquals(2, photos.size());
        // Stored paths are relative to the backend's URL; the first body reading "image 0" shows
        // that upload order follows pick order.
        assertEquals("image 0", get(backend.url() + photos.get(0)));
        assertTrue(SiteWebViewActivity.fresh_flag);

        MemoRefActivity again = open();
        assertEquals("2층 계단 옆 자재 정리", ((EditText) again.findViewById(R.id.memo_content)).getText().toString());
        assertEquals(2, rows(again));
        // After reopening, the static arr_image holds the stored paths, each marked with
        // image_type 1.
        assertEquals(photos.get(1), MemoRefActivity.arr_image.get(1).getImage());
        assertEquals("1", MemoRefActivity.arr_image.get(1).getImage_type());
    }

    @Test
    public void photosPickedInTwoTurnsAreAllStored() throws Exception {
        MemoRefActivity memo = open();
        ((EditText) memo.findViewById(R.id.memo_content)).setText("자재 사진");
        File[] files = images(2);
        memo.findViewById(R.id.add_image).performClick();
        choose(memo, files[0]);
        waitFor("the first photo in the list", () -> rows(memo) == 1);
        memo.findViewById(R.id.add_image).performClick();
        // The second pick adds to the list instead of replacing the first photo.
        choose(memo, files[1]);
        waitFor("the second photo in the list", () -> rows(memo) == 2);

        memo.findViewById(R.id.save_button).performClick();
        waitFor("the memo saved", memo::isFinishing);
        List<String> photos = Store.strings(backend.store.find("memos", "memo_idx", "1"), "images");
        assertEquals(2, photos.size());
        assertEquals("image 0", get(backend.url() + photos.get(0)));
        // Both rounds are uploaded, in pick order.
        assertEquals("image 1", get(backend.url() + photos.get(1)));
    }

    @Test
    public void aPickedPhotoRemovedBeforeSavingIsNotUploaded() throws Exception {
        MemoRefActivity memo = open();
        ((EditText) memo.findViewById(R.id.memo_content)).setText("자재 사진");
        memo.findViewById(R.id.add_image).performClick();
        choose(memo, images(2));
        waitFor("the picked photos in the list", () -> rows(memo) == 2);
        RecyclerView list = memo.findViewById(R.id.image_list);
        // Removes the first picked photo, so only the second file should reach the backend.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button).performClick();
        idle();

        memo.findViewById(R.id.save_button).performClick();
        waitFor("the memo saved", memo::isFinishing);
        List<String> photos = Store.strings(backend.store.find("memos", "memo_idx", "1"), "images");
        assertEquals(1, photos.size());
        assertEquals("image 1", get(backend.url() + photos.get(0)));
    }

    @Test
    public void anEmptyMemoGetsTheAppsMessage() {
        MemoRefActivity memo = open();
        // With no text the save is refused: a toast appears, no memo_ref request is made and
        // nothing is stored.
        memo.findViewById(R.id.save_button).performClick();
        idle();

        assertEquals("메모 내용을 입력해주세요", ShadowToast.getTextOfLatestToast());
        assertFalse(memo.isFinishing());
        assertTrue(backend.log.stream().noneMatch(l -> l.startsWith("/newapp/memo_ref.php")));
        assertNull(backend.store.find("memos", "memo_idx", "1"));
    }

    @Test
    public void fiveStoredPhotosFillTheMemoAndARemovedOneIsDropped() {
        // Seeds memo 1 with five stored photo paths before the screen opens.
        JsonObject stored = new JsonObject();
        stored.addProperty("memo_idx", "1");
        stored.addProperty("memo_content", "사진 정리");
        JsonArray photos = new JsonArray();
        for (int i = 1; i <= 5; i++) photos.add("/uploads/photo" + i + ".jpg");
        stored.add("images", photos);
        backend.store.table("memos").add(stored);

        MemoRefActivity memo = open();
        assertEquals(5, rows(memo));
        // With five photos listed, another add is refused with a toast.
        memo.findViewById(R.id.add_image).performClick();
        idle();
        assertEquals("이미지는 5장까지 등록가능합니다.", ShadowToast.getTextOfLatestToast());

        RecyclerView list = memo.findViewById(R.id.image_list);
        // Removing the first stored photo leaves four, and the saved list keeps photo2 to photo5
        // in their order.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete_button).performClick();
        idle();
        assertEquals(4, rows(memo));
        memo.findViewById(R.id.save_button).performClick();
        waitFor("the memo saved", memo::isFinishing);

        List<String> kept = Store.strings(backend.store.find("memos", "memo_idx", "1"), "images");
        assertEquals(List.of("/uploads/photo2.jpg", "/uploads/photo3.jpg", "/uploads/photo4.jpg", "/uploads/photo5.jpg"), kept);
    }
}
