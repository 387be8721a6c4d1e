/*
 * Shows a list of promoted apps, each row an icon loaded with Glide and a name that can scroll,
 * and opens a link when a row is tapped. The constructor stores the caller's list and binds from
 * FiltermItemList, which points to that same list object, so changes the caller makes to it appear
 * after a notify call. On a tap, the item's flag chooses the route. Flag "1" opens the item link
 * in a pinned browser package and falls back to any handler. Otherwise, a link to this app's own
 * store listing is swapped for Constant.qureka_link, and any other link opens with a plain view
 * intent.
 */
package com.hd.videoplayer.saxvideoplayers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class ADSAdapter extends RecyclerView.Adapter<ADSAdapter.MyViewHolder> {
    Context mContext;
    /**
     * This is the list that is actually bound and counted. After the constructor it is the same
     * object as mItemList, not a copy.
     */
    private List<ADsData> FiltermItemList = new ArrayList<>();
    LayoutInflater inflater;
    /**
     * Every row uses this one view type, so getItemViewType returns it for any position.
     */
    private final int VIEW_TYPE_ITEM = 0;

    private List<ADsData> mItemList = new ArrayList<>();

    public ADSAdapter(Context context, List<ADsData> mItemList) {
        this.mContext = context;
        this.mItemList = mItemList;
        this.FiltermItemList = mItemList;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ADSAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the RecyclerView's layout
        // params, while RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).
                inflate(R.layout.row_ads_item, parent, false);
        return new ADSAdapter.MyViewHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(ADSAdapter.MyViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing the root's animation on detach stops a running animation from carrying over
        // when the holder is reused for another position.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(ADSAdapter.MyViewHolder holder, int position) {
        ADsData aDsData = FiltermItemList.get(position);
        holder.app_name_1.setText(aDsData.getApp_name());
        // If the row layout gives this TextView marquee ellipsizing, long names only scroll while
        // the view is selected.
        holder.app_name_1.setSelected(true);
        // Glide replaces any earlier load on the same recycled ImageView, so a reused row shows
        // this item's icon rather than a late result for the old one.
        Glide.with(mContext).load(aDsData.getApp_icon()).into(holder.i_1);

        holder.main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comparison ignores case, so only "1" takes the browser route and every other
                // value falls to the else branch.
                if (aDsData.getFlag().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(aDsData.getApp_link()));
                    // NEW_TASK lets startActivity work from a non-Activity context. It is set on
                    // both browser routes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Pinning the package opens the link in that browser. If the browser is
                    // absent, startActivity throws ActivityNotFoundException, and the catch clears
                    // the package so the system picks any handler.
                    intent.setPackage("com.android.chrome");
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        // Chrome browser presumably not installed so allow user to choose instead!
                        intent.setPackage(null);
                        mContext.startActivity(intent);
                    }
                } else {
                    // Example: for package com.hd.videoplayer.saxvideoplayers, a link equal
                    // (ignoring case) to the store details URL with id= plus that package means
                    // the app is promoting itself. That link is replaced by Constant.qureka_link.
                    if (aDsData.getApp_link().equalsIgnoreCase("https://play.google.com/store/apps/details?id=" + mContext.getPackageName())) {
                        System.out.println("Innn===2");
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.qureka_link));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage("com.android.chrome");
                        try {
                            mContext.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            // Chrome browser presumably not installed so allow user to choose instead!
                            intent.setPackage(null);
                            mContext.startActivity(intent);
                        }
                    } else {
                        System.out.println("Innn===1");
                        // Other links go to any ACTION_VIEW handler, with no pinned package and no
                        // NEW_TASK flag.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(aDsData.getApp_link()));
                        mContext.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called before data exists.
        return FiltermItemList == null ? 0 : FiltermItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_ITEM;
    }

    /**
     * The holder looks up the row's views once, so binding does not search the view tree on every
     * scroll.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        View mRootLayout;
        RelativeLayout rel_1, main;
        ImageView i_1;
        TextView app_name_1;

        public MyViewHolder(View view) {
            super(view);
            // The root view is kept so clearAnimation can reach it when the row detaches.
            this.mRootLayout = view;
            rel_1 = view.findViewById(R.id.rel_1);
            i_1 = view.findViewById(R.id.i_1);
            app_name_1 = view.findViewById(R.id.app_name_1);
            main = view.findViewById(R.id.main);

        }


        public void clearAnimation() {
            mRootLayout.clearAnimation();
        }
    }


}
