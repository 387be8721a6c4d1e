/*
 * Binds a list of VideoPost records to thumbnail cards in a RecyclerView and, when a thumbnail is
 * tapped, starts video_activity with that post's category name, path and id as extras. The
 * constructor makes one interstitial ad per adapter and requests a new one each time it is closed,
 * so an ad can be ready again later. A tap counter shared by all rows decides when the ad is
 * shown: on the third tap since the last reset, if an ad has finished loading.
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
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoPost;
import com.hd.videoplayer.saxvideoplayers.ui.video_activity;

import java.util.List;

/**
 * Shows VideoPost items as thumbnail cards and opens video_activity on a tap. An interstitial ad
 * may follow some taps.
 */
public class Video_Adapter_all_category extends RecyclerView.Adapter<Video_Adapter_all_category.myclass> {
    Context mContext;
    List<VideoPost> postData;
    String URL;
    String url1;
    /**
     * One interstitial per adapter instance. It is loaded in the constructor and loaded again from
     * its own close listener.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Counts thumbnail taps across every row since the last reset. It starts at 0, and the click
     * handler puts it back to 0 once it reaches 3.
     */
    int flag;

    public Video_Adapter_all_category(Context mContext, List<VideoPost> postData, String url) {
        this.mContext = mContext;
        this.postData = postData;
        this.URL = url;
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After a close, a new request is sent so that isLoaded() can become true again for a
        // later third tap.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });



    }
    @NonNull
    @Override
    public Video_Adapter_all_category.myclass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the holder's
        // view itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.video_item,parent,false);
        return new Video_Adapter_all_category.myclass(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Video_Adapter_all_category.myclass holder, int position) {
        // The URL is plain concatenation of the fixed host prefix, the URL given to the
        // constructor and thumbnailImg, with no separator added. For example, URL "/img/" and
        // thumbnailImg "a.jpg" give the host followed by "/img/a.jpg".
        url1 = "http://media-host.example"+URL +postData.get(position).thumbnailImg;
        Glide.with(mContext).load(url1).into(holder.mImageView);

        // The leading "" turns the field into a String, whatever its type, so the CharSequence
        // overload of setText is used. A null field shows as the text "null".
        holder.like.setText(""+postData.get(position).noOfLike);
        holder.title.setText(""+postData.get(position).title);
        holder.language.setText(""+postData.get(position).languagename);
        holder.category.setText(""+postData.get(position).categoryname);
        // For example, noOfView 120 shows as "120 View".
        holder.view.setText(postData.get(position).noOfView+" "+"View");
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter goes up before the activity starts, so this tap already counts
                // toward the threshold of 3.
                flag++;
                Intent i = new Intent(mContext, video_activity.class);
                i.putExtra("name",postData.get(position).categoryname);
                i.putExtra("video",postData.get(position).postpath);
                i.putExtra("id",postData.get(position).postid);
                mContext.startActivity(i);
                // show the interstitial on every third click
                if (flag>=3)
                {
                    // The reset happens even when no ad is loaded. A missed chance then waits for
                    // three more taps, not just the next one.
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
        // This reads the live list size, so after postData changes the RecyclerView must be
        // notified.
        return postData.size();
    }

    /**
     * Looks up the image and five text views once per inflated row. The TextView named view shows
     * the view count.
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
