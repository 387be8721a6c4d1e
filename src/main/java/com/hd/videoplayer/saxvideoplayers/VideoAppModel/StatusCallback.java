/*
 * Turns every Retrofit outcome into one of two results: onData with a non-null body, or a long
 * toast. A response without a body is routed to onFailure with its HTTP code, so subclasses never
 * see null.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppModel;

import android.app.Activity;
import android.widget.Toast;

import com.hd.videoplayer.saxvideoplayers.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the status screens: hands the body to onData on the main thread (Retrofit
 * calls back on OkHttp's thread under the JVM) and toasts the error when the request fails.
 */
public abstract class StatusCallback<T> implements Callback<T> {

    Activity activity;

    public StatusCallback(Activity activity) {
        this.activity = activity;
    }

    public abstract void onData(T body);

    @Override
    public void onResponse(Call<T> call, final Response<T> response) {
        // A non-success answer has no body. For example, a 404 reaches onFailure and the toast
        // shows HTTP 404.
        if (response.body() == null) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }
        // Both paths go through runOnUiThread, so onData and the toast may touch views regardless
        // of the thread that delivered the callback.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onData(response.body());
            }
        });
    }

    @Override
    public void onFailure(Call<T> call, final Throwable t) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String message = activity.getString(R.string.status_load_failed, t.getMessage());
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
