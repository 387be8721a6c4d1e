/*
 * Lists photo posts as cards with a thumbnail, like and view counts, title, language and category,
 * and opens PhotoActivity when a thumbnail is tapped. The constructor stores the PhotoPost list
 * and base path and starts loading an interstitial ad, whose listener loads a new ad each time one
 * is closed. onBindViewHolder fills each card and attaches a click handler. One tap counter shared
 * by all cards decides when the ad is shown.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.PhotoActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.PhotoPost;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.myclass>
{
    Context mContext;
    List<PhotoPost> postData;
    String URL;
    String url1;
    /**
     * One interstitial serves every card in this adapter; it is loaded in the constructor and
     * loaded again after each close.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Counts thumbnail taps across all cards since the last ad attempt; it starts at 0 and goes
     * back to 0 when it reaches 3.
     */
    int flag;

    public PhotoAdapter(Context mContext, List<PhotoPost> postData, String url)
    {
        this.mContext = mContext;
        this.postData = postData;
        this.URL=url;

        mInterstitialAd=new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // An interstitial can be shown only once per load, so loading again here lets the
                // ad appear on a later third tap.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }


    @NonNull
    @Override
    public myclass onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false);
        return new myclass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myclass holder, final int position)
    {
        // The thumbnail URL is the fixed host prefix, then the base path passed to the
        // constructor, then the post's thumbnailImg.
        url1=URL+postData.get(position).thumbnailImg;

        url1= "http://videohost.example"+url1;

        Glide.with(mContext).load(url1)
                .into(holder.mImageView);
        // Joining with an empty string turns the count into text; an int passed straight to
        // setText would be read as a string resource id.
        holder.like.setText(""+postData.get(position).noOfLike);
        holder.title.setText(""+postData.get(position).title);
        holder.language.setText(""+postData.get(position).languagename);
        holder.category.setText(""+postData.get(position).categoryname);
        // The count is followed by the fixed word View, so 12 views show as "12 View".
        holder.view.setText(postData.get(position).noOfView + " View");

        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                flag++;
                // The extras carry the category name, the post path under the key "video", and the
                // post id.
                Intent intent=new Intent(mContext, PhotoActivity.class);
                intent.putExtra("name",postData.get(position).categoryname);
                intent.putExtra("video",postData.get(position).postpath);
                intent.putExtra("id",postData.get(position).postid);
                mContext.startActivity(intent);
                // show an interstitial on every third click
                if (flag >= 3){
                    // The counter is reset before the load check, so a third tap with no ad ready
                    // still uses up the turn. For example, taps 1 and 2 only open PhotoActivity,
                    // and tap 3 opens it and then shows the ad over it if one is loaded.
                    flag = 0;
                    if (mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return postData.size();
    }

    /**
     * Looks up the card's image and five text views once per inflated video_item layout; the field
     * named view is the view-count text, not the item's root view.
     */
    class myclass extends RecyclerView.ViewHolder
    {
        TextView  like,title,language,category,view;
        ImageView mImageView;

        public myclass(@NonNull View view) {
            super(view);

            mImageView=view.findViewById(R.id.image);
            like=view.findViewById(R.id.like);
            this.view=view.findViewById(R.id.view);
            title=view.findViewById(R.id.title);
            category=view.findViewById(R.id.category);
            language=view.findViewById(R.id.language);
        }
    }
}
