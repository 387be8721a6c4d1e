/*
 * Hosts the online-video section as a tab strip over a four-page ViewPager, but only when a
 * network is available; otherwise it shows a no-internet panel with a retry button. init finds the
 * views and checks connectivity. When online, it writes the shared base URLs into Constant and
 * builds the pager with custom icon-and-label tabs. click then attaches a tab listener that
 * recolours tabs and selects the second page. Retry, and a granted storage permission, both run
 * init again. The activity comes from the constructor or, failing that, from onAttach.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class OnlineVideoFragment extends Fragment implements View.OnClickListener {

    static {
        // The native library is loaded once, when this class is first initialised. If it cannot be
        // found, loading the class fails.
        System.loadLibrary("native-lib");
    }

    private View view;
    private Activity activity;
    private ViewPager viewpager;
    private TabLayout sliding_tabs;

    private LinearLayout layout_nointernet;
    private TextView button_retry;

    private Toolbar toolbar;
    private AdView facebookadView;
    private ProgressBar progressbar;

    private int[] navIcons = {
            R.drawable.ic_category,
            R.drawable.ic_home_new,
            R.drawable.ic_popular_new,
            R.drawable.ic_trend_new
    };

    private int[] navLabels = {
            R.string.category,
            R.string.home,
            R.string.popular,
            R.string.ternding
    };

    /**
     * With this constructor the activity field stays null until onAttach fills it in.
     */
    public OnlineVideoFragment() {
    }

    public OnlineVideoFragment(Activity activity) {
        this.activity = activity;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        view = inflater.inflate(R.layout.fragment_onlinevideo, container, false);

        // init must run before click, because click uses the tabs and pager that init looks up.
        init();
        click();
        viewpager.setCurrentItem(1);
        return view;
    }

    private void init() {
        sliding_tabs = view.findViewById(R.id.tabview_online);
        viewpager = view.findViewById(R.id.online_viewpager);
        progressbar = view.findViewById(R.id.progressbar);
        layout_nointernet = view.findViewById(R.id.layout_nointernet);
        button_retry = view.findViewById(R.id.button_retry);
        button_retry.setOnClickListener(this);
        // When offline, no adapter is set up and the progress bar is left as it is. Only the
        // no-internet panel is shown.
        if (isNetworkAvailable()) {
            // These static values are shared through Constant and are written before
            // setUpViewpager creates the pager adapter.
            Constant.main_url = "http://api.media-service.example:8080/EB5MUGTNyvPQ/";
            Constant.main_image_url = "http://images.cdn-host.example/aJPXvp6SyhGB/";
            Constant.main_video_url = "http://api.media-service.example:8080/EB5MUGTNyvPQ/";
            setUpViewpager();
            progressbar.setVisibility(View.GONE);
            layout_nointernet.setVisibility(View.GONE);
        } else {
            layout_nointernet.setVisibility(View.VISIBLE);
        }
    }

    private void setUpViewpager() {
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        SimpleFragmentPagerAdapter simpleFragmentPagerAdapter = new SimpleFragmentPagerAdapter(activity, getChildFragmentManager());
        viewpager.setAdapter(simpleFragmentPagerAdapter);
        sliding_tabs.setupWithViewPager(viewpager);
        // The tab count comes from the adapter, 4, so navLabels and navIcons need at least that
        // many entries.
        for (int i = 0; i < sliding_tabs.getTabCount(); i++) {
            View customView = LayoutInflater.from(activity).inflate(R.layout.nav_tab, null);
            TextView mTextView = customView.findViewById(R.id.nav_label);
            ImageView mImageView = customView.findViewById(R.id.nav_icon);

            mTextView.setText(getResources().getString(navLabels[i]));
            mImageView.setImageResource(navIcons[i]);

            // Every tab starts in the unselected colours. The selected colours are applied only by
            // the listener set in click.
            mTextView.setTextColor(getResources().getColor(R.color.tab_color_selected));
            mImageView.setColorFilter(ContextCompat.getColor(activity, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);

            sliding_tabs.getTabAt(i).setCustomView(customView);
        }

        sliding_tabs.setTabMode(TabLayout.MODE_FIXED);
        sliding_tabs.setTabGravity(TabLayout.GRAVITY_FILL);
        // A limit of 4 with only 4 pages keeps every page alive once it has been created.
        viewpager.setOffscreenPageLimit(4);
    }

    private void click() {
        // Extending ViewPagerOnTabSelectedListener and calling super keeps the pager moving when a
        // tab is tapped. The overrides only restyle the tab views.
        sliding_tabs.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewpager) {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                // A tab without a custom view makes this block throw. The exception is swallowed
                // and the tab colours stay unchanged.
                try {
                    View customView = tab.getCustomView();
                    TextView mTextView = customView.findViewById(R.id.nav_label);
                    ImageView mImageView = customView.findViewById(R.id.nav_icon);

                    mTextView.setTextColor(getResources().getColor(R.color.messenger));
                    mImageView.setColorFilter(ContextCompat.getColor(activity, R.color.messenger), android.graphics.PorterDuff.Mode.SRC_IN);

                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                try {
                    View customView = tab.getCustomView();
                    TextView mTextView = customView.findViewById(R.id.nav_label);
                    ImageView mImageView = customView.findViewById(R.id.nav_icon);

                    mTextView.setTextColor(getResources().getColor(R.color.tab_color_selected));
                    mImageView.setColorFilter(ContextCompat.getColor(activity, R.color.black), android.graphics.PorterDuff.Mode.SRC_IN);

                } catch (Exception e) {
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                super.onTabReselected(tab);
            }
        });

        viewpager.setCurrentItem(1);
    }

    public boolean isStoragePermissionGranted() {
        // Below Android M this always returns true. Otherwise a missing permission starts a
        // request and returns false, and the answer arrives later in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                Get_CameraAndStorage_Permission();
                return false;
            }
        } else {
            return true;
        }
    }

    private void Get_CameraAndStorage_Permission() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        List<String> neededPermissions = new ArrayList<>();

        // addPermission adds the permission to neededPermissions whenever it is missing. It
        // returns false only when it is missing and no rationale should be shown.
        if (!addPermission(neededPermissions, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            listPermissionsNeeded.add("Write Storage");
        }
        // Both branches send the same request with request code 1 for every missing permission.
        // Nothing is requested when the permission is already granted.
        if (neededPermissions.size() > 0) {
            if (listPermissionsNeeded.size() > 0) {
                for (int j = 0; j < 1; j++) {
                    requestPermissions(neededPermissions.toArray(new String[neededPermissions.size()]), 1);
                }
            } else {
                requestPermissions(neededPermissions.toArray(new String[neededPermissions.size()]), 1);
            }
            return;
        }
    }

    private boolean addPermission(List<String> permissionsList, String permission) {
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first result is checked. On a grant the views are looked up again, the pager is
        // rebuilt and the tab listener is attached again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            init();
            click();
            viewpager.setCurrentItem(1);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_retry) {
            // Retry runs only init. The tab listener set earlier stays on the same TabLayout view.
            init();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        // This returns false both when there is no connectivity service and when there is no
        // active network.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // An activity passed to the constructor is kept. Otherwise the context is cast, which
        // throws if the host is not an Activity.
        if (activity == null) {
            activity = (Activity) context;
        }
    }
}
