package com.cymeto.ilteoro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The agency screens' tests: worker 1 returns to the app, whose start fills what those screens read. */
abstract class AgencyTestBase extends AppTestBase {

    /** Worker 1 (permissions granted) opens the app: the intro loads the specialties, regions and accounts. */
    protected static void startAsWorker1() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        signIn("1");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        waitFor("the app's data", () -> !UserData.bunyaData.isEmpty() && !UserData.sidoData.isEmpty()
                && !UserData.arr_account.isEmpty());
        assertEquals(MainActivity.class.getName(), waitForStart(intro).getComponent().getClassName());
    }

    /** Lays the list out and gives the view of its row. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    protected static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The latest dialog's view (the app's own dialog layouts, set with setView). */
    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
