/*
 * Extends the paged video adapter with one extra row after the last video, which exists only while
 * isLoadingAdded is true. getItemCount counts that row, and getItemViewType marks position
 * videoDatas.size() as LOADING. Creation and binding send that type to the footer layout and every
 * other row to PaginationAdapter. The owner calls addLoadingFooter before a request, then either
 * removeLoadingFooter or addLoadingFooter(true) after it, so the footer follows the request's
 * state.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment.PaginationAdapterCallback;

/**
 * The rows of PaginationAdapter plus a footer row while a page loads; after a failed page the
 * footer offers a retry that goes to the callback.
 */
public class PopularAdapter extends PaginationAdapter {

    /**
     * View type of the footer; video rows report 0, so the two values must differ.
     */
    private static final int LOADING = 1;
    private PaginationAdapterCallback callback;
    /**
     * True while the footer row is counted in getItemCount; the footer always sits at index
     * videoDatas.size().
     */
    private boolean isLoadingAdded = false;
    /**
     * Read at bind time: true shows the retry button, false shows the spinner.
     */
    private boolean retry = false;

    public PopularAdapter(Context context, PaginationAdapterCallback callback, String type) {
        super(context, "0", "");
        this.callback = callback;
    }

    /**
     * Shows the footer at the end of the list: a spinner, or the retry button when retry is true.
     */
    public void addLoadingFooter(boolean retry) {
        this.retry = retry;
        // A second call only changes how the footer looks, so it is redrawn in place; inserting
        // again would report a row that getItemCount does not add.
        if (isLoadingAdded) {
            notifyItemChanged(videoDatas.size());
        } else {
            isLoadingAdded = true;
            notifyItemInserted(videoDatas.size());
        }
    }

    public void removeLoadingFooter() {
        // The guard stops a second call from reporting the removal of a row that is no longer
        // there.
        if (isLoadingAdded) {
            isLoadingAdded = false;
            notifyItemRemoved(videoDatas.size());
        }
    }

    @Override
    public int getItemCount() {
        return videoDatas.size() + (isLoadingAdded ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 10 videos, position 10 is the footer; without a footer, getItemCount is 10
        // and position 10 is never asked for.
        return position == videoDatas.size() ? LOADING : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != LOADING) {
            return super.onCreateViewHolder(parent, viewType);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_loading_footer, parent, false);
        // Retry goes to the owner, because the owner, not this adapter, holds the page number to
        // request again.
        view.findViewById(R.id.loadmore_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.retryPageLoad();
            }
        });
        // The footer needs no holder fields, so an empty anonymous holder is enough; binding finds
        // its views by id.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == LOADING) {
            // Exactly one of spinner and retry button is visible, and it is chosen here, which is
            // why addLoadingFooter notifies a change when the footer already exists.
            holder.itemView.findViewById(R.id.loadmore_progress).setVisibility(retry ? View.GONE : View.VISIBLE);
            holder.itemView.findViewById(R.id.loadmore_retry).setVisibility(retry ? View.VISIBLE : View.GONE);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
