/*
 * Fetches the category list with one POST when the view is created and shows it in a two-column
 * grid. The response's "data" array is kept as JSON and read per row by the inner adapter; no
 * model objects are built. The progress bar is shown during the request and hidden on both success
 * and failure. A failure or an unparsable body leaves the grid empty. activity comes from the
 * constructor or, failing that, from onAttach, and it drives the layout manager, inflation, image
 * loading and the start of the category screen.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.ui.CategoryDataActivity;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The categories of the video API in a grid; a tap lists that category in CategoryDataActivity.
 */
public class CategoryFragment extends Fragment {

    /**
     * Context for all UI work here; onAttach fills it in when the no-argument constructor was
     * used.
     */
    private Activity activity;
    private RecyclerView recyclerView;
    private ProgressBar progressbar;

    /**
     * No-argument constructor, which the framework uses when it recreates the fragment; activity
     * then comes from onAttach.
     */
    public CategoryFragment() {
    }

    public CategoryFragment(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_online_category, container, false);
        progressbar = view.findViewById(R.id.category_progress);
        recyclerView = view.findViewById(R.id.category_recyclerview);
        // onAttach runs before onCreateView, so activity is already set when the grid is built.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        getCategories();
        return view;
    }

    private void getCategories() {
        progressbar.setVisibility(View.VISIBLE);
        AsyncHttpClient client = new AsyncHttpClient();
        // Both timeouts are in milliseconds, 60 seconds each.
        client.setConnectTimeout(60000);
        client.setResponseTimeout(60000);
        // POST with no body; the response must be a JSON object with a "data" array of category
        // objects.
        client.post(Constant.main_url + "api/getCategory", new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Hidden before parsing, so the spinner is gone even if parsing then fails.
                progressbar.setVisibility(View.GONE);
                try {
                    // Any exception from parsing, such as bad JSON or no "data" key, is printed
                    // and leaves the grid without an adapter, so it shows nothing.
                    recyclerView.setAdapter(new CategoryAdapter(new JSONObject(new String(responseBody)).getJSONArray("data")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                progressbar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps an activity given to the constructor and uses the host only as a fallback.
        if (activity == null) {
            activity = (Activity) context;
        }
    }

    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.Holder> {
        /**
         * Categories as raw JSON objects; each row reads name, image, id and issubcat by key.
         */
        private JSONArray categories;

        CategoryAdapter(JSONArray categories) {
            this.categories = categories;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // optString does not throw on a missing key, so an entry without some fields still
            // binds.
            final JSONObject category = categories.optJSONObject(position);
            holder.name.setText(category.optString("name"));
            // Glide loads the image URL asynchronously into the row's ImageView and ties the load
            // to activity's lifecycle.
            Glide.with(activity).load(category.optString("image")).into(holder.image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The three extras are strings under these exact keys, and the receiving
                    // screen must read them with the same names.
                    Intent intent = new Intent(activity, CategoryDataActivity.class);
                    intent.putExtra("catname", category.optString("name"));
                    intent.putExtra("catid", category.optString("id"));
                    intent.putExtra("issubcat", category.optString("issubcat"));
                    activity.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return categories.length();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView name;

            Holder(View view) {
                super(view);
                image = view.findViewById(R.id.category_image);
                name = view.findViewById(R.id.category_name);
            }
        }
    }
}
