/*
 * Loads videos page by page from the API and appends them to a PopularAdapter. onCreateView
 * requests page 1. A scroll listener requests the next page when the last row comes into view and
 * no request is in flight. getVideos shows the footer spinner and posts the request with the
 * fragment's type. On success it removes the footer and appends the parsed videos. On failure it
 * turns the footer into a retry button, whose tap comes back through retryPageLoad with the same
 * page. page and isLoading are the state shared by the scroll listener, the requests and retry.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.adapter.PopularAdapter;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.model.VideoData;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Videos of every category, newest first, a page at a time while scrolling down. Popular and
 * Trending are this list with another type.
 */
public class HomeFragment extends Fragment implements PaginationAdapterCallback {

    Activity activity;
    /**
     * Sent as the type query parameter; subclasses set their own value in their constructors,
     * before onCreateView uses it.
     */
    String type = "latest";
    private PopularAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The page last requested; it is advanced before the request starts, so after a failure it
     * still names the page that failed.
     */
    private int page;
    /**
     * True from the start of a request until its response arrives; it stops the scroll listener
     * from asking for more pages in the meantime.
     */
    private boolean isLoading;

    public HomeFragment() {
    }

    public HomeFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_list, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.online_recyclerview);
        linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new PopularAdapter(activity, this, type);
        recyclerView.setAdapter(adapter);
        // A new adapter and page 1 each time the view is made, so a rebuilt view starts the list
        // over.
        page = 1;
        getVideos(page);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A scroll-down event with the last item on screen asks for the next page unless one
                // is loading; the footer is added after the scroll callback, as RecyclerView wants.
                if (!isLoading && dy > 0 && linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition()
                        >= linearLayoutManager.getItemCount()) {
                    // Set at once, so scroll events that arrive before the post runs do not ask
                    // for the same page again. Example: with 20 rows, 5 on screen and the first
                    // visible at 15, 5 + 15 >= 20 asks for the next page.
                    isLoading = true;
                    page = page + 1;
                    // Copied into a final local so the posted Runnable can use it.
                    final int pageNumber = page;
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            getVideos(pageNumber);
                        }
                    });
                }
            }
        });
        return view;
    }

    private void getVideos(int pageNumber) {
        // Also set here, because retryPageLoad reaches this method without going through the
        // scroll listener.
        isLoading = true;
        // The footer row is added before the request is sent; with false it shows the spinner.
        adapter.addLoadingFooter(false);
        AsyncHttpClient client = new AsyncHttpClient();
        client.setConnectTimeout(60000);
        client.setResponseTimeout(60000);
        // Page and type are the only values that vary between requests; the category parameter is
        // always sent empty.
        client.post(Constant.main_url + "api/getVideos?category=&page=" + pageNumber + "&type=" + type, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String resStr = new String(responseBody);
                // Cleared and the footer removed before parsing, so a parse error still lets the
                // next scroll request a page.
                isLoading = false;
                adapter.removeLoadingFooter();
                try {
                    // A body of just "Error" (past the last page) adds no items.
                    if (!resStr.equalsIgnoreCase("Error")) {
                        // Each entry needs id, name, video, thumb and view_counter; getString
                        // throws on a missing key, and the catch then drops the whole page because
                        // addAll is never reached.
                        JSONArray array = new JSONObject(resStr).getJSONArray("data");
                        ArrayList<VideoData> videoDatas = new ArrayList<>();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject itemdata = array.getJSONObject(i);
                            VideoData videoData = new VideoData();
                            videoData.setId(itemdata.getString("id"));
                            videoData.setName(itemdata.getString("name"));
                            videoData.setVideo_url(itemdata.getString("video"));
                            videoData.setImage_url(itemdata.getString("thumb"));
                            videoData.setView_counter(itemdata.getString("view_counter"));
                            videoDatas.add(videoData);
                        }
                        // Called once, after every entry has parsed, so a page is added whole or
                        // not at all.
                        adapter.addAll(videoDatas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Cleared so that a retry or a later scroll can start a new request.
                isLoading = false;
                // The footer stays in the list and switches to the retry button instead of being
                // removed.
                adapter.addLoadingFooter(true);
            }
        });
    }

    @Override
    public void retryPageLoad() {
        // page still holds the page of the failed request, because it is advanced only when a new
        // page is asked for.
        getVideos(page);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps an activity given to the constructor and uses the host only as a fallback.
        if (activity == null) {
            activity = (Activity) context;
        }
    }
}
