/*
 * Fragment that lists the device's video folders with a video count each. populateFolders fills
 * AllVideosData through GetVideos, collects the distinct bucket names, counts each bucket's videos
 * with a MediaStore query, and hands the list to a MultiViewTypeAdapter held in a static field; an
 * empty result shows the no-video layout instead. A refresh ImageView, set as the refresh menu
 * item's action view, reruns the load after a spin, and setUserVisibleHint reruns it when
 * Constant.anydownload is set. It also loads Google and Facebook banner ads and handles rate,
 * share and ads menu entries. Everything uses `activity`, taken from the constructor or from
 * onAttach.
 */
package com.hd.videoplayer.saxvideoplayers.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.hd.videoplayer.saxvideoplayers.AdsActivity;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.model.VideoViewInfo;
import com.hd.videoplayer.saxvideoplayers.recycleradapter.MultiViewTypeAdapter;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.hd.videoplayer.saxvideoplayers.utilities.GetVideos;

import java.util.ArrayList;

public class LocalVideoFragment extends Fragment {

    /**
     * Filled by GetVideos; populateFolders does not reset it, and only the refresh click replaces
     * it before a reload.
     */
    private ArrayList<VideoViewInfo> AllVideosData = new ArrayList<>();
    private RecyclerView recyclerview_localvideo;
    /**
     * Static, so code outside this fragment can reach the current adapter; replaced on each
     * successful load and set to null in onDestroy.
     */
    public static MultiViewTypeAdapter folderAdapter;
    private LinearLayout novideo_layout;
    /**
     * One entry per distinct bucket name, carrying the folder name, video count and view type 0.
     */
    private ArrayList<VideoViewInfo> videosFolderName = new ArrayList<>();
    ImageView iv;

    private View view;
    LinearLayout linearLayout;

    /**
     * With this constructor `activity` stays null until onAttach fills it.
     */
    public LocalVideoFragment() {
    }

    Activity activity;

    public LocalVideoFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both ad helpers and init read this view, so it is inflated first.
        view = inflater.inflate(R.layout.fragment_localvideo, container, false);

        showfacebookBannerAd(view);
        showBannerAd();

