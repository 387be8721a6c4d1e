/*
 * Robolectric tests of downloading and sharing from the online VideoPlayActivity, which is opened
 * through OnlinePlayerTest.player for video 1. A download writes the video to the file that file()
 * rebuilds, turns the download icon and progress bar to their finished state, and adds a
 * MediaStore row. Every share button first makes sure that file exists, then starts either a
 * direct SEND intent or a chooser. The static Constant.anydownload is cleared first, so its later
 * true value comes from the test's own download.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.ui;

import static com.hd.videoplayer.saxvideoplayers.onlinevideos.ui.OnlinePlayerTest.player;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.hd.videoplayer.saxvideoplayers.Host;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadShareTest {

    private static final String NAME = "Cat Meets Cucumber";
    /**
     * The six share buttons, with share_all last. The tests index this array alongside their
     * tables of package names and messages.
     */
    private static final int[] SHARES = {R.id.share_whatsapp, R.id.share_instagram, R.id.share_facebook, R.id.share_messenger, R.id.share_hike, R.id.share_all};

    /**
     * Download target: the video name plus ".mp4" inside a "Video Player" folder in external
     * storage.
     */
    private static File file() {
        return new File(Environment.getExternalStorageDirectory(), "Video Player/" + NAME + ".mp4");
    }

    private static int icon(Activity a) {
        // Gives the resource id the download icon drawable was created from, which tells
        // ic_download apart from ic_downloaded.
        return shadowOf(((ImageView) a.findViewById(R.id.download_img)).getDrawable()).getCreatedFromResId();
    }

    private static int barEnd(View bar) {
        // Lays the bar out at 100x10, draws it into a bitmap and samples pixel (90,5) near its
        // right end. Gray there means the bar is not filled that far, and R.color.messenger means
        // it is full.
        Bitmap b = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 100, 10);
        bar.draw(new Canvas(b));
        return b.getPixel(90, 5);
    }

    @Test
    public void downloadSavesFileWithProgressIconAndMediaRowThenAlreadyDownloaded() throws Exception {
        Host.setUp();
        // anydownload is static and may already be true from another test, so it is cleared here.
        Constant.anydownload = false;
        Activity a = player("1", NAME, "15230");
        View bar = a.findViewById(R.id.progressbar);
        assertEquals(a.getColor(R.color.gray), barEnd(bar));
        assertEquals(R.drawable.ic_download, icon(a));
        // The first click, with the server down, must end in a "Download Failed" toast. The server
        // is back before the second click.
        StandInServer.stop();
        try {
            a.findViewById(R.id.download).performClick();
            assertTrue(Host.waitFor(() -> "Download Failed".equals(ShadowToast.getTextOfLatestToast()), 5000));
        } finally {
            StandInServer.start();
        }
        // After the failure, the download button layout is visible again and the progress layout
        // hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.download_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.layout_download).getVisibility());
        a.findViewById(R.id.download).performClick();
        assertTrue(Host.waitFor(() -> icon(a) == R.drawable.ic_downloaded, 5000));
        assertEquals("Download Succesfully", ShadowToast.getTextOfLatestToast());
        // The completed file must be exactly 9072 bytes long.
        assertEquals(9072, file().length());
        assertEquals(a.getColor(R.color.messenger), barEnd(bar));
        assertEquals(View.GONE, a.findViewById(R.id.layout_download).getVisibility());
        assertTrue(Constant.anydownload);
        // The MediaStore row is found by its DATA path, and its bucket must be the "Video Player"
        // folder.
        try (Cursor c = a.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Video.Media.DATA + "=?", new String[]{file().getPath()}, null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Video Player", c.getString(c.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)));
        }
        // A second press with the file present must toast "Already Downloaded".
        a.findViewById(R.id.download).performClick();
        assertEquals("Already Downloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachShareDownloadsFirstThenSendsTheFileToItsApp() throws Exception {
        Host.setUp();
        String[] apps = {null, "com.instagram.android", "com.facebook.katana", "com.facebook.orca", "com.bsb.hike", null};
        for (String app : apps) {
            for (int k = 0; app != null && k < 2; k++) {
                ComponentName c = new ComponentName(app, app + ".Share" + k);
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
                IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
                send.addDataType("video/*");
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, send);
            }
        }
        Activity a = player("1", NAME, "15230");
        for (int i = 0; i < 6; i++) {
            // Deleting the file before each click makes every share download anew. The file must
            // exist by the time the intent has been started.
            file().delete();
            a.findViewById(SHARES[i]).performClick();
            Intent[] next = new Intent[1];
            assertTrue(Host.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 5000));
            assertTrue(file().exists());
            // The first two buttons start the SEND intent directly. The other four wrap it in an
            // ACTION_CHOOSER that holds it as EXTRA_INTENT, and the inner intent's package must
            // match apps[i].
            Intent sent = i < 2 ? next[0] : next[0].getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(i < 2 ? Intent.ACTION_SEND : Intent.ACTION_CHOOSER, next[0].getAction());
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(apps[i], sent.getPackage());
            // EXTRA_STREAM points at the downloaded file, with the spaces in the path encoded as
            // %20.
            assertTrue(sent.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Video%20Player/Cat%20Meets%20Cucumber.mp4"));
            // Exactly one activity may be started per click.
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void missingAppsGetTheirMessages() throws Exception {
        Host.setUp();
        Activity a = player("1", NAME, "15230");
        // checkActivities(true) makes starting an activity that nothing resolves throw, and no
        // share packages are registered in this test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // An empty file is created at the download path before any share button is pressed.
        file().getParentFile().mkdirs();
        new FileOutputStream(file()).close();
        String[] messages = {"Install Instagram first", "Install Facebook First", "Install Facebook Messenger First", "Install Hike First"};
        for (int i = 0; i < 4; i++) {
            // Buttons 1 to 4 must each toast their own install message, and no activity may be
            // started.
            a.findViewById(SHARES[i + 1]).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
