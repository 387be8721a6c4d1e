/*
 * Shows video folders in a RecyclerView and lets the user search them by name. The constructor
 * stores one list under two fields. bucketName stays the full source, while bucketNamefilter is
 * the list that counting, binding and clicks read. The Filter from getFilter matches folder names
 * against the query, and publishResults swaps in bucketNamefilter and redraws. Tapping a row opens
 * FolderVideosActivity with that folder's name.
 */
package com.hd.videoplayer.saxvideoplayers.recycleradapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.model.VideoViewInfo;
import com.hd.videoplayer.saxvideoplayers.ui.FolderVideosActivity;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.hd.videoplayer.saxvideoplayers.utilities.Preference;

import java.util.ArrayList;

public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.MyViewHolder> implements Filterable {

    /**
     * This is the full, unfiltered list. performFiltering always searches this one, so narrowing
     * and then widening the query still finds every folder.
     */
    ArrayList<VideoViewInfo> bucketName = new ArrayList<>();
    /**
     * Holds the rows currently shown. It starts as the very same list object as bucketName, and
     * publishResults replaces it rather than editing it.
     */
    ArrayList<VideoViewInfo> bucketNamefilter = new ArrayList<>();
    Activity activity;

    public FolderAdapter(Activity activity, ArrayList<VideoViewInfo> bucketName) {
        this.activity=activity;
        this.bucketName=bucketName;
        this.bucketNamefilter=bucketName;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View myview = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_folderadapter, parent, false);

        return new MyViewHolder(myview);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position1) {

        // The folder whose name equals the saved LAST_BUCKET setting is drawn in lite_blue. Every
        // other row is reset to black and gray, because recycled holders keep the colors of the
        // row they showed before.
        if(Preference.getSettings(activity,Constant.LAST_BUCKET).equals(bucketNamefilter.get(position1).getFoldername())){

            holder.videoname_text.setTextColor(ContextCompat.getColor(activity, R.color.lite_blue));
            holder.videosize_text.setTextColor(ContextCompat.getColor(activity, R.color.lite_blue));

        }else{

            holder.videoname_text.setTextColor(ContextCompat.getColor(activity, R.color.black));
            holder.videosize_text.setTextColor(ContextCompat.getColor(activity, R.color.gray));

        }

        holder.videoname_text.setText(bucketNamefilter.get(position1).getFoldername());
        // getFoldersize is shown as a count, so 12 gives "12 videos".
        holder.videosize_text.setText(bucketNamefilter.get(position1).getFoldersize() + " videos");


        holder.mainview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is read at tap time from whatever bucketNamefilter holds then, using
                // the position captured when the row was bound.
                String foldername = bucketNamefilter.get(position1).getFoldername();

                Intent i = new Intent(activity, FolderVideosActivity.class);
                i.putExtra("folderName", foldername);
                activity.startActivity(i);

            }
        });

    }

    @Override
    public int getItemCount() {

            return bucketNamefilter.size();

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                ArrayList<VideoViewInfo> filtered;
                // An empty query returns the full list object itself, not a copy.
                if (charString.isEmpty()) {

                        filtered = bucketName;


                } else {
                    ArrayList<VideoViewInfo> filteredList = new ArrayList<>();
                    for (VideoViewInfo modelObject : bucketName) {
                        try {
                            // This is a case-insensitive substring match, so the query "cam" keeps
                            // "Camera" but not "Download". An item whose lookup or comparison
                            // throws is logged and left out, and the search carries on.
                            if (modelObject.getFoldername().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(modelObject);
                            }
                        } catch (Exception e) {
                            Log.e("ContentValues", "performFiltering: " + e.getMessage());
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
                // Replacing the list and calling notifyDataSetChanged makes getItemCount and every
                // later bind use the new result.
                bucketNamefilter = (ArrayList<VideoViewInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Caches the two text views and the clickable row layout, so binding does not repeat the
     * findViewById lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView videoname_text,videosize_text;
        RelativeLayout mainview;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            videoname_text = itemView.findViewById(R.id.videoname_text);
            videosize_text = itemView.findViewById(R.id.videosize_text);
            mainview = itemView.findViewById(R.id.mainview);
        }
    }
}
