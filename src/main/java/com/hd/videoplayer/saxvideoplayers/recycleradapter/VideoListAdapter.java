/*
 * Lists the videos of one folder with a thumbnail, a title and an mm:ss duration, and starts
 * playback when a row is tapped. Like the folder adapters, it keeps the full list and the shown
 * list, which begin as the same object. A title filter replaces the shown list and redraws. On
 * tap, the shown list is handed to video_activity through its static setArrayList before the
 * activity starts, together with the tapped index into that same list.
 */
package com.hd.videoplayer.saxvideoplayers.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.model.VideoViewInfo;
import com.hd.videoplayer.saxvideoplayers.ui.video_activity;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.hd.videoplayer.saxvideoplayers.utilities.Preference;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.MyViewHolder> implements Filterable {


    ArrayList<VideoViewInfo> AllVideosData=new ArrayList<>();
    ArrayList<VideoViewInfo> AllVideosDatafilter=new ArrayList<>();

    /**
     * Passed on unchanged to the player in the click intent.
     */
    String folderName;
    private Activity activity;

    public VideoListAdapter(Activity activity, ArrayList<VideoViewInfo> allVideosData, String folderName) {
        this.activity=activity;
        this.AllVideosData=allVideosData;
        this.AllVideosDatafilter=allVideosData;
        this.folderName=folderName;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_videolist,parent,false);
        return new VideoListAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder,  final int position) {
        // The row is highlighted only when both the saved LAST_PLYED_VIDEO title and the saved
        // LAST_BUCKET match this item. A video with the same title in another folder stays black.
        if(Preference.getSettings(activity,Constant.LAST_PLYED_VIDEO).equals(AllVideosDatafilter.get(position).getTitle())
                &&Preference.getSettings(activity,Constant.LAST_BUCKET).equals(AllVideosDatafilter.get(position).getBucketName())) {
            holder.videoname_text.setTextColor(ContextCompat.getColor(activity, R.color.orange));
        }else {
            holder.videoname_text.setTextColor(ContextCompat.getColor(activity, R.color.black));
        }
        // Glide loads a thumbnail from the file path into the ImageView, with the request tied to
        // the Activity.
        Glide.with(activity).load(AllVideosDatafilter.get(position).getFilePath()).into(holder.videothumb);

        holder.videoname_text.setText(AllVideosDatafilter.get(position).getTitle());

        int duration = 0;
        // A missing or non-numeric duration is ignored, so the value stays 0 and shows as 00:00.
        try {
            duration= Integer.parseInt(AllVideosDatafilter.get(position).getDuration());
        }catch (Exception e){

        }

        // The duration is in milliseconds. For example, 125000 gives 2 minutes and 125 - 120 = 5
        // seconds, shown as 02:05. Minutes are never folded into hours, so 3725000 shows as 62:05.
        String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));

        holder.videoduration_text.setText(""+hms);

        holder.mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Name and path are read at tap time from the shown list, using the position
                // captured at bind time.
                String videoName=AllVideosDatafilter.get(position).getTitle();
                String videoPath=AllVideosDatafilter.get(position).getFilePath();

                // This must run before startActivity, so the player receives the list that
                // position indexes into. After a search that is the filtered list, where index 0
                // may be a different video than in the full list.
                video_activity.setArrayList(AllVideosDatafilter);

                Intent i=new Intent(activity, video_activity.class);
                i.putExtra("position",position);
                i.putExtra("videoName",videoName);
                i.putExtra("videoPath",videoPath);
                i.putExtra("folderName",folderName);
                i.putExtras(new Bundle());
                activity.startActivity(i);

            }
        });

    }



    @Override
    public int getItemCount() {
        return AllVideosDatafilter.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<VideoViewInfo> filtered;
                // An empty query restores the full list object, not a copy.
                if (charString.isEmpty()) {
                    filtered = AllVideosData;
                } else {
                    ArrayList<VideoViewInfo> filteredList = new ArrayList<>();
                    for (VideoViewInfo modelObject : AllVideosData) {
                        // This is a case-insensitive match on the title only. Items whose check
                        // throws are logged and left out.
                        try {if (modelObject.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(modelObject);
                        }}catch (Exception e){
                            Log.e("ContentValues", "performFiltering: "+e.getMessage());
                        }

                    }
                    filtered = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The rebind that follows this swap also re-creates the click handlers with the
                // new positions.
                AllVideosDatafilter = (ArrayList<VideoViewInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Caches the row layout, thumbnail and both text views, so each bind reuses them instead of
     * looking them up again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView videoname_text,videoduration_text;
        RelativeLayout mainlayout;
        ImageView videothumb;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mainlayout=itemView.findViewById(R.id.mainlayout);
            videothumb = itemView.findViewById(R.id.videothumb);
            videoduration_text = itemView.findViewById(R.id.videoduration_text);
            videoname_text = itemView.findViewById(R.id.videoname_text);

        }
    }


}
