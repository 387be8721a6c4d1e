/*
 * Robolectric tests of the online section of the app's MainActivity. They cover the tab strip with
 * its labels and icons, and the Home tab's category grid leading to a paged category list. They
 * also cover the Home, Popular and Trending lists, which show a retry row after a failed load and
 * then page by scrolling, and the no-internet screen. home opens MainActivity in a fresh process
 * and moves its outer ViewPager to page 1 before the views are searched. Paging is driven by
 * scrolling to the bottom and then nudging by -1 and +1, and the private page field is read with
 * ReflectionHelpers to count the requests made.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos;

import static com.hd.videoplayer.saxvideoplayers.ui.MustWatchTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hd.videoplayer.saxvideoplayers.Host;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment.HomeFragment;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment.PopularFragment;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment.TrendingFragment;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.ui.VideoPlayActivity;
import com.hd.videoplayer.saxvideoplayers.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OnlineTabsTest {

    /**
     * Host.newProcess comes before open so each call starts from a fresh process state.
     * setCurrentItem(1) shows page 1 of R.id.viewpager before the online views are looked up.
     */
    private static Activity home() throws Exception {
        Host.newProcess();
        Activity a = Host.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        return a;
    }

    @Test
    public void fourTabsHomeFirstCategoryOpensItsPagedList() throws Exception {
        Host.setUp();
        Activity a = home();
        TabLayout tabs = a.findViewById(R.id.tabview_online);
        // labels and icons line up by index: tab i must carry labels[i], and its icon drawable
        // must have been created from icons[i].
        String[] labels = {"Category", "Home", "Popular", "Trending"};
        int[] icons = {R.drawable.ic_category, R.drawable.ic_home_new, R.drawable.ic_popular_new, R.drawable.ic_trend_new};
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            View tab = tabs.getTabAt(i).getCustomView();
            assertEquals(labels[i], ((TextView) tab.findViewById(R.id.nav_label)).getText().toString());
            assertEquals(icons[i], shadowOf(((ImageView) tab.findViewById(R.id.nav_icon)).getDrawable()).getCreatedFromResId());
        }
        // Home, at index 1, starts selected, and its label takes the R.color.messenger text color.
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals(a.getColor(R.color.messenger), ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.nav_label)).getCurrentTextColor());
        RecyclerView cats = a.findViewById(R.id.category_recyclerview);
        assertTrue(Host.waitFor(() -> cats.getAdapter() != null && cats.getAdapter().getItemCount() == 4, 5000));
        assertEquals("Must Watch", ((TextView) cats.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.category_name)).getText().toString());
        // Tapping row 2, "Must Watch", must start the category screen with catid "53" and issubcat
        // "0". The intent is taken from the shadow and opened by hand.
        cats.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("53", open.getStringExtra("catid"));
        assertEquals("0", open.getStringExtra("issubcat"));
        Activity c = Host.open(open);
        assertEquals("Must Watch", ((TextView) c.findViewById(R.id.main_toolbarTitle)).getText().toString());
        RecyclerView list = c.findViewById(R.id.recycler_catgory);
        View spinner = c.findViewById(R.id.progress_catgory);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 10, 5000));
        // Scrolling far past the end reaches the bottom, and the -1/+1 nudge fires one more scroll
        // event there. Exactly one new page must be requested, so page reads 2.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
        assertEquals(2, (int) ReflectionHelpers.getField(c, "page"));
        // Page 2 adds one item, 10 + 1 = 11. Item 10 is the row that is clicked later.
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 11, 5000));
        assertEquals("Robot Dance Battle", title(list, 10));
        // A further scroll at the end must finish with the spinner hidden and still 11 items, so a
        // page that brings nothing leaves the list unchanged.
        list.scrollBy(0, 100000);
        assertTrue(Host.waitFor(() -> spinner.getVisibility() == View.GONE, 5000));
        assertEquals(11, list.getAdapter().getItemCount());
        // The play intent carries the list's catid "53" and the item's videoid "21".
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent play = shadowOf(c).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("53", play.getStringExtra("catid"));
        assertEquals("21", play.getStringExtra("videoid"));
    }

    @Test
    public void homePopularTrendingPageByTypeRetryAfterFailureTapPlays() throws Exception {
        Host.setUp();
        // The server is down while home opens, so all three tab lists fail their first load.
        // finally restarts the server whether or not the retry rows appeared.
        StandInServer.stop();
        Activity a;
        RecyclerView latest = null, popular = null, trending = null;
        Fragment homeTab = null;
        try {
            a = home();
            // Walks the activity's fragments to OnlineVideoFragment and then through its child
            // fragments, taking each tab's R.id.online_recyclerview by fragment type. A child
            // without a view yields null.
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof OnlineVideoFragment) {
                    for (Fragment g : f.getChildFragmentManager().getFragments()) {
                        RecyclerView r = g.getView() == null ? null : g.getView().findViewById(R.id.online_recyclerview);
                        if (g instanceof TrendingFragment) trending = r;
                        else if (g instanceof PopularFragment) popular = r;
                        else if (g instanceof HomeFragment) {
                            latest = r;
                            homeTab = g;
                        }
                    }
                }
            }
            for (RecyclerView r : new RecyclerView[]{latest, popular, trending}) {
                // After the failed load, row 0 of each list must show a visible loadmore_retry
                // view.
                assertTrue(Host.waitFor(() -> r.findViewHolderForAdapterPosition(0) != null
                        && r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.loadmore_retry).getVisibility() == View.VISIBLE, 5000));
            }
        } finally {
            StandInServer.start();
        }
        // Runs once the server is back: clicking retry must reload each list to a first page of
        // 10.
        for (RecyclerView r : new RecyclerView[]{latest, popular, trending}) {
            r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.loadmore_retry).performClick();
            assertTrue(Host.waitFor(() -> r.getAdapter().getItemCount() == 10, 5000));
        }
        assertEquals("Lo-fi Night Mix", title(latest, 0));
        assertEquals("Top 10 Magic Tricks", title(popular, 0));
        assertEquals("Baby Laughs at Paper", title(trending, 0));
        RecyclerView list = latest;
        // Each bottom-and-nudge asks Home for one more page: 10 grows to 20, then to 25, then
        // stays at 25 when the next page adds nothing. idle() drains the main looper so posted
        // work runs before the wait.
        for (int n : new int[]{20, 25, 25}) {
            list.scrollBy(0, 100000);
            list.scrollBy(0, -1);
            list.scrollBy(0, 1);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == n, 5000));
        }
        // Three requests after page 1 leave page at 4, even though the last request brought no
        // items.
        assertEquals(4, (int) ReflectionHelpers.getField(homeTab, "page"));
        assertEquals("Violin Cover Medley", title(list, 24));
        // Tapping Popular row 0 must start VideoPlayActivity with that row's id, name and view
        // count, and position 0.
        popular.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("11", play.getStringExtra("videoid"));
        assertEquals("Top 10 Magic Tricks", play.getStringExtra("name"));
        assertEquals("41200", play.getStringExtra("viewcounter"));
        assertEquals(0, play.getIntExtra("position", -1));
    }

    @Test
    public void noNetworkShowsNoInternetAndRetryLoadsTabs() throws Exception {
        Host.setUp();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active NetworkInfo is saved before being cleared so the test can restore it later.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        Activity a = home();
        View none = a.findViewById(R.id.layout_nointernet);
        ViewPager pager = a.findViewById(R.id.online_viewpager);
        assertEquals(View.VISIBLE, none.getVisibility());
        // Retry while still offline must leave the online ViewPager without an adapter and keep
        // the no-internet layout visible.
        a.findViewById(R.id.button_retry).performClick();
        assertNull(pager.getAdapter());
        assertEquals(View.VISIBLE, none.getVisibility());
        // With the network restored, retry must set the four-page adapter and hide the no-internet
        // layout.
        shadowOf(cm).setActiveNetworkInfo(network);
        a.findViewById(R.id.button_retry).performClick();
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, none.getVisibility());
    }
}
