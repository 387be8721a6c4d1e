/*
 * Feeds a RecyclerView with one card per VideoAll, loading each thumbnail with Glide and filling
 * the title, language, category, like and view text. Tapping a thumbnail hands that item to the
 * onItemClick callback given at construction. The constructor also starts loading an interstitial
 * ad and requests a new one each time it is closed.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppModel;

import android.content.Context;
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

import java.util.List;

public class Below_Videos_full extends RecyclerView.Adapter<Below_Videos_full.myclass> {

    Context mContext;
    List<VideoAll> postData;
    /**
     * URL is the path segment placed between the fixed host and each thumbnail name; url1 is
     * rebuilt on every bind and holds only the most recent one.
     */
    String URL, url1;
    int flag;
    private onItemClick itemClick;
    private InterstitialAd mInterstitialAd;

    /**
     * post_data is stored by reference, not copied, and must be non-null because getItemCount
     * calls size() on it; itemClick may be null.
     */
    public Below_Videos_full(Context context, List<VideoAll> post_data, String url, onItemClick itemClick) {

        this.mContext = context;
        this.postData = post_data;
        this.URL = url;
        this.itemClick = itemClick;

        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // Preload the next interstitial once the current one is dismissed
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

    }

    @Override
    public myclass onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false);
        return new myclass(view);
    }

    @Override
    public void onBindViewHolder(final myclass holder, final int position) {
        // For example, URL "/media/" and thumbnailImg "a.jpg" give the host followed by
        // "/media/a.jpg"; no slash is added, so URL must supply its own.
        url1 = "http://videohub.example" + URL + postData.get(position).thumbnailImg;
        Glide.with(mContext)
                .load(url1)
                .into(holder.mImageView);

        // Prefixing "" turns each field into a String for setText; a null field shows as the text
        // "null".
        holder.like.setText("" + postData.get(position).noOfLike);
        holder.title.setText("" + postData.get(position).title);
        holder.language.setText("" + postData.get(position).languagename);
        holder.category.setText("" + postData.get(position).categoryname);
        holder.view.setText("" + postData.get(position).noOfView + " View");

        // The listener keeps the bind-time position and looks the item up in postData only when
        // tapped.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null) {
                    itemClick.onitemClick(postData.get(position));
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return postData.size();
    }

    public interface onItemClick {
        void onitemClick(VideoAll videoAll);
    }

    class myclass extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView title, like, category, language, view;

        public myclass(View itemView) {
            super(itemView);

            mImageView = itemView.findViewById(R.id.image);
            like = itemView.findViewById(R.id.like);
            view = itemView.findViewById(R.id.view);
            title = itemView.findViewById(R.id.title);
            category = itemView.findViewById(R.id.category);
            language = itemView.findViewById(R.id.language);
        }
    }
}
