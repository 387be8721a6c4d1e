/*
 * Checks that start-up still reaches the promoted-apps screen when the config server cannot be
 * used: either StandInServer is stopped, or loopback port 443 is held by a socket that never
 * answers. The first test also checks that get-started opens the home screen with Local and Online
 * tabs. Both tests restart StandInServer in finally, so later tests find it running.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hd.videoplayer.saxvideoplayers.fragments.LocalVideoFragment;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.OnlineVideoFragment;
import com.hd.videoplayer.saxvideoplayers.pageradapter.ViewpagerAdapter;
import com.hd.videoplayer.saxvideoplayers.ui.MainActivity;

import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherGoesOnWithoutServerAndGetStartedOpensHomeWithLocalAndOnlineTabs() throws Exception {
        Host.setUp();
        StandInServer.stop();
        try {
            Host.open(Host.launcher("Video Player"));
            // The five-second wait leaves room for the splash to move on without server data.
            Activity ads = Host.openNext(5000);
            assertTrue(ads instanceof AllADSFirstActivity);

            ads.findViewById(R.id.getstarted).performClick();
            Activity home = Host.openNext(5000);
            assertTrue(home instanceof MainActivity);
            ViewPager pager = home.findViewById(R.id.viewpager);
            ViewpagerAdapter adapter = (ViewpagerAdapter) pager.getAdapter();
            // The pager holds exactly the local and online video fragments, in that order.
            assertEquals(2, adapter.getCount());
            assertTrue(adapter.getItem(0) instanceof LocalVideoFragment);
            assertTrue(adapter.getItem(1) instanceof OnlineVideoFragment);
            TabLayout tabs = home.findViewById(R.id.tabs);
            assertEquals("Local", tabs.getTabAt(0).getText().toString());
            assertEquals("Online", tabs.getTabAt(1).getText().toString());
        } finally {
            StandInServer.start();
        }
    }

    @Test
    public void splashGoesOnWhenTheConfigServerAcceptsButNeverAnswers() throws Exception {
        Host.setUp();
        StandInServer.stop();
        // The socket is bound with a backlog of 50 and never accepts. Connections queue, but no
        // reply ever comes, so the 20-second wait gives the app time to give up.
        try (ServerSocket silent = new ServerSocket(443, 50, InetAddress.getLoopbackAddress())) {
            Host.open(Host.launcher("Video Player"));
            assertTrue(Host.openNext(20000) instanceof AllADSFirstActivity);
        } finally {
            StandInServer.start();
        }
    }
}
