/*
 * Shows a list of PhotoCategory entries as cat_item rows, each with the category name and a
 * thumbnail fetched by Glide. The list and a URL path segment are fixed in the constructor.
 * onBindViewHolder reads the entry at the bound position for both the label and the image address.
 * It also attaches a tap handler to the image that opens PhotoCategoryActivity for that entry.
 */
package com.hd.videoplayer.saxvideoplayers.VideoappAdapter;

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
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.PhotoCategoryActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoCategory;

import java.util.List;

public class Photo_cat_Adapter  extends   RecyclerView.Adapter<Photo_cat_Adapter.myclass>    {

    Context mContext;
    /**
     * Scratch holder for the last built image address; it is overwritten on every bind, so it only
     * reflects the most recently bound row.
     */
    String url1;
    List<PhotoCategory> list;
    String URL;


    /**
     * The list is stored by reference, so the row count and contents follow whatever the caller's
     * list holds when RecyclerView asks.
     */
    public Photo_cat_Adapter(Context context, List<PhotoCategory> list, String URL) {
        mContext = context;
        this.list = list;
        this.URL = URL;
    }

    @Override
    public myclass onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.cat_item, parent, false);
        return new myclass(v);
    }

    @Override
    public void onBindViewHolder(final myclass holder, final int position) {

        holder.mTextView.setText(list.get(position).categoryname);

        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // The extras carry the category name, a "photocategory" flag set to "on", and the
                // adapter position captured when this row was bound.
                Intent intent=new Intent(mContext, PhotoCategoryActivity.class);
                intent.putExtra("name",list.get(position).categoryname);
                intent.putExtra("photocategory","on");
                intent.putExtra("item",position);
                mContext.startActivity(intent);
            }
        });

        url1="http://media-host.example"+ URL +list.get(position).categoryImg;
        Glide.with(mContext)
                .load(url1)
                .into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class myclass extends RecyclerView.ViewHolder {


        TextView mTextView;
        ImageView mImageView;


        public myclass(View view) {
            super(view);

            mTextView=view.findViewById(R.id.text);
            mImageView=view.findViewById(R.id.image);
        }
    }

}
