/*
 * Shows a vertical, endlessly scrolling list of videos fetched page by page from a remote API, and
 * tries to show an interstitial ad when the screen opens. onCreate calls initialization, which
 * creates the adapter, requests page 1 and attaches a scroll listener that requests the next page
 * when the end of the list is reached. getCategoryItem sets isLoading and shows the progress bar.
 * The AsynchronouseData handler clears both on success or failure, parses the JSON "data" array
 * into VideoData items and appends them to the adapter. isLoading is the shared guard that keeps
 * the scroll listener from sending overlapping requests.
 */
package com.hd.videoplayer.saxvideoplayers.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.InterstitialAdclass;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.adapter.PopularAdapter;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment.PaginationAdapterCallback;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.model.VideoData;
import com.ironsource.mediationsdk.IronSource;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class MustWatchActivity extends AppCompatActivity implements PaginationAdapterCallback {

    Toolbar toolbar;
    int pagenumber = 0;
    /**
     * Holds only the items of the latest response; a new list replaces it on each success before
     * being appended to the adapter.
     */
    private ArrayList<VideoData> videoDatas = new ArrayList<>();
    private ProgressBar progressbar;
    PopularAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set true when a request is sent and false when it succeeds or fails; the scroll listener
     * only requests a page while it is false.
     */
    private boolean isLoading = false;
    private int TOTAL_PAGES = 5;
    RecyclerView mustwatch_recyclerview;
    private String id = "", title = "", url = "", category = "", subcategory = "",
            likes = "", views = "", video_url = "", image_url = "", updated_date = "", view_counter;
    /**
     * Page number sent in the request, starting at 1; the scroll listener increments it before
     * asking for the next page.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_must_watch);
        initialization();

        // The app's own interstitial is preferred; IronSource is tried only when that ad is
        // missing or not loaded, and only if IronSource reports one ready, so it is possible that
        // no ad is shown.
        if (InterstitialAdclass.interstitialAd != null && InterstitialAdclass.interstitialAd.isAdLoaded()) {
            InterstitialAdclass.interstitialAd.show();
        } else {
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial("DefaultInterstitial");
            }
            System.out.println("==>>>>>>==>==>+++else");
        }
    }

    private void initialization() {
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setTitle("Must Watch Shows");

        try{
            // The support action bar now wraps the toolbar, so this title replaces the one set
            // above; any exception is logged and screen setup continues.
            getSupportActionBar().setTitle("Must Watch Videos");
        } catch (Exception e) {
            Log.e("", "initialization: "+e.getMessage() );
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressbar = findViewById(R.id.progressbar);
        mustwatch_recyclerview = findViewById(R.id.mustwatch_recyclerview);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mustwatch_recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new PopularAdapter(MustWatchActivity.this, this, "Popular");
        // The request is asynchronous, so its response arrives after the adapter is attached on
        // the next line.
        getCategoryItem(page);
        mustwatch_recyclerview.setAdapter(adapter);

        mustwatch_recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load the next page once the last item becomes visible while scrolling down
                if (dy > 0) {
                    // visibleItemCount is the number of child views currently laid out;
                    // totalItemCount is the adapter's full item count.
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();

                    // This is true once the last item is on screen. Example: first visible 15, 5
                    // visible, 20 total gives 20 >= 20. Every scroll-down event that meets it while
                    // no page is loading advances page by one and sends another request.
                    if (!isLoading && visibleItemCount + linearLayoutManager.findFirstVisibleItemPosition() >= totalItemCount) {
                        pagenumber = pagenumber + 20;
                        // Advancing before the call makes the request ask for the following page,
                        // e.g. page 1 becomes 2.
                        page = page + 1;
                        getCategoryItem(page);
                    }
                }
            }
        });


    }

    public void getCategoryItem(int pageNumber) {
        // Set before sending so scroll events that arrive while waiting do not start a second
        // request.
        isLoading = true;
        progressbar.setVisibility(View.VISIBLE);
        AsyncHttpClient client = new AsyncHttpClient();
        // Both timeouts are 60000 ms (60 seconds); a timeout ends in onFailure, which clears the
        // loading state.
        client.setConnectTimeout(60000);
        client.setResponseTimeout(60000);
        // Only the page number varies between calls; the category and the other parameters are
        // fixed in the query string.
        client.post("http://www.videos.example/api/getVideos?token=YOUR_API_TOKEN&package=YOUR_PACKAGE_NAME&category=53&page="+pageNumber+"&search=&type=latest&language_id=", new AsynchronouseData());
    }

    @Override
    public void retryPageLoad() {
    }

    /**
     * Inner class so the callbacks can reach the adapter, progress bar and isLoading of the
     * enclosing activity.
     */
    class AsynchronouseData extends AsyncHttpResponseHandler {

        @Override
        public void onStart() {

            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            String resStr = new String(responseBody);
            try {
                // A fresh list ensures the adapter receives only this page's items and not earlier
                // ones again.
                videoDatas = new ArrayList<>();
                adapter.removeLoadingFooter();
                // Clearing the guard and spinner before parsing means a parse exception caught
                // below still leaves the list able to request again.
                isLoading = false;
                progressbar.setVisibility(View.GONE);
                // A body equal to "Error" in any letter case adds nothing to the list.
                if (!resStr.equalsIgnoreCase("Error")) {
                    JSONObject jsonObject = new JSONObject(resStr);
                    // getJSONArray throws if "data" is missing or is not an array; the catch below
                    // swallows it and nothing is added.
                    JSONArray array = jsonObject.getJSONArray("data");

                    Log.e("ContentValues", "onSuccess: "+array );

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject itemdata = array.getJSONObject(i);

                        // These are activity fields, reset for each item, so when an item lacks a
                        // key its value is empty (view_counter null).
                        id = title = url = category = subcategory = views = video_url = image_url = likes = "";
                        view_counter = null;
                        if (itemdata.has("id")) {
                            id = itemdata.getString("id");
                        }
                        if (itemdata.has("name")) {
                            title = itemdata.getString("name");
                        }
                        if (itemdata.has("url")) {
                            url = itemdata.getString("url");
                        }
                        if (itemdata.has("category")) {
                            category = itemdata.getString("category");
                        }
                        if (itemdata.has("subcategory")) {
                            subcategory = itemdata.getString("subcategory");
                        }
                        if (itemdata.has("view")) {
                            views = itemdata.getString("view");
                        }
                        if (itemdata.has("video")) {
                            video_url = itemdata.getString("video");
                        }
                        if (itemdata.has("thumb")) {
                            image_url = itemdata.getString("thumb");
                        }
                        if (itemdata.has("view_counter")) {
                            view_counter = itemdata.getString("view_counter");
                        }
                        if (itemdata.has("likes")) {
                            likes = itemdata.getString("likes");
                        }
                        // The item carries the id, name, video URL, thumbnail URL and view
                        // counter.
                        VideoData videoData = new VideoData();
                        videoData.setId(id);
                        videoData.setName(title);
                        videoData.setVideo_url(video_url);
                        videoData.setImage_url(image_url);
                        videoData.setView_counter(view_counter);
                        videoDatas.add(videoData);
                    }

                    // Shuffling orders only this page's items; items already in the adapter keep
                    // their places, so new items are always appended after them.
                    Collections.shuffle(videoDatas);
                    adapter.addAll(videoDatas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            // No items are added; clearing isLoading lets the next scroll to the end send a new
            // request.
            isLoading = false;
            progressbar.setVisibility(View.GONE);
        }
    }



}
