/*
 * Each row is built from the VideoPost at the bound position: a Glide thumbnail under an
 * uploads/Images/ path, four counters each marked by a letter, and a tap handler on the thumbnail.
 * The handler reads the post's path and id from the list when the tap happens, using the position
 * captured at bind time.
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
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoPost;
import com.hd.videoplayer.saxvideoplayers.ui.video_activity;

import java.util.List;

/**
 * Lists VideoPost rows with video_item and opens video_activity on a thumbnail tap, with no ad
 * logic.
 */
public class Video_Adapter1  extends   RecyclerView.Adapter<Video_Adapter1.myclass>    {

    Context mContext;
    List<VideoPost> postData;
    String URL;


    /**
     * Stores the caller's list by reference along with the path segment that every thumbnail
     * address uses.
     */
    public Video_Adapter1(Context context, List<VideoPost> postData, String url) {
        mContext = context;
        this.postData = postData;
        URL = url;



    }

    @Override
    public myclass onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false);
        return new myclass(v);
    }

    @Override
    public void onBindViewHolder(final myclass holder, final int position) {

        
        Glide.with(mContext)
                .load("http://media-host.example"+ URL +"uploads/Images/"+postData.get(position).thumbnailImg)
                .into(holder.mImageView);

// Each counter gets a one-letter prefix, so 5 likes show as "L 5"; the concatenation turns the
// number into text.
holder.like.setText("L "+postData.get(position).noOfLike);
holder.share.setText("S "+postData.get(position).noOfShare);
        holder.view.setText("V "+postData.get(position).noOfView);
        holder.download.setText("D "+postData.get(position).noOfDownload);
     holder.mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {



                        Intent intent=new Intent(mContext, video_activity.class);

                        // The extras are keyed "video" for the post path and "id" for the post id,
                        // and they are what video_activity receives.
                        intent.putExtra("video",postData.get(position).postpath);
                        intent.putExtra("id",postData.get(position).postid);
                        mContext.startActivity(intent);

                        }

                    });


                     }

    @Override
    public int getItemCount() {
        return postData.size();
    }

    class myclass extends RecyclerView.ViewHolder {


        ImageView mImageView;
        TextView like,share,download;
        TextView view;

        public myclass(View view) {
                super(view);

                mImageView=view.findViewById(R.id.image);
        like=view.findViewById(R.id.like);
        share=view.findViewById(R.id.share);
        download=view.findViewById(R.id.download);
        // The parameter named view hides this field, so this.view is required to keep the TextView
        // in the holder.
        this.view=view.findViewById(R.id.view);
            }
        }

        }
