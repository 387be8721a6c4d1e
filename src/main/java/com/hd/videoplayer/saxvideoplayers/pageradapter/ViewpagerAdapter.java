/*
 * Supplies the two pages of a ViewPager: page 0 is the local video list and page 1 the online one,
 * and each fragment is built with the stored Activity. The count is fixed at 2, so getItem and
 * getPageTitle only ever receive positions 0 and 1.
 */
package com.hd.videoplayer.saxvideoplayers.pageradapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hd.videoplayer.saxvideoplayers.fragments.LocalVideoFragment;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.OnlineVideoFragment;

public class ViewpagerAdapter extends FragmentPagerAdapter {
    private Activity activity;

    public ViewpagerAdapter(Activity activity, FragmentManager fm) {
        super(fm);
        this.activity=activity;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new LocalVideoFragment(activity);
        } else if (position == 1) {
            return new OnlineVideoFragment(activity);
        } else {
            return new LocalVideoFragment(activity);
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 1 ? "Online" : "Local";

    }

}
