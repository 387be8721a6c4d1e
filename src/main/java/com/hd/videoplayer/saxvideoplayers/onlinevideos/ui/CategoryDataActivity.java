/*
 * Shows a paged, vertical list of videos for one category passed in by intent extras, and may show
 * an interstitial ad on opening. onCreate sets up the toolbar and RecyclerView, then calls putData
 * for page 1. A scroll listener calls putData again with the next page number once the last row
 * comes into view. putData posts to the video endpoint, and the inner dataResponseHandler parses
 * the JSON reply into VideoData items, shuffles them and appends them to the PaginationAdapter.
 * The progress bar's visibility is the state that request and scroll listener share: putData shows
 * it and both response callbacks hide it.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.videoplayer.saxvideoplayers.AdManager1;
import com.hd.videoplayer.saxvideoplayers.InterstitialAdclass;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.adapter.PaginationAdapter;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.model.VideoData;
import com.hd.videoplayer.saxvideoplayers.utilities.AdManager;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryDataActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TextView main_toolbarTitle;
    private String catname, catid, issubcat;
    private RecyclerView recycler_catgory;
    private PaginationAdapter homeRecyclerAdapter;
    private ProgressBar progress_catgory;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Written by the scroll listener on each downward scroll and compared there to decide whether
     * the next page is due.
     */
    private int totalItemCount;
    private int lastVisibleItem;
    /**
     * Holds only the most recently parsed page; each successful response replaces it before its
     * items are handed to the adapter.
     */
    private ArrayList<VideoData> arrayList = new ArrayList<>();
    /**
     * Scratch values for one JSON item while a response is parsed; they are reset before every
     * item, so no value carries from one item to the next.
     */
    private String id = "";
    private String title = "";
    private String url = "";
    private String category = "";
    private String subcategory = "";
    private String likes = "";
    private String views = "";
    private String video_url = "";
    private String image_url = "";
    private String view_counter = "";
    private String imageURL;
    private String updated_date = "";
    private String last = "";
    int pagenumber = 0;
    /**
     * Page sent with the next request; it starts at 1 and is raised by one before each
     * scroll-triggered load.
     */
    int page = 1;
    AdManager adManager;
    NativeAdsManager nativeAdsManager;

    static {
        // Runs once when the class is initialised, before any instance exists; if the library
        // cannot be found, the class fails to load with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_data);
        adManager = AdManager.getInstance(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        main_toolbarTitle = toolbar.findViewById(R.id.main_toolbarTitle);
        catname = getIntent().getStringExtra("catname");
        catid = getIntent().getStringExtra("catid");
        issubcat = getIntent().getStringExtra("issubcat");

        // Non-null here because setSupportActionBar has just installed the toolbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        main_toolbarTitle.setText(catname);

        progress_catgory = findViewById(R.id.progress_catgory);
        recycler_catgory = findViewById(R.id.recycler_catgory);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_catgory.setLayoutManager(linearLayoutManager);
        // The adapter gets the sub-category flag and category id as read from the intent;
        // getStringExtra gives null for either extra if it is absent.
        homeRecyclerAdapter = new PaginationAdapter(CategoryDataActivity.this, issubcat, catid);
        recycler_catgory.setAdapter(homeRecyclerAdapter);

        // Placed after setAdapter so the first page's items have an adapter to be appended to;
        // page is 1 here.
        putData(page);

        /* Pagination */
        recycler_catgory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls and layout passes with dy of 0 never trigger loading.
                if (dy > 0) { //check for scroll down
                    totalItemCount = homeRecyclerAdapter.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    System.out.println("totalItemCount====>>>>==>>>" + totalItemCount);
                    System.out.println("lastVisibleItem====>>>>==>>>" + lastVisibleItem);
                    // A new page is requested only while scrolling down and only once the last
                    // adapter position is visible. For example, with 20 items loaded and position
                    // 19 visible, page 2 is requested. None is while a page loads (spinner shown).
                    if ((totalItemCount - 1) == lastVisibleItem && progress_catgory.getVisibility() != View.VISIBLE) {
                        pagenumber += 20;
                        System.out.println("page====>>>>>>>==>>>.b4" + page);
                        page++;
                        System.out.println("page====>>>>>>>==>>>.after" + page);
                        putData(page);
                    }
                }
            }
        });

        // Flag 2 goes straight to ShowAds. Flag 1 prefers the InterstitialAdclass ad if it is
        // loaded. Any other value shows no ad.
        if (Integer.parseInt(Constant.flag) == 2) {
            System.out.println("IN==>>==>>>Flag===1");
            ShowAds();
        } else if (Integer.parseInt(Constant.flag) == 1) {
            // The null check runs first, so isAdLoaded is only called on an existing ad.
            if (InterstitialAdclass.interstitialAd != null && InterstitialAdclass.interstitialAd.isAdLoaded()) {
                System.out.println("IN==>>==>>>Flag===9");
                InterstitialAdclass.interstitialAd.show();
            } else {
                ShowAds();
                System.out.println("IN==>>==>>>Flag===10");
            }
        }
    }

    /**
     * Asks the shared AdManager1 instance to build the next ad, passing the application context
     * rather than this activity.
     */
    public void Preload() {
        AdManager1.getInstance().createAd(getApplicationContext());
    }

    /**
     * Shows the AdManager1 ad if it has finished loading. If that ad exists but is not loaded,
     * flag 1 shows nothing and any other flag falls back to the InterstitialAdclass ad when that
     * one is loaded. A null ad shows nothing. Every path ends in Preload, so a fresh ad is
     * requested after each call.
     */
    public void ShowAds() {
        InterstitialAd adView = AdManager1.getInstance().getAd();
        System.out.println("In=========>>===1");
        if (adView != null) {
            System.out.println("In=========>>===2");
            if (adView.isLoaded()) {
                adView.show();
                System.out.println("In=========>>===3");
            } else {
                if (Integer.parseInt(Constant.flag) == 1) {

                } else {
                    if (InterstitialAdclass.interstitialAd != null && InterstitialAdclass.interstitialAd.isAdLoaded()) {
                        System.out.println("In==>>>>>>>>>==>>>>>");
                        InterstitialAdclass.interstitialAd.show();
                    }
                    System.out.println("In=========>>===4");
                }
            }
        }
        Preload();
    }

    /**
     * Requests one page for the current category. With no connection it returns without showing
     * the spinner or sending anything. Otherwise the spinner goes visible, which blocks further
     * scroll-triggered loads until a response callback hides it.
     */
    public void putData(int page) {
        if (isNetworkAvailable()) {
            System.out.println("page===>>>>>>>" + page);
            progress_catgory.setVisibility(View.VISIBLE);
            AsyncHttpClient client = new AsyncHttpClient();
            // Both timeouts are in milliseconds: 60000 allows one minute to connect and another
            // minute for the response.
            client.setConnectTimeout(60000);
            client.setResponseTimeout(60000);
            // A POST with every parameter in the query string; category and page come from catid
            // and the argument, while search and language_id are sent empty.
            client.post("http://api.example/api/getVideos?token=YOUR_API_TOKEN&package=YOUR_APP_ID&category="
                    + catid + "&page=" + page + "&search=&type=latest&language_id=", new dataResponseHandler());
        }
    }

    /**
     * True only when a ConnectivityManager exists, it reports an active network, and that network
     * is connected. The assignment inside the conditional keeps the network info so that
     * isConnected is reached only when it is non-null.
     */
    private boolean isNetworkAvailable() {
        @SuppressLint("WrongConstant")
        ConnectivityManager connectivityManager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetworkInfo = null;
        return ((connectivityManager != null ? (activeNetworkInfo = connectivityManager.getActiveNetworkInfo())
                : null) != null) && activeNetworkInfo.isConnected();
    }

    /**
     * Callbacks for one page request; they change the activity's views and fields directly.
     */
    class dataResponseHandler extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            progress_catgory.setVisibility(View.GONE);
            // Decodes the bytes with the platform default charset.
            String result = new String(responseBody);
            System.out.println("response==>>==>>==>>" + result);
            try {
                // Only this page's items are gathered here. The parsed fields are activity fields,
                // emptied for each item, so a key missing from an item leaves its value empty.
                arrayList = new ArrayList<>();
                // A reply of the plain text Error, in any letter case, skips parsing and leaves
                // the adapter unchanged.
                if (!result.equalsIgnoreCase("Error")) {
                    JSONObject rootObj = new JSONObject(result);
                    // A reply without a data array throws here; the catch below logs it and the
                    // adapter keeps its rows.
                    JSONArray dataObj = rootObj.getJSONArray("data");
                    Log.e("ContentValues", "onSuccess: " + dataObj);
                    for (int i = 0; i < dataObj.length(); i++) {
                        JSONObject objectFromList = dataObj.getJSONObject(i);
                        id = title = url = category = subcategory = views = video_url = image_url = view_counter = likes = "";

                        if (objectFromList.has("id")) {
                            id = objectFromList.getString("id");
                        }
                        if (objectFromList.has("name")) {
                            title = objectFromList.getString("name");
                        }
                        if (objectFromList.has("url")) {
                            url = objectFromList.getString("url");
                        }
                        if (objectFromList.has("category")) {
                            category = objectFromList.getString("category");
                        }
                        if (objectFromList.has("subcategory")) {
                            subcategory = objectFromList.getString("subcategory");
                        }
                        if (objectFromList.has("view")) {
                            views = objectFromList.getString("view");
                        }
                        if (objectFromList.has("video")) {
                            video_url = objectFromList.getString("video");
                        }
                        if (objectFromList.has("thumb")) {
                            image_url = objectFromList.getString("thumb");
                        }
                        if (objectFromList.has("view_counter")) {
                            view_counter = objectFromList.getString("view_counter");
                        }
                        if (objectFromList.has("likes")) {
                            likes = objectFromList.getString("likes");
                        }

                        // For example, an item with only id and name yields a VideoData whose
                        // video, image and counter values are empty strings.
                        VideoData data = new VideoData();
                        data.setId(id);
                        data.setName(title);
                        data.setVideo_url(video_url);
                        data.setImage_url(image_url);
                        data.setView_counter(view_counter);
                        arrayList.add(data);
                    }
                    // Shuffles within this page only; rows already in the adapter keep their
                    // order, so a 20-item page lands after them as a random block of 20.
                    Collections.shuffle(arrayList);
                    System.out.println("arrayList.size()===>>>>>>" + arrayList.size());
                    homeRecyclerAdapter.addAll(arrayList);
                }
            } catch (Exception ex) {
                Log.e("TAG", "Exception : " + ex.getMessage());
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // Hiding the spinner lets the next scroll to the end request another page.
            progress_catgory.setVisibility(View.GONE);
            System.out.println("response==>>==>>==>>" + getRequestURI());
        }
    }

}
