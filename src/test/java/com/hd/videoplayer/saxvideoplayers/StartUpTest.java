/*
 * Checks the splash flow against StandInData.AD_CONFIG. Every key is copied into the Constant
 * field of the same name, interstitials are preloaded, and the promoted-apps screen opens about
 * two seconds in. It also covers a missing key, a stopped server, and the ad screens for each
 * Constant.flag value. launch starts each run from Host.newProcess with both static interstitial
 * holders cleared.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.InterstitialAd;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.ui.CategoryDataActivity;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.ui.VideoPlayActivity;
import com.hd.videoplayer.saxvideoplayers.ui.MustWatchActivity;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInData;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void launch() throws Exception {
        Host.newProcess();
        // Cleared so an ad left by an earlier launch cannot satisfy the waits at once.
        InterstitialAdclass.interstitialAd = null;
        AdManager1.getInstance().interstitialAd = null;
        Host.open(Host.launcher("Video Player"));
    }

    /**
     * owner is null for static fields. setAccessible allows reading private fields.
     */
    private static Object field(Class<?> type, Object owner, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void splashCopiesEveryAdKeyPreloadsAdsAndOpensPromotedAppsAfterTwoSeconds() throws Exception {
        Host.setUp();
        launch();
        assertTrue(Host.waitFor(() -> InterstitialAdclass.interstitialAd != null, 10000));
        for (String key : StandInData.AD_CONFIG.keySet()) {
            // The key doubles as the failure message, so a mismatch names the field.
            assertEquals(key, StandInData.AD_CONFIG.get(key), Constant.class.getField(key).get(null));
        }
        assertNotNull(AdManager1.getInstance().getAd());
        // Moves the main-looper clock 1.9 s. Nothing may start yet, and openNext must then see the
        // promoted-apps screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).getNextStartedActivity());
        Activity ads = Host.openNext(5000);
        assertTrue(ads instanceof AllADSFirstActivity);
        assertTrue(Host.waitFor(() -> ((RecyclerView) ads.findViewById(R.id.recyclerview)).getChildCount() > 0, 5000));
    }

    @Test
    public void startUpGoesOnWithAMissingKeyAndAtOnceWithoutServer() throws Exception {
        Host.setUp();
        // AD_CONFIG is shared, so the key is removed for this launch only and put back in finally.
        Object link = StandInData.AD_CONFIG.remove("qureka_link");
        try {
            launch();
            assertTrue(Host.waitFor(() -> InterstitialAdclass.interstitialAd != null, 10000));
        } finally {
            StandInData.AD_CONFIG.put("qureka_link", link);
        }
        // The remaining keys are still copied despite the missing qureka_link.
        assertEquals("1", Constant.flag);
        assertEquals(StandInData.AD_CONFIG.get("ADMob_Int"), Constant.ADMob_Int);
        assertEquals("", Constant.qureka_Visible);
        assertEquals("", Constant.Open_Ad);
        assertTrue(Host.openNext(5000) instanceof AllADSFirstActivity);

        StandInServer.stop();
        try {
            launch();
            // Idles every 10 ms until a start is queued or 5 s pass. It peeks, so the start stays
            // queued for openNext(0).
            for (long end = System.currentTimeMillis() + 5000; shadowOf(app).peekNextStartedActivity() == null
                    && System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(Host.openNext(0) instanceof AllADSFirstActivity);
            // With no server, the launch goes on with no interstitial loaded.
            assertNull(InterstitialAdclass.interstitialAd);
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void adStandInsLetEveryScreenOpenForEachFlagWithBannersHidden() throws Exception {
        Host.setUp();
        // Creates the lifecycle provider as the manifest would, so opening MustWatchActivity loads
        // an app-open ad into AppApplication's AppOpenManager.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, app.getPackageName() + ".lifecycle-process");
        Object appOpen = field(AppApplication.class, null, "appOpenManager");
        assertNull(field(AppOpenManager.class, appOpen, "appOpenAd"));
        Host.open(new Intent(app, MustWatchActivity.class));
        assertNotNull(field(AppOpenManager.class, appOpen, "appOpenAd"));

        for (String flag : new String[]{"1", "2", "0"}) {
            Constant.flag = flag;
            InterstitialAd before = AdManager1.getInstance().getAd();
            Host.open(new Intent(app, CategoryDataActivity.class).putExtra("catname", "Funny").putExtra("catid", "51").putExtra("issubcat", "0"));
            // For flags 1 and 2 the held interstitial must be replaced; for 0 it must stay the
            // same object. The flag is the failure message.
            assertEquals(flag, flag.equals("0"), before == AdManager1.getInstance().getAd());
            before = AdManager1.getInstance().getAd();
            Activity play = Host.open(new Intent(app, VideoPlayActivity.class).putExtra("videoid", "1").putExtra("catid", "51")
                    .putExtra("name", "Video 1").putExtra("viewcounter", "3100").putExtra("position", 0));
            assertEquals(flag, flag.equals("0"), before == AdManager1.getInstance().getAd());
            Host.waitFor(() -> false, 300);
            // After a 300 ms pause, the banner stays GONE and its container has zero height.
            assertEquals(View.GONE, play.findViewById(R.id.adView).getVisibility());
            assertEquals(0, play.findViewById(R.id.banner_container).getHeight());
        }

        // PutCheck and GetCheck round-trip the "check" boolean in the myGamePreferences file.
        AppApplication.PutCheck(true);
        assertTrue(app.getSharedPreferences("myGamePreferences", 0).getBoolean("check", false));
        assertTrue(AppApplication.GetCheck());
        AppApplication.PutCheck(false);
        assertFalse(AppApplication.GetCheck());
    }
}
