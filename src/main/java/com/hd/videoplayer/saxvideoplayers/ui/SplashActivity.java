/*
 * Full-screen launch screen that downloads a JSON ad configuration, stores its values in static
 * Constant fields, sets up ads and then opens AllADSFirstActivity. getADIDS queues one Volley GET.
 * On success it fills Constant, calls InterstitialAdclass.adclass and Preload, and navigates after
 * two seconds. On error it navigates at once without setting up ads. Both paths stop the queue and
 * finish the splash so Back does not return to it.
 */
package com.hd.videoplayer.saxvideoplayers.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.hd.videoplayer.saxvideoplayers.AdManager1;
import com.hd.videoplayer.saxvideoplayers.AllADSFirstActivity;
import com.hd.videoplayer.saxvideoplayers.InterstitialAdclass;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        getADIDS();
    }

    public void getADIDS() {

        // A new queue serves this single request and is stopped in both callbacks once it
        // completes.
        final RequestQueue queue = Volley.newRequestQueue(this);
        String url = "https://adconfig.example/QQ_Video_player_Json_6_May_2021.txt";


        // Volley delivers this callback on the main thread, so starting an activity from it is
        // allowed.
        final StringRequest VersionStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                System.out.println("response===>>>>" + response.toString());
                try {
                    // getString throws JSONException at the first missing key, leaving that field
                    // and all later ones unchanged while earlier ones keep their new values;
                    // execution then continues after the catch.
                    JSONObject jsonObject = new JSONObject(response);

                    Constant.Facebook_Banner = jsonObject.getString("Facebook_Banner");
                    Constant.Facebook_Int = jsonObject.getString("Facebook_Int");
                    Constant.Facebook_Native_Banner = jsonObject.getString("Facebook_Native_Banner");
                    Constant.Facebook_Native_Ad = jsonObject.getString("Facebook_Native_Ad");
                    Constant.Facebook_Reward_Ad = jsonObject.getString("Facebook_Reward_Ad");
                    Constant.IronSource_ID = jsonObject.getString("IronSource_ID");
                    Constant.flag = jsonObject.getString("flag");
                    Constant.Reward_Ad_Flag = jsonObject.getString("Reward_Ad_Flag");
                    Constant.Native_Ad_Flag = jsonObject.getString("Native_Ad_Flag");
                    Constant.ADMob_Int = jsonObject.getString("ADMob_Int");
                    Constant.qureka_link = jsonObject.getString("qureka_link");
                    Constant.qureka_Visible = jsonObject.getString("qureka_Visible");

                    Constant.Open_Ad = jsonObject.getString("Open_Ad");

                    Constant.Admob_Reward_Ad = jsonObject.getString("Admob_Reward_Ad");
                    Constant.App_Remove_flag = jsonObject.getString("App_Remove_flag");
                    Constant.Play_Store_New_Url = jsonObject.getString("Play_Store_New_Url");

                    Constant.Ipl_web_page_load = jsonObject.getString("Ipl_web_page_load");
                    Constant.ipl_schedule_url = jsonObject.getString("ipl_schedule_url");
                    Constant.Admob_Banner = jsonObject.getString("Admob_Banner");
                    Constant.Admob_Native = jsonObject.getString("Admob_Native");

                    Constant.not_showAnyAd_above_show_blow_admob_fb_banner = jsonObject.getString("not_showAnyAd_above_show_blow_admob_fb_banner");

                    System.out.println("123===>>>>>>1" + Constant.Open_Ad);
                    System.out.println("123===>>>>>>2" + Constant.Facebook_Banner);
                    System.out.println("123===>>>>>>3" + Constant.Facebook_Native_Ad);
                    System.out.println("123===>>>>>>4" + Constant.Facebook_Native_Banner);
                    System.out.println("123===>>>>>>5" + Constant.IronSource_ID);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs whether or not parsing succeeded, so ad setup uses whatever values Constant
                // holds.
                InterstitialAdclass.adclass(getApplicationContext());

                Preload();
                // A Handler created here posts to the main thread's looper; the activity switch
                // happens 2000 ms after the response.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(SplashActivity.this, AllADSFirstActivity.class));
                        // Finishing removes the splash from the back stack.
                        finish();

                    }
                }, 2000);


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path skips Constant, InterstitialAdclass and Preload, and opens the
                // next screen without the delay.
                queue.stop();

                startActivity(new Intent(SplashActivity.this, AllADSFirstActivity.class));
                finish();
            }
        });


        // Volley's default timeout (2500 ms), at most one retry, backoff multiplier 1.0.
        VersionStringRequest.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                1,
                1.0f));

        // Adding the request to the queue starts it.
        queue.add(VersionStringRequest);

    }

    /**
     * Passes the application context, which outlives this activity after finish().
     */
    public void Preload() {
        AdManager1.getInstance().createAd(getApplicationContext());

    }

}
