/*
 * Drives the home screen's folder list. It covers per-folder video counts, the highlight of the
 * last-played bucket following the saved setting after pause and resume, and row clicks that open
 * a folder or the must-watch screen. It also covers the empty state and its refresh, reloading
 * when Constant.anydownload is set and the first page is shown again, and the menu's ads, share
 * and rate actions. Rows are found by folder name, since their order is not fixed.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore.Video.Media;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hd.videoplayer.saxvideoplayers.ui.FolderVideosActivity;
import com.hd.videoplayer.saxvideoplayers.ui.MainActivity;
import com.hd.videoplayer.saxvideoplayers.ui.MustWatchActivity;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.hd.videoplayer.saxvideoplayers.utilities.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LocalFoldersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Inserts a MediaStore row directly, with no file on disk and no DATE_TAKEN, so the screen
     * only sees it once it reads the provider again.
     */
    private void addVideo(String title, String bucket) {
        ContentValues row = new ContentValues();
        row.put(Media.TITLE, title);
        row.put(Media.DATA, "/v/" + title + ".mp4");
        row.put(Media.BUCKET_DISPLAY_NAME, bucket);
        row.put(Media.DURATION, "9000");
        app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
    }

    /**
     * Returns the view with the given id inside the row whose name text equals folder, or null
     * when no such row is on screen; the must-watch row is passed over because it has no name
     * text.
     */
    private TextView row(RecyclerView list, String folder, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.videoname_text);
            if (name != null && name.getText().toString().equals(folder)) {
                return list.getChildAt(i).findViewById(id);
            }
        }
        return null;
    }

    private int color(int id) {
        return ContextCompat.getColor(app, id);
    }

    @Test
    public void foldersWithCountsLastBucketHighlightedAndMustWatchRowOpensMustWatch() throws Exception {
        Host.setUp(new String[]{"Beach", "/m/beach.mp4", "Movies", "65000"},
                new String[]{"Party", "/c/party.mp4", "Camera", "9000"},
                new String[]{"Cake", "/c/cake.mp4", "Camera", "9000"});
        Preference.saveSettings(app, Constant.LAST_BUCKET, "Camera");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = home.get().findViewById(R.id.recyclerview_localvideo);
        // Two Camera videos and one Movies video give three rows: the must-watch row plus two
        // folders.
        assertEquals("[*, Camera, Movies]", HomeTest.shown(list));
        // The count text is never made singular, so one video reads "1 videos".
        assertEquals("2 videos", row(list, "Camera", R.id.videosize_text).getText().toString());
        assertEquals("1 videos", row(list, "Movies", R.id.videosize_text).getText().toString());
        assertEquals(color(R.color.orange), row(list, "Camera", R.id.videoname_text).getCurrentTextColor());
        assertEquals(color(R.color.black), row(list, "Movies", R.id.videoname_text).getCurrentTextColor());

        Preference.saveSettings(app, Constant.LAST_BUCKET, "Movies");
        // The highlight is read again on resume, so after changing the saved bucket a pause and
        // resume moves the orange colour to Movies.
        home.pause().resume();
        // Called only for its wait on pending layout.
        HomeTest.shown(list);
        assertEquals(color(R.color.orange), row(list, "Movies", R.id.videoname_text).getCurrentTextColor());
        assertEquals(color(R.color.black), row(list, "Camera", R.id.videoname_text).getCurrentTextColor());

        // Drops intents queued earlier so the next read returns the one the click starts.
        shadowOf(app).clearNextStartedActivities();
        ((View) row(list, "Camera", R.id.videoname_text).getParent()).performClick();
        // The click went to the name text's parent, the row view; its intent must open the folder
        // screen with the bucket as "folderName".
        Intent folder = shadowOf(app).getNextStartedActivity();
        assertEquals(FolderVideosActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals("Camera", folder.getStringExtra("folderName"));
        home.get().findViewById(R.id.mainviewmustwatch).performClick();
        assertEquals(MustWatchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noVideosShowsEmptyStateRefreshAndDownloadReadVideosAgain() throws Exception {
        Host.setUp();
        Constant.anydownload = false;
        Activity home = Host.open(new Intent(app, MainActivity.class));
        RecyclerView list = home.findViewById(R.id.recyclerview_localvideo);
        View empty = home.findViewById(R.id.novideo_layout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        addVideo("Party", "Camera");
        // Refresh reads the provider again, so the row added after launch replaces the empty
        // state; the wait allows the reload to finish later.
        home.findViewById(R.id.action_refresh).performClick();
        assertTrue(Host.waitFor(() -> list.getVisibility() == View.VISIBLE, 3000));
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals("[*, Camera]", HomeTest.shown(list));

        addVideo("Song", "Download");
        ViewPager pager = home.findViewById(R.id.viewpager);
        // Moving to page 1 and back to page 0 while the flag is true reloads the folder list,
        // picking up the Download video without a refresh click; the flag reads false afterwards,
        // so the reload clears it.
        pager.setCurrentItem(1);
        Constant.anydownload = true;
        pager.setCurrentItem(0);
        assertEquals("[*, Camera, Download]", HomeTest.shown(list));
        assertEquals(false, Constant.anydownload);

        // Deleting with a null selection empties the table, and a MainActivity opened after that
        // shows the empty layout even with the flag set.
        app.getContentResolver().delete(Media.EXTERNAL_CONTENT_URI, null, null);
        Constant.anydownload = true;
        Activity again = Host.open(new Intent(app, MainActivity.class));
        assertEquals(View.VISIBLE, again.findViewById(R.id.novideo_layout).getVisibility());
    }

    @Test
    public void menuOpensAdsRatesInStoreOrOnWebAndSharesAppLink() throws Exception {
        Host.setUp();
        Activity home = Host.open(new Intent(app, MainActivity.class));
        shadowOf(app).clearNextStartedActivities();
        // The link without a scheme, so the share text can be checked for its https form and the
        // rate fallback for its http form.
        String link = "play.google.com/store/apps/details?id=" + app.getPackageName();

        shadowOf(home).clickMenuItem(R.id.ads);
        assertEquals(AdsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        shadowOf(home).clickMenuItem(R.id.share);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Share starts a chooser; the real share intent is its EXTRA_INTENT, whose text must
        // contain the https link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://" + link));

        shadowOf(home).clickMenuItem(R.id.rate);
        // Without activity checking Robolectric accepts the market intent though nothing handles
        // it, so the first rate records that intent.
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + link));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for the http link only; with checkActivities(true) the unresolved
        // market intent now fails to start, and rate is expected to start the web link instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        shadowOf(home).clickMenuItem(R.id.rate);
        assertEquals(web.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
