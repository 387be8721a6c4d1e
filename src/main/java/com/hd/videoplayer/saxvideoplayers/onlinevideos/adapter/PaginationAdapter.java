/*
 * Adapter for a list that grows page by page: each addAll appends a page and announces only the
 * inserted range. Every row binds a thumbnail, a name and a view count. A tap starts
 * VideoPlayActivity with the video's id, name, view count, its list position and the category id
 * given to the constructor.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.model.VideoData;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.ui.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Video rows (thumbnail, name, views) that grow page by page; a tap plays the video in
 * VideoPlayActivity.
 */
public class PaginationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    private String catid;
    /**
     * Starts empty and only grows; nothing here removes items.
     */
    List<VideoData> videoDatas = new ArrayList<>();

    public PaginationAdapter(Context context, String issubcat, String catid) {
        this.context = context;
        this.catid = catid;
    }

    /**
     * start is the old size, so the inserted range is reported exactly. For example, 20 rows plus
     * a page of 10 notifies positions 20 to 29, and the existing rows are not rebound.
     */
    public void addAll(List<VideoData> list) {
        int start = videoDatas.size();
        videoDatas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.list_item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final VideoData videoData = videoDatas.get(position);
        ((VideoHolder) holder).bind(videoData);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra("videoid", videoData.getId());
                intent.putExtra("catid", catid);
                intent.putExtra("name", videoData.getName());
                intent.putExtra("viewcounter", videoData.getView_counter());
                // position is the index in this adapter's accumulated list at bind time, counted
                // across all pages.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videoDatas.size();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        TextView name, views;

        VideoHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.video_thumb);
            name = view.findViewById(R.id.video_title);
            views = view.findViewById(R.id.video_views);
        }

        void bind(VideoData videoData) {
            Glide.with(itemView.getContext()).load(videoData.getImage_url()).into(thumb);
            name.setText(videoData.getName());
            // The count is concatenated as is, so a value of 1200 shows as 1200 Views.
            views.setText(videoData.getView_counter() + " Views");
        }
    }
}
