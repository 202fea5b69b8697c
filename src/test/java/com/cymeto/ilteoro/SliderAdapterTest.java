/*
 * Drives SliderAdapter inside a bare Robolectric activity whose only content is a RecyclerView,
 * with one agency in UserData marked as not attending, and checks which attend button shows after
 * a tap. slider() seeds the shared UserData statics and binds the list, and shown() reads a view's
 * visibility in the row at position 0. One test waits until the backend store holds today's attend
 * row and then rebinds the row. The other test points ServerUrl.domain at a port nobody listens
 * on, so the request fails.
 */
package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.ServerSocket;
import java.time.LocalDate;

/** The attend buttons of the agency slider: a tap changes the day's attend state at the server. */
public class SliderAdapterTest extends AppTestBase {
    /**
     * Set by slider(); shown() reads it, so each test must call slider() first.
     */
    private RecyclerView list;

    /** Worker 1's first agency in the slider, not attending today. */
    private SliderAdapter slider() {
        signIn("1");
        UserData.arr_account.clear();
        UserData.arr_account.add(new AccountDataList("1", "서울특별시 중구", "한빛인력"));
        UserData.attend_count = "1";
        UserData.attend_state = "N";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SliderAdapter adapter = new SliderAdapter(activity);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Runs the pending layout so that the view holder at position 0 exists before the tests
        // look it up.
        idle();
        return adapter;
    }

    private int shown(int id) {
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id).getVisibility();
    }

    @Test
    public void aRecordedTapStaysWhenTheRowIsBoundAgain() {
        SliderAdapter adapter = slider();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.possible_button).performClick();
        waitFor("the attend recorded", () -> backend.store.find("attends", "worker_idx", "1", "comp_idx", "1",
                "date", LocalDate.now().toString()) != null);

        // Rebinding draws the row again from the adapter's data, so the buttons can only stay
        // swapped if the tap's result was kept there and not just in the clicked views.
        adapter.notifyDataSetChanged();
        idle();
        assertEquals(View.VISIBLE, shown(R.id.impossible_button));
        assertEquals(View.GONE, shown(R.id.possible_button));
    }

    @Test
    public void aTapTheServerNeverGotIsUndone() throws Exception {
        slider();
        // Port 0 asks for a free port, and closing the socket at the end of the block leaves
        // nothing listening there, so the tap's request cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            ServerUrl.domain = "http://127.0.0.1:" + socket.getLocalPort();
        }
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.possible_button).performClick();

        waitFor("the tap undone", () -> shown(R.id.possible_button) == View.VISIBLE);
        assertEquals(View.GONE, shown(R.id.impossible_button));
        // The shared attend state is also put back to its value from before the tap.
        assertEquals("N", UserData.attend_state);
    }
}
