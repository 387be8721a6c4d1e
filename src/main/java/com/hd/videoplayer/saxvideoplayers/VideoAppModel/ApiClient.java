/*
 * Builds a Retrofit instance for the JSON backend, with Gson turning response bodies into this
 * package's model classes; each getClient call creates a fresh OkHttpClient and Retrofit.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppModel;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Retrofit needs this base to end in a slash, because relative endpoint paths resolve against
     * it.
     */
    public static final String BASE_URL = "http://videohub.example/final_backup-master/API-MyStatus-Application/Final-API/";
    private static Retrofit retrofit = null;


    public static Retrofit getClient() {


        // Both timeouts are in milliseconds, so 50000 means 50 seconds before a connect or read
        // gives up.
        OkHttpClient okClient = new OkHttpClient.Builder()
                .connectTimeout(50000L, TimeUnit.MILLISECONDS)
                .readTimeout(50000L, TimeUnit.MILLISECONDS)
                .build();
        // A plain new Gson() ignores @Expose, so fields map by their @SerializedName key alone.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okClient)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

    }


}
