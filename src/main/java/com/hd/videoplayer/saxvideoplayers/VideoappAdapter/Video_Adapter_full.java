/*
 * Binds VideoAll records to thumbnail cards. The static Dashboard.verticalhorizontal value picks
 * both the row layout and where a tap leads. When it is 1, rows use video_item and a tap opens
 * VideoPlayActivity with the category name, view count and post id. Any other value uses
 * video_item_vertical, and a tap opens VerticalVideoPlayActivity with no extras. The interstitial
 * is loaded in the constructor and again after each close. It is shown only from the value-1
 * branch, on a third counted tap, yet taps in either mode raise the shared counter.
 */
package com.hd.videoplayer.saxvideoplayers.VideoappAdapter;

import android.annotation.SuppressLint;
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
import com.hd.videoplayer.saxvideoplayers.Dashboard;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.VerticalVideoPlayActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoAll;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.ui.VideoPlayActivity;

import java.util.List;

public class Video_Adapter_full extends RecyclerView.Adapter<Video_Adapter_full.myclass> {
    Context mContext;
    List<VideoAll> postData;
    String URL;
    String url1;
    /**
     * One interstitial per adapter. It is loaded in the constructor and requested again whenever
     * it is closed.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Tap counter shared by all rows. It is reset to 0 only inside the value-1 branch of the click
     * handler.
     */
    int flag;

    public Video_Adapter_full(Context mContext, List<VideoAll> postData, String url) {
        this.mContext = mContext;
        this.postData = postData;
        this.URL = url;

        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Requesting a new ad on close lets isLoaded() turn true again for a later show.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });


    }
    @NonNull
    @Override
    public Video_Adapter_full.myclass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;
        // The switch is read when a holder is created, not on each bind. getItemViewType is not
        // overridden, so every row shares one view type, and holders already made keep their
        // layout if the value changes.
        if (Dashboard.verticalhorizontal == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.video_item_vertical, parent, false);
        }
        return new Video_Adapter_full.myclass(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Video_Adapter_full.myclass holder, int position) {
        // The URL is the fixed host prefix, then URL, then thumbnailImg, joined with no separator.
        // So URL "/img/" and thumbnailImg "a.jpg" give the host plus "/img/a.jpg".
        url1 = "http://media-host.example"+URL +postData.get(position).thumbnailImg;
        Glide.with(mContext).load(url1).into(holder.mImageView);

        // The "" prefix makes a String from any field type, and a null field displays as "null".
        holder.like.setText(""+postData.get(position).noOfLike);
        holder.title.setText(""+postData.get(position).title);
        holder.language.setText(""+postData.get(position).languagename);
        holder.category.setText(""+postData.get(position).categoryname);
        holder.view.setText(postData.get(position).noOfView+" "+"View");
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter goes up before the branch, so vertical-mode taps count as well.
                // Example: two vertical taps leave flag at 2. If the value is then switched to 1,
                // the next tap makes it 3, and the ad is shown if loaded.
                flag++;
                if (Dashboard.verticalhorizontal == 1) {

                    Intent i = new Intent(mContext, VideoPlayActivity.class);
                    i.putExtra("name",postData.get(position).categoryname);
                    // The post's noOfView value is passed under the key "viewcounter".
                    i.putExtra("viewcounter",postData.get(position).noOfView);
                    i.putExtra("videoid",postData.get(position).postid);
                    mContext.startActivity(i);
                    // show the interstitial on every third click
                    if (flag>=3)
                    {
                        // The counter resets whether or not an ad is ready, so the next chance
                        // comes three counted taps later.
                        flag=0;
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                    }
                } else {
                    // Only the target activity is set here, so no post data travels with this
                    // intent.
                    Intent intent = new Intent(mContext, VerticalVideoPlayActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // This reflects the current list size, so the adapter must be notified after the list
        // changes.
        return postData.size();
    }

    /**
     * Either layout may be inflated, and binding calls setText or sets a listener on all six
     * looked-up views. So both layouts need every id used here.
     */
    class myclass extends RecyclerView.ViewHolder
    {
        ImageView mImageView;
        TextView like,title,view,category,language;
        public myclass(@NonNull View itemView) {
            super(itemView);
            mImageView=itemView.findViewById(R.id.image);
            like=itemView.findViewById(R.id.like);
            view=itemView.findViewById(R.id.view);
            title=itemView.findViewById(R.id.title);
            category=itemView.findViewById(R.id.category);
            language=itemView.findViewById(R.id.language);
        }
    }
}
