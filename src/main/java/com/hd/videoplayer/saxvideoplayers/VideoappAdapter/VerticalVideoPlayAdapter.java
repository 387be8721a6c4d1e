/*
 * Binds one full-height page per VideoAll. Each page plays its media in a loop once prepared and
 * stops when the page is recycled.
 */
package com.hd.videoplayer.saxvideoplayers.VideoappAdapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.CustomTextureVideoView;
import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoAll;

import java.util.List;

/**
 * One full-height page per VideoAll that plays the post's media in a loop; a recycled page stops.
 */
public class VerticalVideoPlayAdapter extends RecyclerView.Adapter<VerticalVideoPlayAdapter.myclass> {
    Context mContext;
    List<VideoAll> postData;

    public VerticalVideoPlayAdapter(Context mContext, List<VideoAll> postData) {
        this.mContext = mContext;
        this.postData = postData;
    }

    @NonNull
    @Override
    public myclass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vertical_video, parent, false);
        return new myclass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final myclass holder, int position) {
        holder.title.setText(postData.get(position).title);
        // Listeners are set on every bind because holders are reused. Each listener captures the
        // holder it is bound to.
        holder.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Marks the view as ready before starting playback.
                holder.videoView.setIsPrepared(true);
                holder.videoView.start();
            }
        });
        holder.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Restarting on completion is what makes the video loop.
                holder.videoView.start();
            }
        });
        // Reset before the new path is set, so a reused view does not count as prepared until the
        // new source reports ready.
        holder.videoView.setIsPrepared(false);
        // The URL is a fixed host, the shared base path and the post path, joined with no
        // separator added.
        holder.videoView.setVideoPath("http://media-host.example" + Data.CommnUrl + postData.get(position).postpath);
    }

    @Override
    public void onViewRecycled(@NonNull myclass holder) {
        // Stops a page that scrolls out of the pool, so only pages still bound keep playing.
        holder.videoView.stopPlayback();
    }

    @Override
    public int getItemCount() {
        return postData.size();
    }

    class myclass extends RecyclerView.ViewHolder {
        CustomTextureVideoView videoView;
        TextView title;

        public myclass(@NonNull View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            title = itemView.findViewById(R.id.title);
        }
    }
}
