/*
 * Robolectric tests of VideoPlayActivity, the online player. It plays the chosen video and lists
 * four related videos. It switches to another video when one is tapped or when a new intent
 * arrives, and it keeps a like per video. player opens the activity with the extras the lists send
 * and waits until the view count is on screen; DownloadShareTest uses it as well. Expected video
 * URIs are VIDEOS followed by the id and ".mp4".
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.ui;

import static com.hd.videoplayer.saxvideoplayers.ui.MustWatchTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.Host;
import com.hd.videoplayer.saxvideoplayers.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class OnlinePlayerTest {

    /**
     * VIDEOS + id + ".mp4" is the URI the VideoView must receive; id 3, for example, gives VIDEOS
     * + "3.mp4".
     */
    static final String VIDEOS = "http://api.media-service.example:8080/EB5MUGTNyvPQ/videos/";

    /** Opens the player as the lists do and waits for the detail of the video. */
    public static Activity player(String id, String name, String views) throws Exception {
        Host.newProcess();
        // catid is fixed at "51" and position at 0 for every caller. The name must show at once,
        // while the view count is polled for up to 5000 ms.
        Activity a = Host.open(new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("videoid", id)
                .putExtra("catid", "51").putExtra("name", name).putExtra("viewcounter", views).putExtra("position", 0));
        assertEquals(name, text(a, R.id.video_name));
        assertTrue(Host.waitFor(() -> text(a, R.id.txt_view).equals(views), 5000));
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int likes(Activity a, int views) {
        // The likes shown must lie in (views - 3000, views - 2000]; for 15230 that means 12231 to
        // 13230. The value is returned for later comparison.
        int likes = Integer.parseInt(text(a, R.id.txt_likes));
        assertTrue(likes <= views - 2000 && likes > views - 3000);
        return likes;
    }

    static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.likeImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsDetailListsRelatedTapSwitchesBackCloses() throws Exception {
        Host.setUp();
        Activity a = player("1", "Cat Meets Cucumber", "15230");
        likes(a, 15230);
        VideoView video = a.findViewById(R.id.video_view);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(VIDEOS + "1.mp4", shadow.getVideoURIString());
        // The prepared listener is invoked directly with null, after which the video must report
        // that it is playing.
        shadow.getOnPreparedListener().onPrepared(null);
        assertTrue(video.isPlaying());
        RecyclerView related = a.findViewById(R.id.related_recyclerview);
        // The thumbnail layout must be hidden within 2000 ms.
        assertTrue(Host.waitFor(() -> a.findViewById(R.id.layout_video_thumbnail).getVisibility() == View.GONE, 2000));
        assertEquals(Set.of("Prank Gone Right", "Dancing Grandpa", "Baby Laughs at Paper", "Parrot Sings Along"), titles(related));

        // Tapping related row 1 switches videos in place. Name and view count change at once, the
        // URI becomes video 3, and the related set swaps the new video out for the one that was
        // playing.
        related.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Dancing Grandpa", text(a, R.id.video_name));
        assertEquals("22780", text(a, R.id.txt_view));
        likes(a, 22780);
        assertTrue(Host.waitFor(() -> shadow.getVideoURIString().equals(VIDEOS + "3.mp4")
                && a.findViewById(R.id.layout_video_thumbnail).getVisibility() == View.GONE, 5000));
        assertEquals(Set.of("Prank Gone Right", "Cat Meets Cucumber", "Baby Laughs at Paper", "Parrot Sings Along"), titles(related));
        assertEquals(View.GONE, a.findViewById(R.id.controller_loading).getVisibility());

        ((VideoPlayActivity) a).onNewIntent(new Intent().putExtra("videoid", "5").putExtra("catid", "51")
                .putExtra("name", "Parrot Sings Along").putExtra("viewcounter", "9930"));
        // The new intent for video 5 is handled by the same activity. Unlike the list intents, it
        // carries no position extra.
        assertEquals("Parrot Sings Along", text(a, R.id.video_name));
        likes(a, 9930);
        assertTrue(Host.waitFor(() -> shadow.getVideoURIString().equals(VIDEOS + "5.mp4") && text(a, R.id.txt_view).equals("9930"), 5000));

        // The back image must finish the activity.
        a.findViewById(R.id.imag_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void likeStoredOnceByNameAndShownOnReopen() throws Exception {
        Host.setUp();
        Activity a = player("2", "Prank Gone Right", "8410");
        assertEquals(R.drawable.ic_like_button, icon(a));
        int likes = likes(a, 8410);
        // The first click turns the icon to ic_select_like and adds one. A second click leaves the
        // count at likes + 1, so each video is liked only once.
        a.findViewById(R.id.likeLayout).performClick();
        assertEquals(R.drawable.ic_select_like, icon(a));
        assertEquals("" + (likes + 1), text(a, R.id.txt_likes));
        a.findViewById(R.id.likeLayout).performClick();
        assertEquals("" + (likes + 1), text(a, R.id.txt_likes));

        // Reopening in a fresh process with the same name shows the liked icon again. Tapping a
        // related video, which has another name, brings back the plain icon.
        Activity again = player("2", "Prank Gone Right", "8410");
        assertEquals(R.drawable.ic_select_like, icon(again));
        ((RecyclerView) again.findViewById(R.id.related_recyclerview)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(R.drawable.ic_like_button, icon(again));
    }

    private static Set<String> titles(RecyclerView list) {
        // Collects the titles into a set so their order does not matter, and requires exactly four
        // items.
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(title(list, i));
        }
        assertEquals(4, list.getAdapter().getItemCount());
        return titles;
    }
}
