/*
 * The footer's retry button reaches the list owner through this, since the owner holds the page
 * state.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.fragment;

/**
 * Asks the owner of a paged list to request the page that failed again.
 */
public interface PaginationAdapterCallback {
    void retryPageLoad();
}
