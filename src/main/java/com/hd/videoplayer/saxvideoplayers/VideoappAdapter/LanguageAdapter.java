/*
 * Shows a list of language tiles, each an image loaded by Glide, and opens a screen when a tile is
 * tapped. The constructor takes the context, the Video_Data list and a base path.
 * onCreateViewHolder inflates language_item into a myclass holder, and onBindViewHolder builds the
 * image URL, loads it and attaches the click handler. A tap opens MainActivity when that language
 * has category data, and EmptyActivity when it has none.
 */
package com.hd.videoplayer.saxvideoplayers.VideoappAdapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.RoundRectCornerImageView;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.EmptyActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppActivity.MainActivity;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.Video_Data;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.myclass>
{
    Context mContext;
    List<Video_Data> list;
    String url1;
    String url;

    public LanguageAdapter(Context mContext, List<Video_Data> list, String url)
    {
        this.mContext = mContext;
        this.list = list;
        this.url=url;
    }

    @NonNull
    @Override
    public myclass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.language_item,parent,false);
        return new myclass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull myclass holder, final int position) {
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
              // A null categoryData and an empty one both count as nothing to show; the null check
              // comes first so size() is never called on null.
              if(list.get(position).categoryData!=null && list.get(position).categoryData.size()>0)
              {
                  Intent intent = new Intent(mContext, MainActivity.class);
                  intent.putExtra("name", list.get(position).languagename);
                  // The "id" extra is the adapter position of the tapped tile, not a field of the
                  // Video_Data item.
                  intent.putExtra("id", position);
                  mContext.startActivity(intent);
              }
              else
              {
                  mContext.startActivity(new Intent(mContext, EmptyActivity.class));
              }
            }
        });


        // The URL is the fixed host prefix, then the constructor's base path, then the item's
        // languageImg; e.g. a base of /img/ and a languageImg of a.png give the prefix followed by
        // /img/a.png.
        url1=url+list.get(position).languageImg;
        url1= "http://videohost.example"+url1;
        Log.e("URL--->",url1);

        Glide.with(mContext).load(url1).into(holder.mImageView);
    }

    @Override
    public int getItemCount() {
        // The count follows the stored list reference, so items added to that list appear only
        // once the adapter is notified.
        return list.size();
    }

    /**
     * Looks up the tile's image and text views once per inflated view, so rebinding a recycled
     * view needs no further findViewById calls.
     */
    class myclass extends RecyclerView.ViewHolder {
        RoundRectCornerImageView mImageView;
        TextView mTextView;
        public myclass(View view)
        {
            super(view);
            mImageView=view.findViewById(R.id.image);
            mTextView=view.findViewById(R.id.text);
        }
    }
}
