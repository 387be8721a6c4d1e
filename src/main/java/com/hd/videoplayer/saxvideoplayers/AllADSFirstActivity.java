/*
 * First screen: downloads a list of promoted apps, shows them in a three-column grid through
 * ADSAdapter, and offers a button that moves on to MainActivity. getADIDS sends one GET, and the
 * response handler stores "status_code" into Constant.status_code. It then turns each "data" item
 * into an ADsData and calls setRecyclerView, which builds the adapter from the finished list. The
 * static string fields are visible to the rest of the process and end up holding the last parsed
 * item's values.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.hd.videoplayer.saxvideoplayers.ui.MainActivity;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllADSFirstActivity extends AppCompatActivity {
    ADsData aDsData;
    /**
     * These are overwritten for each item in the loop. After a full parse they hold the last
     * item's values, and they stay empty strings until a response is parsed.
     */
    public static String app_name = "", app_icon = "", app_link = "", app_star = "", flag = "";
    /**
     * Null until the first response arrives. Each response gets a fresh list, so the adapter holds
     * only that response's items.
     */
    private ArrayList<ADsData> adsdatas;
    ADSAdapter adsAdapter;
    Context context;
    RecyclerView recyclerview;
    TextView getstarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_a_d_s_first);

        recyclerview = findViewById(R.id.recyclerview);
        getstarted = findViewById(R.id.getstarted);

        getstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity is started on top of this screen, which is not finished, so going
                // back returns here.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });


        context = this;
        getADIDS();

    }

    /**
     * Must run after adsdatas is filled, because ADSAdapter counts rows from the list it receives.
     */
    public void setRecyclerView() {
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        adsAdapter = new ADSAdapter(context, adsdatas);
        recyclerview.setAdapter(adsAdapter);
        recyclerview.invalidate();
    }

    public void getADIDS() {
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest request = new StringRequest(Request.Method.GET, "https://apps-list.example/all_apps.json", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("response===>>>>" + response.toString());
                adsdatas = new ArrayList<>();

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Stored globally before the items are read, so the status is set even if a
                    // later item fails to parse.
                    Constant.status_code = jsonObject.getString("status_code");
                    JSONArray array = jsonObject.getJSONArray("data");

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        app_name = object.getString("app_name");
                        app_icon = object.getString("app_icon");
                        app_star = object.getString("app_star");
                        app_link = object.getString("app_link");
                        // Every item needs all five keys. A missing key throws JSONException,
                        // which skips setRecyclerView so no grid appears.
                        flag = object.getString("flag");
                        aDsData = new ADsData();
                        aDsData.setApp_icon(app_icon);
                        aDsData.setApp_name(app_name);
                        aDsData.setApp_star(app_star);
                        aDsData.setApp_link(app_link);
                        aDsData.setFlag(flag);
                        adsdatas.add(aDsData);

                    }
                    setRecyclerView();

                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the queue is stopped and the grid stays empty.
                queue.stop();
            }
        });
        // Allows one retry with backoff multiplier 1. Volley grows the timeout by itself times the
        // multiplier, so the retry waits twice as long as the first attempt.
        request.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                1,
                1));
        queue.add(request);
    }

}
