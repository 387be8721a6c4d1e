/*
 * Binds each AdsModel of a caller-owned list to a row: the name as text, the icon loaded by Glide
 * from its URL, and a click listener that starts an ACTION_VIEW intent on the parsed link. The
 * list is kept by reference, so the rows reflect a caller's changes only after the adapter is
 * notified.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Grid cells of AdsActivity: the app's icon and name; a tap opens its link.
 */
public class InsideAdsAdapter extends RecyclerView.Adapter<InsideAdsAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<AdsModel> arrayList;

    public InsideAdsAdapter(Context context, ArrayList<AdsModel> arrayList) {
        this.mContext = context;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_inside_ads_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The item is final so the anonymous listener can capture it. Each bind sets a fresh
        // listener, so a recycled row opens the link of the item it now shows.
        final AdsModel adsModel = arrayList.get(position);
        holder.app_name.setText(adsModel.getAppName());
        Glide.with(mContext).load(adsModel.getAppIcon()).into(holder.app_icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The system chooses the app that handles the URI. If no installed activity
                // handles it, startActivity throws ActivityNotFoundException.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adsModel.getAppLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView app_icon;
        TextView app_name;

        public MyViewHolder(View view) {
            super(view);
            app_icon = view.findViewById(R.id.app_icon);
            app_name = view.findViewById(R.id.app_name);
        }
    }
}
