/*
 * Binds VideoPost entries to video_item rows showing a thumbnail, likes, title, language, category
 * and view count, and opens VideoPlayActivity when a thumbnail is tapped. The constructor also
 * creates an interstitial ad and starts loading it, and its listener reloads the ad each time it
 * is closed. Taps on every row share one counter, so every third tap across the whole list tries
 * to show the ad after starting the player, but only if the ad has finished loading.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoPost;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.ui.VideoPlayActivity;

import java.util.List;

public class Video_Adapter  extends   RecyclerView.Adapter<Video_Adapter.myclass>    {

    private InterstitialAd mInterstitialAd;
    Context mContext;
    /**
     * Tap counter shared by every row of this adapter rather than kept per item; it counts 1, 2, 3
     * and drops back to 0 on the third tap.
     */
    int flag=0;
    List<VideoPost> postData;
    String url1,URL;


    public Video_Adapter(Context context, List<VideoPost> postData, String url) {
        mContext = context;
        this.postData = postData;
        URL = url;
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Loading starts at construction so an ad may be ready by the third tap; show() is only
        // reached once isLoaded() reports true.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });
    }

    @Override
    public myclass onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false);
        return new myclass(v);
    }

    @Override
    public void onBindViewHolder(final myclass holder, final int position) {

        // URL is concatenated without separators, so it must hold its own slashes between the host
        // and the thumbnail name.
        url1="http://media-host.example"+ URL +postData.get(position).thumbnailImg;
        Glide.with(mContext)
                .load(url1)
                .into(holder.mImageView);

// Prefixing an empty string turns the numeric and other fields into text before they are passed to
// setText.
holder.like.setText(""+postData.get(position).noOfLike);
holder.title.setText(""+postData.get(position).title);
holder.language.setText(""+postData.get(position).languagename);
holder.category.setText(""+postData.get(position).categoryname);
// A view count of 12 shows as "12 View".
holder.view.setText(postData.get(position).noOfView+" View");

     holder.mImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The count rises before the player starts, so the third tap both
                            // opens the video and reaches the ad check.
                            flag++;

                            // The extras carry the category name, the current view count and the
                            // post id of the tapped row.
                            Intent intent=new Intent(mContext, VideoPlayActivity.class);
                        intent.putExtra("name",postData.get(position).categoryname);
                        intent.putExtra("viewcounter",postData.get(position).noOfView);
                        intent.putExtra("videoid",postData.get(position).postid);
                        mContext.startActivity(intent);


                        // Show an interstitial on every third click.
                        if(flag>=3)
                        {

                            // The counter resets even when no ad is loaded, so a missed ad is not
                            // retried on the fourth tap. Trace: taps one and two only open the
                            // player; tap three sets flag to 3, resets it and shows the ad only if
                            // it is ready.
                            flag=0;

                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }

                        }



                        }

                    });


                     }

    @Override
    public int getItemCount() {
        return postData.size();
    }

    class myclass extends RecyclerView.ViewHolder {


        ImageView mImageView;
        TextView like,title,category,language;
        TextView view;

        public myclass(View view) {
                super(view);

                mImageView=view.findViewById(R.id.image);

        like=view.findViewById(R.id.like);
        // The constructor parameter view shadows this field, so this.view is needed to store the
        // TextView; a bare view would reassign the parameter instead.
        this.view=view.findViewById(R.id.view);
                title=view.findViewById(R.id.title);
                category=view.findViewById(R.id.category);
                language=view.findViewById(R.id.language);
            }
        }

        }
