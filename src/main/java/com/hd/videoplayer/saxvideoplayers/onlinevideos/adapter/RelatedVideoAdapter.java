/*
 * Shows a fixed list of VideoData using the same row layout and holder as PaginationAdapter, so
 * these rows look like the paged lists. Rows are bound from videoDatas by position, and each bind
 * attaches a click listener that passes that row's item to the onItemClick listener.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.model.VideoData;

import java.util.List;

/**
 * The related videos under the player; a tap hands the video to the listener.
 */
public class RelatedVideoAdapter extends RecyclerView.Adapter<PaginationAdapter.VideoHolder> {

    private Context context;
    /**
     * Stored as given, not copied; changes to the list show only after the owner notifies this
     * adapter.
     */
    private List<VideoData> videoDatas;
    private onItemClick listener;

    public interface onItemClick {
        void onitemClick(VideoData videoData);
    }

    public RelatedVideoAdapter(Context context, List<VideoData> videoDatas, onItemClick listener) {
        this.context = context;
        this.videoDatas = videoDatas;
        this.listener = listener;
    }

    @Override
    public PaginationAdapter.VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PaginationAdapter.VideoHolder(LayoutInflater.from(context).inflate(R.layout.list_item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(PaginationAdapter.VideoHolder holder, int position) {
        final VideoData videoData = videoDatas.get(position);
        holder.bind(videoData);
        // The listener is set on every bind because a recycled row must report its new item, not
        // the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onitemClick(videoData);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoDatas.size();
    }
}
