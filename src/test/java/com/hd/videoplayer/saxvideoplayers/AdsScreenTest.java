/*
 * Opens the ads screen from the home menu and waits for three tiles, each with its name and a
 * loaded icon, in a three-column grid. It then checks that tapping a tile starts a view intent for
 * that tile's link, and that the back button finishes the screen.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.ui.MainActivity;

import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsScreenTest {

    @Test
    public void homeMenuOpensAdsGridWhoseTilesOpenTheirLinksAndBackCloses() throws Exception {
        Host.setUp();
        Application app = RuntimeEnvironment.getApplication();
        Activity home = Host.open(new Intent(app, MainActivity.class));
        shadowOf(home).clickMenuItem(R.id.ads);
        // Under Robolectric the menu click only records the started intent, so openNext builds the
        // ads activity from it; null here means nothing was started within five seconds.
        Activity ads = Host.openNext(5000);
        assertTrue(ads instanceof AdsActivity);

        RecyclerView grid = ads.findViewById(R.id.recyclerview);
        String[] names = {"Status Saver", "Ringtone Maker", "Wallpapers 4K"};
        // Icons arrive asynchronously, so the wait covers both the tile count and every icon
        // having a drawable, for up to ten seconds.
        assertTrue(Host.waitFor(() -> grid.getChildCount() == names.length && IntStream.range(0, names.length)
                .allMatch(i -> ((ImageView) grid.getChildAt(i).findViewById(R.id.app_icon)).getDrawable() != null), 10000));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }

        // Tile 1 is "Ringtone Maker", so the link asserted below is that tile's own.
        grid.getChildAt(1).performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.ringtones", link.getDataString());

        ads.findViewById(R.id.back).performClick();
        assertTrue(ads.isFinishing());
    }
}