        init();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu would not run.
        setHasOptionsMenu(true);
    }

    private void init() {

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; onCreateOptionsMenu installs it as the refresh action view and
        // dereferences it, so init must have run first.
        iv = (ImageView) inflater.inflate(R.layout.iv_refresh,null);

        recyclerview_localvideo = view.findViewById(R.id.recyclerview_localvideo);
        novideo_layout = view.findViewById(R.id.novideo_layout);

        recyclerview_localvideo.setLayoutManager(new LinearLayoutManager(activity));
        populateFolders();

    }

    /**
     * Buckets are deduplicated by name, e.g. videos in Camera, Camera and Download give two
     * folders. Each folder's count comes from a separate MediaStore query on BUCKET_DISPLAY_NAME,
     * so buckets sharing a display name in different paths are counted together.
     */
    private void populateFolders() {
        videosFolderName = new ArrayList<>();
        new GetVideos().getAllVideosData(activity, AllVideosData);
        System.out.println("AllVideosData.size()===>>>>>>" + AllVideosData.size());

        if (AllVideosData.size() > 0) {
            for (int i = 0; i < AllVideosData.size(); i++) {
                int j;
                for (j = 0; j < videosFolderName.size(); j++) {
                    System.out.println("videosFolderName.get(j).getFoldername()===>>>>>>" + videosFolderName.get(j).getFoldername());
                    if (videosFolderName.get(j).getFoldername().equals(AllVideosData.get(i).getBucketName())) {
                        break;
                    }
                }
                // j reaching the list size means no earlier folder matched this bucket name.
                if (j == videosFolderName.size()) {
                    VideoViewInfo folderItem = new VideoViewInfo();
                    folderItem.setfoldername(AllVideosData.get(i).getBucketName());
                    videosFolderName.add(folderItem);
                }
            }
            for (int i = 0; i < videosFolderName.size(); i++) {
                // Only the cursor's row count is read, so neither the columns nor the DATE_TAKEN
                // order change the result.
                String[] projection = {MediaStore.Video.Media._ID,
                        MediaStore.Video.Media.TITLE,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_TAKEN,
                        MediaStore.Video.Media.DURATION,
                        MediaStore.Video.Media.RESOLUTION,
                        MediaStore.Video.Media.SIZE};

                final String bucketdisplayName = MediaStore.Video.Media.BUCKET_DISPLAY_NAME;
                final String orderBy = MediaStore.Video.Media.DATE_TAKEN;
                Uri allVideosuri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                String[] myselectionArgs;
                myselectionArgs = new String[]{videosFolderName.get(i).getFoldername()};

                Cursor cursor = activity.getContentResolver().query(allVideosuri, projection, bucketdisplayName + " =?", myselectionArgs, orderBy + " DESC");
                // A null cursor leaves that folder's count unset but keeps it in the list.
                if (cursor != null) {
                    VideoViewInfo folder = videosFolderName.get(i);
                    folder.setfoldersize(cursor.getCount());
                    folder.setViewtype(0);
                    videosFolderName.set(i, folder);
                    cursor.close();
                }
            }
            try {
                novideo_layout.setVisibility(View.GONE);
                recyclerview_localvideo.setVisibility(View.VISIBLE);
                folderAdapter = new MultiViewTypeAdapter(activity, videosFolderName);
                recyclerview_localvideo.setAdapter(folderAdapter);
                // Stops the refresh spin. Clearing the flag keeps setUserVisibleHint from
                // reloading again until the flag is set anew.
                iv.clearAnimation();
                Constant.anydownload=false;
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // Empty result: the no-video layout replaces the list.
            novideo_layout.setVisibility(View.VISIBLE);
            recyclerview_localvideo.setVisibility(View.GONE);
            iv.clearAnimation();
            Constant.anydownload=false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main, menu);
        // A tap plays the rotation once; when it ends, the same animation restarts endlessly, both
        // lists are replaced and populateFolders reloads, clearing the spin when it finishes.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation rotation = AnimationUtils.loadAnimation(activity,
                        R.anim.rotate_refresh);
                rotation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rotation.setRepeatCount(Animation.INFINITE);
                        iv.startAnimation(rotation);
                        AllVideosData = new ArrayList<>();
                        videosFolderName = new ArrayList<>();
                        populateFolders();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                iv.startAnimation(rotation);
                Toast.makeText(activity, "Refrshing", Toast.LENGTH_SHORT).show();
            }
        });
        // Taps on this icon go to its own listener, so the action_refresh case below only starts a
        // spin and reloads nothing.
        menu.findItem(R.id.action_refresh).setActionView(iv);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        String shareBody;
        switch (item.getItemId()) {
            case R.id.action_refresh:
                Animation rotation = AnimationUtils.loadAnimation(activity,
                        R.anim.rotate_refresh);
                // Spins without end here, since nothing in this branch clears the animation.
                rotation.setRepeatCount(Animation.INFINITE);
                iv.startAnimation(rotation);
                break;
            case R.id.ads:
                startActivity(new Intent(getContext(), AdsActivity.class));
                break;

            case R.id.rate:

                // Tries the store app's market scheme first and falls back to the web page when no
                // app handles it.
                Uri uri = Uri.parse("market://details?id=" + "com.hd.videoplayer.saxvideoplayers");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK allows
                // it a task of its own.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + "com.hd.videoplayer.saxvideoplayers")));
                }
                break;

            case R.id.share:
                // Any failure building or launching the share chooser is swallowed silently.
                try {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareSub = getResources().getString(R.string.app_name);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                    String app = "https://play.google.com/store/apps/details?id=";
                    app = app + "com.hd.videoplayer.saxvideoplayers";
                    shareBody = "\nLet me recommend you this application for play local video\n\n";
                    shareBody = shareBody + app + "\n\n";
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(sharingIntent, "choose one"));
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
        // Every case still returns the superclass result, which is false by default for a
        // Fragment.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A constructor-supplied activity wins; otherwise the context is cast to Activity.
        if (activity == null) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the static adapter so it does not outlive the fragment.
        folderAdapter = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            // populateFolders clears this flag after a completed load, so repeated visits do not
            // reload unless something sets it again.
            if(Constant.anydownload){
                // The pager calls this before onCreateView, whose first load comes later, so the
                // view is what tells.
                if(view!=null){
                    populateFolders();
                }
            }
        }
    }

    private com.facebook.ads.AdView facebookadView;

    private void showBannerAd() {
        // The banner stays hidden until onAdLoaded shows it, so a failed load leaves no empty
        // space.
        final com.google.android.gms.ads.AdView mAdView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setVisibility(View.GONE);
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }


    private void showfacebookBannerAd(View view) {
        // Placement id comes from Constant; the banner is added to banner_container and loaded
        // with no listener, so it sits in the container whether or not an ad arrives.
        facebookadView = new com.facebook.ads.AdView(getContext(), Constant.Facebook_Banner, AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = view.findViewById(R.id.banner_container);

        // Add the ad view to the container
        adContainer.addView(facebookadView);

        // Request an ad
        facebookadView.loadAd();
    }
}
