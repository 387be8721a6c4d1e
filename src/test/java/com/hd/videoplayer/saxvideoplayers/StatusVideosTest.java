/*
 * Robolectric tests of the video side of the Status dashboard, plus the small helpers that both
 * Status test classes share. list waits for a RecyclerView to fill and checks its count, text
 * reads a TextView inside a row, and tap clicks a row's image and returns the next opened
 * activity. dashboard resets state and sets Dashboard.verticalhorizontal before the launcher
 * intent opens, so the mode is in place for the first load. Player checks compare against MEDIA
 * followed by a file name. The last test stops StandInServer to see the load-failure toast, then
 * restarts it in finally.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.CategoryActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.CategoryActivity1;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.EmptyActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.MainActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.VerticalVideoPlayActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.Video_Data;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.LanguageAdapter;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.cat_Adapter1;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.ui.VideoPlayActivity;
import com.hd.videoplayer.saxvideoplayers.ui.video_activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StatusVideosTest {
    /**
     * Prefix for every expected video path; VideoView and CustomTextureVideoView paths must equal
     * it followed by the file name exactly.
     */
    static final String MEDIA = "http://media-host.example/uploads/";

    /**
     * The mode is set after Host.setUp and Host.newProcess and before the launcher opens, so the
     * dashboard reads it on its first load. Every test here passes 1.
     */
    private static Activity dashboard(int mode) throws Exception {
        Host.setUp();
        Host.newProcess();
        Dashboard.verticalhorizontal = mode;
        return Host.open(Host.launcher("Status"));
    }

    static RecyclerView list(Activity a, int id, int count) {
        RecyclerView r = a.findViewById(id);
        // Waits up to 5000 ms for an adapter and at least one laid-out child, then requires the
        // adapter count to equal count exactly. An empty list fails the wait rather than
        // returning.
        assertTrue(Host.waitFor(() -> r.getAdapter() != null && r.getChildCount() > 0, 5000));
        assertEquals(count, r.getAdapter().getItemCount());
        return r;
    }

    static String text(RecyclerView r, int pos, int id) {
        // Works only for positions that have a bound view holder. An off-screen position gives
        // null and the chained call throws NullPointerException.
        return ((TextView) r.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    static Activity tap(RecyclerView r, int pos) throws Exception {
        // The click goes to the row's R.id.image view, not to the row root. The returned activity
        // is the one Host.openNext gives back within 5000 ms.
        r.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.image).performClick();
        return Host.openNext(5000);
    }

    private static void plays(Activity player, String file) {
        VideoView v = player.findViewById(R.id.VideoView);
        // Polls the shadow VideoView until its path equals MEDIA plus file; for "v109.mp4" that is
        // MEDIA followed by v109.mp4.
        assertTrue(Host.waitFor(() -> (MEDIA + file).equals(shadowOf(v).getVideoPath()), 5000));
    }

    @Test
    public void languageOpensCategoriesWhosePostPlaysAndEmptyLanguageSaysSo() throws Exception {
        Activity d = dashboard(1);
        RecyclerView langs = list(d, R.id.video_language, 3);
        Activity cats = tap(langs, 1);
        assertTrue(cats instanceof MainActivity);
        assertEquals("English", ((TextView) cats.findViewById(R.id.title)).getText().toString());
        RecyclerView c = list(cats, R.id.recyclerview, 2);
        assertEquals("Motivation", text(c, 1, R.id.text));
        Activity posts = tap(c, 1);
        assertTrue(posts instanceof CategoryActivity);
        RecyclerView p = list(posts, R.id.recyclerview, 2);
        assertEquals("Never Give Up", text(p, 0, R.id.title));
        // The view count is shown with a trailing " View" label, so 6100 is checked as "6100
        // View".
        assertEquals("6100 View", text(p, 0, R.id.view));
        Activity player = tap(p, 0);
        assertTrue(player instanceof VideoPlayActivity);
        plays(player, "v109.mp4");
        assertTrue(tap(langs, 2) instanceof EmptyActivity);
        // A LanguageAdapter holding a single freshly constructed Video_Data replaces the language
        // list. Tapping that lone row must also lead to EmptyActivity.
        langs.setAdapter(new LanguageAdapter(d, List.of(new Video_Data()), ""));
        assertTrue(Host.waitFor(() -> langs.getChildCount() == 1, 5000));
        assertTrue(tap(langs, 0) instanceof EmptyActivity);

        // Replacing the adapter with cat_Adapter1 over the same MainActivity.categoryData makes
        // row 0 open CategoryActivity1, whose list holds four posts.
        c.setAdapter(new cat_Adapter1(cats, MainActivity.categoryData, Data.CommnUrl));
        Host.waitFor(() -> c.findViewHolderForAdapterPosition(0) != null, 5000);
        Activity love = tap(c, 0);
        assertTrue(love instanceof CategoryActivity1);
        RecyclerView all = list(love, R.id.recyclerview, 4);
        assertEquals("Hindi", text(all, 0, R.id.language));
        assertTrue(tap(all, 1) instanceof video_activity);
        // video_activity plays through a static MediaPlayer, so the check reads that player's data
        // source rather than a view. Row 1 of the four-item list must resolve to v102.mp4.
        assertEquals(DataSource.toDataSource(MEDIA + "v102.mp4"), shadowOf(video_activity.mediaPlayer).getDataSource());
    }

    @Test
    public void allVideosAsCardsPlayAndVerticalOnesPageOneAtATime() throws Exception {
        Activity d = dashboard(1);
        RecyclerView cards = list(d, R.id.recyclerview, 10);
        // allData is static on VideoFragment, so its size tracks what the card list shows: 10
        // before the vertical switch and 5 after it.
        assertEquals(10, VideoFragment.allData.size());
        plays(tap(cards, 0), "v101.mp4");

        ((Switch) d.findViewById(R.id.vertical)).setChecked(true);
        // Checking the vertical switch cuts VideoFragment.allData down to 5. The wait is on that
        // static list, and the RecyclerView is then fetched again through list so its new count is
        // checked too.
        assertTrue(Host.waitFor(() -> VideoFragment.allData.size() == 5, 5000));
        Activity pager = tap(list(d, R.id.recyclerview, 5), 1);
        assertTrue(pager instanceof VerticalVideoPlayActivity);
        RecyclerView pages = list(pager, R.id.recyclerview, 5);
        // The first page is taken by child index because it is laid out on open; it must start
        // playing without any tap.
        CustomTextureVideoView first = pages.getChildAt(0).findViewById(R.id.video_view);
        assertTrue(Host.waitFor(first::isPlaying, 5000));
        assertEquals(MEDIA + "v102.mp4", first.getVideoPath());
        // Once page 1 is the first fully visible item, its own video must start and the first one
        // must stop, so only one page plays at a time.
        pages.smoothScrollToPosition(1);
        assertTrue(Host.waitFor(() -> ((LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 1, 5000));
        CustomTextureVideoView second = pages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.video_view);
        assertTrue(Host.waitFor(second::isPlaying, 5000));
        assertEquals(MEDIA + "v104.mp4", second.getVideoPath());
        assertFalse(first.isPlaying());
    }

    @Test
    public void withoutServerDashboardSaysItCouldNotLoad() throws Exception {
        Host.setUp();
        // Stopping StandInServer before the dashboard opens makes its load fail. finally restarts
        // the server even when the assertion fails.
        StandInServer.stop();
        try {
            Dashboard.verticalhorizontal = 1;
            Host.open(Host.launcher("Status"));
            // String.valueOf turns a missing toast (null) into "null" instead of throwing, so the
            // poll keeps waiting.
            assertTrue(Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Could not load"), 5000));
        } finally {
            StandInServer.start();
        }
    }
}
