/*
 * Lists video folders and appends one extra must-watch row, choosing between two layouts per item.
 * The constructor adds a VideoViewInfo with viewtype 1 to the end of the given list.
 * getItemViewType maps each item to 0 or 1, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills folder rows or wires up the must-watch row. A name filter narrows the
 * shown rows by swapping bucketNamefilter and redrawing.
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
import com.hd.videoplayer.saxvideoplayers.ui.MustWatchActivity;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.hd.videoplayer.saxvideoplayers.utilities.Preference;

import java.util.ArrayList;

//The adapter needs to know which type to use for which item, so that it can correctly create the corresponding ViewHolder
//and bind it. This is done by overriding the getItemViewType method:
// type 0 is a folder row, type 1 is the must-watch row
public class MultiViewTypeAdapter extends RecyclerView.Adapter implements Filterable {


    /**
     * This is the source list for filtering. It is the same object as the caller's dataSet and as
     * bucketNamefilter, so it also holds the appended must-watch item.
     */
    ArrayList<VideoViewInfo> bucketName = new ArrayList<>();
    /**
     * Holds the rows that are counted and bound. publishResults replaces it as a whole.
     */
    ArrayList<VideoViewInfo> bucketNamefilter = new ArrayList<>();
    Activity activity;
    /**
     * Holds the number of items in dataSet before the must-watch item is added. With 5 folders it
     * is 5, while the adapter then shows 6 rows.
     */
    int total_types;

    public MultiViewTypeAdapter(Activity activity, ArrayList<VideoViewInfo> dataSet) {
        this.bucketName = dataSet;
        this.bucketNamefilter = dataSet;
        this.activity=activity;


        // This is taken before the add below, so it counts the folder entries only.
        total_types = bucketName.size();
        VideoViewInfo videoViewInfo=new VideoViewInfo();
        videoViewInfo.setViewtype(1);
        // This adds to the shared list, so the caller's dataSet and bucketName gain the entry too.
        // With 5 folders it lands at index 5 and becomes the last row.
        bucketNamefilter.add(videoViewInfo);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        // Only 0 and 1 arrive here, because getItemViewType returns nothing else. Type 0 reuses
        // the same row layout as the plain folder list.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_folderadapter, parent, false);
                viewHolder = new FolderTypeViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_mustwatch_video, parent, false);
                viewHolder = new MustWatchTypeViewHolder(view);
                break;


        }
        return viewHolder;
    }

    // Determine which different viewtype will be shown
    @Override
    public int getItemViewType(int position) {

        // Any viewtype other than 1 maps to the folder layout.
        switch (bucketNamefilter.get(position).getviewtype()) {
            default:
                return 0;
            case 1:
                return 1;


        }
    }


    // Replace the contents of a the class views
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int listPosition) {

        final VideoViewInfo object = bucketNamefilter.get(listPosition);
        if (object != null) {
            // This switches on the item's own viewtype, as getItemViewType did when choosing the
            // holder, so the casts below match the inflated layout for types 0 and 1.
            switch (object.getviewtype()) {
                case 0:
                    FolderTypeViewHolder folderViewHolder = (FolderTypeViewHolder) holder;

                    // The folder equal to the saved LAST_BUCKET setting is shown in orange. Other
                    // rows are reset to black and gray, so a recycled row does not keep an old
                    // highlight.
                    if (Preference.getSettings(activity, Constant.LAST_BUCKET).equals(bucketNamefilter.get(listPosition).getFoldername())) {

                        folderViewHolder.videoname_text.setTextColor(ContextCompat.getColor(activity, R.color.orange));
                        folderViewHolder.videosize_text.setTextColor(ContextCompat.getColor(activity, R.color.orange));

                    } else {

                        folderViewHolder.videoname_text.setTextColor(ContextCompat.getColor(activity, R.color.black));
                        folderViewHolder.videosize_text.setTextColor(ContextCompat.getColor(activity, R.color.gray));

                    }

                    folderViewHolder.videoname_text.setText(bucketNamefilter.get(listPosition).getFoldername());
                    folderViewHolder.videosize_text.setText(bucketNamefilter.get(listPosition).getFoldersize() + " videos");

                    folderViewHolder.mainview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The name is read at tap time from the current bucketNamefilter,
                            // using the position captured when the row was bound.
                            String foldername = bucketNamefilter.get(listPosition).getFoldername();

                            Intent i = new Intent(activity, FolderVideosActivity.class);
                            i.putExtra("folderName", foldername);
                            activity.startActivity(i);


                        }
                    });


                    break;
                case 1:
                    MustWatchTypeViewHolder mustWatchTypeViewHolder = (MustWatchTypeViewHolder) holder;


                    // The must-watch row has no data to bind; it only opens MustWatchActivity when
                    // tapped.
                    mustWatchTypeViewHolder.mainviewmustwatch.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Intent intent = new Intent(activity, MustWatchActivity.class);
                            activity.startActivity(intent);


                        }
                    });


                    break;

            }
        }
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
                // An empty query restores bucketName, which still includes the must-watch row.
                if (charString.isEmpty()) {

                    filtered = bucketName;

                } else {
                    ArrayList<VideoViewInfo> filteredList = new ArrayList<>();
                    for (VideoViewInfo modelObject : bucketName) {
                        try {
                            // This is a case-insensitive folder-name match, and the must-watch
                            // item is tested like any other entry. An item whose check throws is
                            // logged and dropped.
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
                // Swapping the list and notifying makes the item count, view types and binds all
                // follow the filtered result.
                bucketNamefilter = (ArrayList<VideoViewInfo>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Holder for the must-watch row; only its clickable layout is looked up.
     */
    public static class MustWatchTypeViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mainviewmustwatch;


        MustWatchTypeViewHolder(@NonNull View itemView) {
            super(itemView);

            mainviewmustwatch=itemView.findViewById(R.id.mainviewmustwatch);

        }
    }

    public static class FolderTypeViewHolder extends RecyclerView.ViewHolder {

        TextView videoname_text,videosize_text;
        RelativeLayout mainview;

        FolderTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            videoname_text = itemView.findViewById(R.id.videoname_text);
            videosize_text = itemView.findViewById(R.id.videosize_text);
            mainview = itemView.findViewById(R.id.mainview);
        }
    }

}
