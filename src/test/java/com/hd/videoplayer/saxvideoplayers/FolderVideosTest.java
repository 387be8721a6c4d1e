/*
 * Seeds two videos in Camera and one in Movies, saves Concert in Camera as last played, then opens
 * the Camera folder screen. It checks the bar title, that only Camera's two rows appear, their
 * formatted durations, which row is highlighted and that each row gets a thumbnail bitmap. A
 * search then narrows the list, and a tap on the remaining row must start the player with the
 * video's name, path, folder and filtered position.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.ui.FolderVideosActivity;
import com.hd.videoplayer.saxvideoplayers.ui.video_activity;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.hd.videoplayer.saxvideoplayers.utilities.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FolderVideosTest {

    @Test
    public void folderVideosWithDurationLastPlayedHighlightedSearchAndTapOpensPlayer() throws Exception {
        // Durations are in milliseconds: 125000 shows as "02:05" and 9000 as "00:09"; the Movies
        // Concert shares a title but must not be listed here.
        Host.setUp(new String[]{"Birthday", "/c/birthday.mp4", "Camera", "125000"},
                new String[]{"Concert", "/c/concert.mp4", "Camera", "9000"},
                new String[]{"Concert", "/m/concert.mp4", "Movies", "3725000"});
        Application app = RuntimeEnvironment.getApplication();
        Preference.saveSettings(app, Constant.LAST_PLYED_VIDEO, "Concert");
        Preference.saveSettings(app, Constant.LAST_BUCKET, "Camera");
        Activity folder = Host.open(new Intent(app, FolderVideosActivity.class).putExtra("folderName", "Camera"));
        assertEquals("Camera", ((AppCompatActivity) folder).getSupportActionBar().getTitle());
        RecyclerView list = folder.findViewById(R.id.recyclerview_videos);
        // Row order is not asserted, so the loop tells rows apart by their title.
        Host.waitFor(() -> !list.isLayoutRequested(), 2000);
        assertEquals(2, list.getChildCount());
        int orange = ContextCompat.getColor(app, R.color.orange);
        int black = ContextCompat.getColor(app, R.color.black);
        for (int i = 0; i < 2; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.videoname_text);
            TextView duration = list.getChildAt(i).findViewById(R.id.videoduration_text);
            boolean concert = name.getText().toString().equals("Concert");
            assertEquals(concert ? "00:09" : "02:05", duration.getText().toString());
            // Highlighting needs both the saved title and the saved bucket to match, so Concert in
            // Camera is orange and Birthday black.
            assertEquals(concert ? orange : black, name.getCurrentTextColor());
            ImageView thumb = list.getChildAt(i).findViewById(R.id.videothumb);
            // Thumbnails come from the frame Host registered for each file and appear later, hence
            // the wait.
            assertTrue(Host.waitFor(() -> thumb.getDrawable() instanceof BitmapDrawable, 5000));
        }

        ((EditText) folder.findViewById(R.id.search_text)).setText("BIRTH");
        // The search text is upper case while the title is "Birthday", so matching ignores case;
        // the wait lets the filter catch up with the text change.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 1, 3000);
        Host.waitFor(() -> !list.isLayoutRequested(), 2000);
        assertEquals(1, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(video_activity.class.getName(), play.getComponent().getClassName());
        assertEquals("Birthday", play.getStringExtra("videoName"));
        assertEquals(Host.storagePath("/c/birthday.mp4"), play.getStringExtra("videoPath"));
        assertEquals("Camera", play.getStringExtra("folderName"));
        // Position counts within the filtered list, where Birthday is the only row.
        assertEquals(0, play.getIntExtra("position", -1));
    }
}
