/*
 * When the screen opens, fetches a JSON list of apps with Volley and shows it in a three-column
 * grid through InsideAdsAdapter. The back image simply finishes the activity. The response must be
 * an object with "status", "status_message" and a "data" array whose items carry "appName",
 * "appIcon" and "appLink". Each item becomes an AdsModel in arrayList. The adapter is attached
 * only after a full successful parse, so the grid stays empty on a network error or malformed
 * JSON.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsActivity extends AppCompatActivity {
    ImageView back;
    RecyclerView recyclerview;
    private String url = "https://ads-config.example/app.json";
    private StringRequest mStringRequest;
    private RequestQueue mRequestQueue;
    private static final String TAG = AdsActivity.class.getSimpleName();
    /**
     * Filled by the response handler. Each activity instance sends one request, so the list holds
     * that single response's items.
     */
    ArrayList<AdsModel> arrayList = new ArrayList<AdsModel>();

    InsideAdsAdapter insideAdsAdapter;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        recyclerview=findViewById(R.id.recyclerview);

        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The layout manager is set before any adapter exists. The grid fills only when the
        // response handler attaches one.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));

        mContext=this;

        sendAndRequestResponse();

    }

    private void sendAndRequestResponse() {
        // Each call builds its own request queue. The queue is stopped after the first response or
        // error, so it serves only this request.
        mRequestQueue = Volley.newRequestQueue(this);
        mStringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Volley delivers this listener on the main thread, which lets the code
                        // below touch the RecyclerView directly.
                        mRequestQueue.stop();
                        System.out.println("response.toString()===>>>>>>>" + response.toString());
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException if either key is missing, which
                            // aborts the parse before any item is read.
                            String status = jsonObject.getString("status");
                            String status_message = jsonObject.getString("status_message");

                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            System.out.println("jsonArray=====>>>>>" + jsonArray);

                            // An item missing any of the three keys throws and ends the loop.
                            // Items already added stay in arrayList, but no adapter is set, so
                            // nothing shows.
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                String appName = jsonObject1.getString("appName");

                                String appIcon = jsonObject1.getString("appIcon");

                                String  appLink = jsonObject1.getString("appLink");

                                AdsModel adsModel = new AdsModel();
                                adsModel.setAppIcon(appIcon);
                                adsModel.setAppName(appName);
                                adsModel.setAppLink(appLink);
                                arrayList.add(adsModel);

                                System.out.println("size=========>>>" +arrayList.size());
                            }

                            // The adapter is built once after all items are parsed. An empty
                            // "data" array gives an empty grid.
                            insideAdsAdapter = new InsideAdsAdapter(AdsActivity.this, arrayList);
                            recyclerview.setAdapter(insideAdsAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On failure only a log line is written. There is no retry and the grid stays
                // empty.
                mRequestQueue.stop();
                Log.i(TAG, "Error :" + volleyError.toString());
            }
        });
        mRequestQueue.add(mStringRequest);
    }
}
