/*
 * Robolectric tests that walk the photo side of the Status launcher. The path runs from the
 * language list into categories, then into a category's photo posts, then to a single photo
 * screen. A further test covers the screen that is opened for uploading a video. The list, text
 * and tap helpers come from StatusVideosTest, so each step finds a RecyclerView, reads a row's
 * text or clicks a row's image, and gets back whichever activity Host.openNext reports next. Each
 * test calls Host.setUp before opening anything.
 */
package com.hd.videoplayer.saxvideoplayers;

import static com.hd.videoplayer.saxvideoplayers.StatusVideosTest.list;
import static com.hd.videoplayer.saxvideoplayers.StatusVideosTest.tap;
import static com.hd.videoplayer.saxvideoplayers.StatusVideosTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.EmptyActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.PhotoActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.PhotoActivity_full;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.PhotoCategoryActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.PhotoCategoryActivity1;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.PhotoMainActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.UploadVideoActivity;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.Photo_cat_Adapter1;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StatusPhotosTest {

    /**
     * The title must match exactly. The test then polls for up to 5000 ms until the photo
     * ImageView holds a drawable, because the image may arrive after the screen opens; a drawable
     * that never appears fails the assertion.
     */
    private static void showsPhoto(Activity a, String title) {
        assertEquals(title, ((TextView) a.findViewById(R.id.title)).getText().toString());
        ImageView photo = a.findViewById(R.id.photo);
        assertTrue(Host.waitFor(() -> photo.getDrawable() != null, 5000));
    }

    @Test
    public void languageOpensCategoriesWhosePhotoShowsAndEmptyLanguageSaysSo() throws Exception {
        Host.setUp();
        Activity d = Host.open(Host.launcher("Status"));
        RecyclerView langs = list(d, R.id.photo_language, 3);
        Activity cats = tap(langs, 0);
        assertTrue(cats instanceof PhotoMainActivity);
        RecyclerView c = list(cats, R.id.recyclerview, 2);
        assertEquals("Love", text(c, 1, R.id.text));
        Activity photos = tap(c, 1);
        assertTrue(photos instanceof PhotoCategoryActivity);
        RecyclerView p = list(photos, R.id.recyclerview, 1);
        assertEquals("Dil Se", text(p, 0, R.id.title));
        Activity photo = tap(p, 0);
        assertTrue(photo instanceof PhotoActivity);
        showsPhoto(photo, "Love");
        // Language row 2 leads to EmptyActivity rather than to a category list. langs still
        // belongs to the first dashboard, so the tap is made from that list.
        assertTrue(tap(langs, 2) instanceof EmptyActivity);

        // Swapping in Photo_cat_Adapter1 over the same categoryData makes row 0 open
        // PhotoCategoryActivity1 instead of PhotoCategoryActivity. The wait lets the new rows bind
        // before the tap.
        c.setAdapter(new Photo_cat_Adapter1(cats, PhotoMainActivity.categoryData, Data.CommnUrl));
        Host.waitFor(() -> c.findViewHolderForAdapterPosition(0) != null, 5000);
        Activity morning = tap(c, 0);
        assertTrue(morning instanceof PhotoCategoryActivity1);
        RecyclerView all = list(morning, R.id.recyclerview, 4);
        assertEquals("Chai Morning", text(all, 1, R.id.title));
        Activity full = tap(all, 1);
        assertTrue(full instanceof PhotoActivity_full);
        showsPhoto(full, "Good Morning");
    }

    @Test
    public void uploadVideoShowsItsScreen() throws Exception {
        Host.setUp();
        Activity a = Host.open(new Intent(RuntimeEnvironment.getApplication(), UploadVideoActivity.class));
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects every view in the window whose text contains the phrase,
        // ignoring case. The first match must be shown; an empty result throws
        // IndexOutOfBoundsException instead of failing an assertion.
        a.getWindow().getDecorView().findViewsWithText(found, "Upload Video", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(found.get(0).isShown());
    }
}
