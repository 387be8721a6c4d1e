// PRDownloader's start callback, called on the main thread when the download begins.
package com.downloader;

public interface OnStartOrResumeListener {

    void onStartOrResume();
}
