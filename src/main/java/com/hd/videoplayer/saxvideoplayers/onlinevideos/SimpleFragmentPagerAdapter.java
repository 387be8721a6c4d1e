/*
 * Provides the four pages of the online pager, each page being a new fragment built with the
 * activity. It also provides page titles taken from string resources. getCount fixes the page
 * count at 4, and the host fragment's tab label and icon arrays rely on that count.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment.CategoryFragment;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment.HomeFragment;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment.PopularFragment;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment.TrendingFragment;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

    private Activity activity;
    SimpleFragmentPagerAdapter(Activity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, 1 or 2 falls through to the trending page.
        if (position == 0){
            return new CategoryFragment(activity);
        }
        else if (position == 1){
            return new HomeFragment(activity);
        }
        else if(position == 2){
            return new PopularFragment(activity);
        }
        else {
            return new TrendingFragment(activity);
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // These titles are the ones setupWithViewPager gives the tabs. The host then sets custom
        // tab views that carry their own labels, and position 3 uses the library string here.
        switch (position) {
            case 0:
                return activity.getString(R.string.category);
            case 1:
                return activity.getString(R.string.home);
            case 2:
                return activity.getString(R.string.popular);
            case 3:
                return activity.getString(R.string.library);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // This must agree with the branches in getItem and with the host's navLabels and navIcons
        // arrays.
        return 4;
    }
}
