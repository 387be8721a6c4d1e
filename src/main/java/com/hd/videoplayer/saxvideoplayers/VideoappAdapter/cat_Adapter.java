/*
 * Shows VideoCategory entries as tiles with an image and a name. When the image is tapped, it sets
 * the static VideoActivity_lan.data_status to "full_data_cat" and then opens CategoryActivity. The
 * intent carries the category name, a "category" extra of "on" and the tapped position.
 */
package com.hd.videoplayer.saxvideoplayers.VideoappAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.CategoryActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.VideoActivity_lan;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoCategory;

import java.util.List;

public class cat_Adapter extends RecyclerView.Adapter<cat_Adapter.myclass> {

    Context mContext;
    /**
     * Categories in display order. The position passed on tap is an index into this list.
     */
    List<VideoCategory> list;
    String URL;
    String url1;

    public cat_Adapter(Context mContext, List<VideoCategory> list, String url) {
        this.mContext = mContext;
        this.list = list;
        this.URL=url;
    }
    @NonNull
    @Override
    public cat_Adapter.myclass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.cat_item,parent,false);
        return new cat_Adapter.myclass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull cat_Adapter.myclass holder, int position) {
        // Only the name is bound as text, and the image is loaded at the end of this method.
        holder.mTextView.setText(list.get(position).categoryname);

        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This writes a static field, so the value stays for the whole process until other
                // code changes it. It is set before the activity starts.
                VideoActivity_lan.data_status="full_data_cat";
                Intent i=new Intent(mContext, CategoryActivity.class);
                i.putExtra("name",list.get(position).categoryname);
                i.putExtra("category","on");
                // The adapter position captured at bind time is sent as an int index, not as a
                // category id. It matches the data only while the list is unchanged.
                i.putExtra("item",position);
                mContext.startActivity(i);
            }
        });
        // The image URL is the host prefix, then URL, then categoryImg, with no separator added.
        // So URL "/cat/" and categoryImg "x.png" give the host plus "/cat/x.png".
        url1 = "http://media-host.example"+URL +list.get(position).categoryImg;
        Glide.with(mContext).load(url1).into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        // This returns the live size of list, so the adapter must be notified when the list
        // changes.
        return list.size();
    }

    /**
     * Holds the category name view and the image that is also the tap target.
     */
    class myclass extends RecyclerView.ViewHolder
    {
        TextView mTextView;
        ImageView mImageView;
        public myclass(@NonNull View itemView) {
            super(itemView);
            mTextView=itemView.findViewById(R.id.text);
            mImageView=itemView.findViewById(R.id.image);

        }
    }
}
