// PRDownloader's cancel callback: never called, as this replacement offers no way to cancel.
package com.downloader;

public interface OnCancelListener {

    void onCancel();
}
