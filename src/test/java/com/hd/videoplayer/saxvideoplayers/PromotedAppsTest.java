/*
 * Checks the promoted-apps screen, AllADSFirstActivity, under Robolectric. open waits for its grid
 * to show five tiles with icons. tap reads the VIEW intent that a tile click records on the
 * application shadow. browser registers https-handling activities with the shadow package manager,
 * so the test can see whether an intent gets pinned to a browser package.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PromotedAppsTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits up to 10 s. The loop fails fast on any tile whose i_1 image has no drawable yet, so
     * the wait only ends with exactly five tiles that are all drawn.
     */
    private RecyclerView open() throws Exception {
        RecyclerView grid = Host.open(new Intent(app, AllADSFirstActivity.class)).findViewById(R.id.recyclerview);
        assertTrue(Host.waitFor(() -> {
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.i_1)).getDrawable() == null) {
                    return false;
                }
            }
            return grid.getChildCount() == 5;
        }, 10000));
        return grid;
    }

    /**
     * Takes the next recorded start, so each click must start one activity. A click that starts
     * nothing leaves started null, and getAction then throws.
     */
    private Intent tap(RecyclerView grid, int tile) {
        grid.getChildAt(tile).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started;
    }

    private void browser(String pkg) {
        // Adds an activity named pkg + ".Browser" that answers default-category https VIEW
        // intents, which lets the tile intents resolve.
        ComponentName browser = new ComponentName(pkg, pkg + ".Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    @Test
    public void promotedAppsShowAsNamedTilesWithIconsInThreeColumns() throws Exception {
        Host.setUp();
        // Cleared first, so a "200" left by an earlier test cannot pass the final check.
        Constant.status_code = "";
        RecyclerView grid = open();
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String[] names = {"Music Box", "Photo Frames", "Video Player HD", "Daily Quotes", "Quiz Time"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.app_name_1)).getText().toString());
        }
        assertEquals("200", Constant.status_code);
    }

    @Test
    public void tapOpensChromeOrAnyBrowserByFlagAndOwnStorePageOpensQurekaLink() throws Exception {
        Host.setUp();
        Constant.qureka_link = "https://quiz.example/today";
        // With checking on, starting an intent that no registered activity resolves fails, hence
        // the browser registered next.
        shadowOf(app).checkActivities(true);
        browser("org.example.browser");
        RecyclerView grid = open();

        // Only a generic browser exists, so the store link carries no package and any browser may
        // open it.
        Intent intent = tap(grid, 1);
        assertEquals(STORE + "com.example.photoframes", intent.getDataString());
        assertNull(intent.getPackage());

        // Once com.android.chrome has an activity, the same tile's link is pinned to that package.
        browser("com.android.chrome");
        intent = tap(grid, 1);
        assertEquals(STORE + "com.example.photoframes", intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());

        // Tile 2 yields the qureka_link value instead of a store page.
        assertEquals(Constant.qureka_link, tap(grid, 2).getDataString());

        // Tile 0 stays unpinned with com.android.chrome present, so pinning depends on the tile
        // and not only on installed browsers.
        intent = tap(grid, 0);
        assertEquals(STORE + "com.example.musicbox", intent.getDataString());
        assertNull(intent.getPackage());
    }
}
