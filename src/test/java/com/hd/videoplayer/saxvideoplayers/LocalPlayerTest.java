/*
 * Plays local videos from the Camera folder and a status post from a URL, checking which source
 * plays through the static video_activity.mediaPlayer and its Robolectric shadow. It covers next
 * and previous stepping with the last-played setting following along, the layout button's five
 * surface sizes and pinch zoom, and the toast shown when a source fails to load. Local tests reach
 * the player through the folder list, as a user does, after seeding media with Host.setUp.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.ui.FolderVideosActivity;
import com.hd.videoplayer.saxvideoplayers.ui.video_activity;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.hd.videoplayer.saxvideoplayers.utilities.Preference;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocalPlayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void assertPlaying(Activity player, String title, String source) {
        // Passes only once the shared static player is playing and its data source matches, so a
        // previous video still playing does not count.
        assertTrue(Host.waitFor(() -> video_activity.mediaPlayer.isPlaying()
                && DataSource.toDataSource(source).equals(shadowOf(video_activity.mediaPlayer).getDataSource()), 3000));
        assertEquals(title, ((TextView) player.findViewById(R.id.video_title)).getText().toString());
    }

    /** Opens the player on the row of the Camera folder at index, returns the folder's titles in list order. */
    private Activity openFromFolder(int index, ArrayList<String> titles) throws Exception {
        Activity folder = Host.open(new Intent(app, FolderVideosActivity.class).putExtra("folderName", "Camera"));
        RecyclerView list = folder.findViewById(R.id.recyclerview_videos);
        // Titles are collected in display order because row order is not fixed; the tests then
        // index into them instead of naming titles.
        Host.waitFor(() -> !list.isLayoutRequested(), 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.videoname_text)).getText().toString());
        }
        list.getChildAt(index).performClick();
        // openNext builds the player activity from the intent the row click started.
        return Host.openNext(2000);
    }

    /**
     * Builds a touchscreen event with one finger per x, pointer ids 0, 1 and so on, all at y 640;
     * time is the event time in ms and the down time is 0.
     */
    private static MotionEvent touch(int action, long time, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 640;
        }
        return MotionEvent.obtain(0, time, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void playsTappedVideoSavesItForHighlightAndStepsThroughFolderList() throws Exception {
        Host.setUp(new String[]{"Birthday", "/c/Birthday.mp4", "Camera", "125000"},
                new String[]{"Concert", "/c/Concert.mp4", "Camera", "9000"},
                new String[]{"Dance", "/c/Dance.mp4", "Camera", "9000"},
                new String[]{"Beach", "/m/Beach.mp4", "Movies", "9000"});
        ArrayList<String> t = new ArrayList<>();
        Activity player = openFromFolder(1, t);
        // Files were created as "/c/<title>.mp4", so the expected source follows from the title.
        assertPlaying(player, t.get(1), Host.storagePath("/c/" + t.get(1) + ".mp4"));
        assertEquals(t.get(1), Preference.getSettings(app, Constant.LAST_PLYED_VIDEO));
        assertEquals("Camera", Preference.getSettings(app, Constant.LAST_BUCKET));

        int[] steps = {R.id.button_next, R.id.button_next, R.id.button_previous, R.id.button_previous, R.id.button_previous};
        // Starting at index 1 of three: next goes to 2 and stays at 2 at the end; previous goes to
        // 1, then 0, then stays at 0, so stepping stops at both ends instead of wrapping.
        int[] expected = {2, 2, 1, 0, 0};
        for (int i = 0; i < steps.length; i++) {
            player.findViewById(steps[i]).performClick();
            assertPlaying(player, t.get(expected[i]), Host.storagePath("/c/" + t.get(expected[i]) + ".mp4"));
            assertEquals(t.get(expected[i]), Preference.getSettings(app, Constant.LAST_PLYED_VIDEO));
        }
    }

    @Test
    public void layoutButtonCyclesSurfaceLayoutsAndPinchResizesPicture() throws Exception {
        Host.setUp(new String[]{"Birthday", "/c/Birthday.mp4", "Camera", "125000"});
        // Every player created from here reports a 640 by 360 video, from which the sizes below
        // follow.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            ReflectionHelpers.setField(shadow, "videoWidth", 640);
            ReflectionHelpers.setField(shadow, "videoHeight", 360);
        });
        Activity player = openFromFolder(0, new ArrayList<>());
        assertPlaying(player, "Birthday", Host.storagePath("/c/Birthday.mp4"));
        View surface = player.findViewById(R.id.surfaceview);
        Button layout = player.findViewById(R.id.button_layout);
        assertEquals("Scale", layout.getText().toString());
        assertEquals(720, surface.getLayoutParams().width);
        assertEquals(405, surface.getLayoutParams().height);
        String[] names = {"Stretch", "Zoom", "Fit", "Original", "Scale"};
        // Stretch fills the 720 by 1280 area; Zoom scales 360 up to 1280, giving 640 × 1280 / 360
        // ≈ 2275 wide; Fit and Scale scale 640 to 720, giving 405 high; Original keeps 640 by 360.
        int[][] sizes = {{720, 1280}, {2275, 1280}, {720, 405}, {640, 360}, {720, 405}};
        for (int i = 0; i < names.length; i++) {
            layout.performClick();
            assertEquals(names[i], layout.getText().toString());
            assertEquals(sizes[i][0], surface.getLayoutParams().width);
            assertEquals(sizes[i][1], surface.getLayoutParams().height);
        }

        // Two fingers start 200 px apart at 260 and 460; four moves push each out by 40 px to end
        // 580 px apart, a spread that must enlarge the surface past its 720 by 405 Scale size.
        surface.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 260));
        surface.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 260, 460));
        for (int step = 1; step <= 4; step++) {
            surface.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10 + 10 * step, 260 - 40 * step, 460 + 40 * step));
        }
        // getWidth and getHeight are checked rather than layout params, so the wait lets a layout
        // pass apply the new size.
        assertTrue(Host.waitFor(() -> surface.getWidth() > 720 && surface.getHeight() > 405, 2000));
    }

    @Test
    public void statusPostPlaysFromMediaHostAndUnplayableSourceSaysSo() throws Exception {
        Host.setUp();
        // Sets the path part the status URL is built from; the expected URL below joins it with
        // the file name from the "video" extra.
        Data.CommnUrl = "/uploads/";
        Activity player = Host.open(new Intent(app, video_activity.class).putExtra("video", "v101.mp4").putExtra("name", "Love"));
        assertPlaying(player, "Love", "http://media-host.example/uploads/v101.mp4");
        // A single streamed video has no list to step through, so next and previous are hidden and
        // the surface width is MATCH_PARENT.
        assertEquals(View.GONE, player.findViewById(R.id.button_next).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.button_previous).getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, player.findViewById(R.id.surfaceview).getLayoutParams().width);

        // Makes setting this URL as data source throw IOException, which the player must report
        // with a toast.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://media-host.example/uploads/gone.mp4"), new IOException());
        Host.open(new Intent(app, video_activity.class).putExtra("video", "gone.mp4"));
        assertEquals("Can't play this video", ShadowToast.getTextOfLatestToast());
    }
}
