// PRDownloader's pause callback: never called, as this replacement offers no way to pause.
package com.downloader;

public interface OnPauseListener {

    void onPause();
}
