/*
 * Checks that the home screen's search box filters the folder list by bucket name and that
 * clearing the text brings every folder back, comparing rows through shown so their order does not
 * matter.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.ui.MainActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The folder rows shown, sorted; the must-watch row as "*". */
    static String shown(RecyclerView list) {
        // Waits out pending layout so getChildCount reflects the adapter's current items.
        Host.waitFor(() -> !list.isLayoutRequested(), 2000);
        ArrayList<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.videoname_text);
            // The must-watch row has no videoname_text view, which is how it is recognised and
            // recorded as "*".
            rows.add(name == null ? "*" : name.getText().toString());
        }
        // Sorting makes the result independent of the adapter's order; "*" sorts before letters.
        Collections.sort(rows);
        return rows.toString();
    }

    @Test
    public void toolbarSearchFiltersFoldersAndEmptyTextShowsAllAgain() throws Exception {
        Host.setUp(new String[]{"Beach", "/m/beach.mp4", "Movies", "65000"},
                new String[]{"Party", "/c/party.mp4", "Camera", "9000"},
                new String[]{"Clip", "/s/clip.mp4", "Screen Cam", "9000"});
        Activity home = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView list = home.findViewById(R.id.recyclerview_localvideo);
        EditText search = home.findViewById(R.id.search_text);
        assertEquals("[*, Camera, Movies, Screen Cam]", shown(list));
        search.setText("CAM");
        // "CAM" matches Camera and Screen Cam regardless of case and the must-watch row is dropped
        // while filtering, leaving 2; empty text gives 3 folders plus the must-watch row, hence 4.
        Host.waitFor(() -> list.getAdapter().getItemCount() == 2, 3000);
        assertEquals("[Camera, Screen Cam]", shown(list));
        search.setText("");
        Host.waitFor(() -> list.getAdapter().getItemCount() == 4, 3000);
        assertEquals("[*, Camera, Movies, Screen Cam]", shown(list));
    }
}
