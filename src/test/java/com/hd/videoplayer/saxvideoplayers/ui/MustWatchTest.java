/*
 * Robolectric test of MustWatchActivity's paged list, plus two helpers that other tests share. The
 * list loads 10 videos and asks for page 2 when scrolled to its end. It adds whatever comes back
 * and shows the spinner while a request is out; a further page that brings nothing leaves the
 * count alone. title scrolls a position into view, forces measure and layout so its view holder
 * exists, reads R.id.video_title, and scrolls back to the top.
 */
package com.hd.videoplayer.saxvideoplayers.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.Host;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.ui.VideoPlayActivity;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MustWatchTest {

    @Test
    public void firstPageThenNextAtEndErrorAddsNothingTapPlays() throws Exception {
        Host.setUp();
        Activity a = Host.open(new Intent(RuntimeEnvironment.getApplication(), MustWatchActivity.class));
        RecyclerView list = a.findViewById(R.id.mustwatch_recyclerview);
        View spinner = a.findViewById(R.id.progressbar);
        // Both conditions must hold together, 10 items and the spinner hidden, so the first load
        // has finished.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 10 && spinner.getVisibility() == View.GONE, 5000));
        // Titles are compared as a set, so their order in the list does not matter.
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            names.add(title(list, i));
        }
        assertEquals(Set.of("Top 10 Magic Tricks", "Best Goals of the Year", "Amazing Street Art", "World Record Jump", "Incredible Sand Sculptures",
                "Fastest Cube Solve", "Domino Chain Reaction", "Skateboard Trick Compilation", "Cooking in Two Minutes", "Drone Over the City"), names);

        // Jumping far past the end lands on the last row.
        list.scrollBy(0, 100000);
        // Scrolling on at the end while page 2 loads asks for no further page.
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
        // page is the activity's private counter, read by reflection; 2 shows that exactly one
        // next-page request was made.
        assertEquals(2, (int) ReflectionHelpers.getField(a, "page"));
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 11 && spinner.getVisibility() == View.GONE, 5000));
        assertEquals("Robot Dance Battle", title(list, 10));
        // Reaching the end again starts another request, so the spinner is visible at once. It
        // then hides with the count still at 11.
        list.scrollBy(0, 100000);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertTrue(Host.waitFor(() -> spinner.getVisibility() == View.GONE, 5000));
        assertEquals(11, list.getAdapter().getItemCount());

        // The tapped row is scrolled into view first so that its view holder exists.
        scrollTo(list, 10);
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("21", play.getStringExtra("videoid"));
        assertEquals("Robot Dance Battle", play.getStringExtra("name"));
        assertEquals("7340", play.getStringExtra("viewcounter"));
        // The position extra is the row's adapter position, here 10.
        assertEquals(10, play.getIntExtra("position", -1));
    }

    /** The title shown at a position, scrolled back to the top afterwards. */
    public static String title(RecyclerView list, int position) {
        scrollTo(list, position);
        String title = ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.video_title)).getText().toString();
        scrollTo(list, 0);
        return title;
    }

    private static void scrollTo(RecyclerView list, int position) {
        // scrollToPosition only requests a layout. Measuring at the current size and laying out
        // again at the current bounds applies it at once, so findViewHolderForAdapterPosition can
        // find the target.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }
}
