/*
 * Builds a list of every status video, choosing the request and layout from
 * Dashboard.verticalhorizontal when the view is created. Mode 1 uses a linear list; any other
 * value uses a two-column grid. The answer sets the shared base path and the static allData before
 * the adapter is attached.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.VideoAppModel.ApiClient;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.StatusCallback;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoAll;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoData;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.Video_Adapter_full;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Every status video in Video_Adapter_full: the card set when Dashboard.verticalhorizontal is 1,
 * the vertical set otherwise. allData keeps the list for VerticalVideoPlayActivity.
 */
public class VideoFragment extends Fragment {
    /**
     * Replaced, not cleared, by each loaded answer, and shared statically with the vertical player
     * screen.
     */
    public static List<VideoAll> allData = new ArrayList<VideoAll>();
    RecyclerView recyclerview;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<VideoData> call;
        // The mode is read once, here. A later switch change only takes effect through a new
        // fragment.
        if (Dashboard.verticalhorizontal == 1) {
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            call = apiInterface.video_data1();
        } else {
            recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            call = apiInterface.video_data2();
        }
        // requireActivity throws if the fragment has no host, so the callback always gets an
        // activity to post to.
        call.enqueue(new StatusCallback<VideoData>(requireActivity()) {
            @Override
            public void onData(VideoData body) {
                // A fragment replaced by the switch while loading must not overwrite allData.
                if (isAdded()) {
                    Data.CommnUrl = body.commonUrl;
                    allData = body.all;
                    recyclerview.setAdapter(new Video_Adapter_full(getActivity(), allData, body.commonUrl));
                }
            }
        });
        return view;
    }
}
