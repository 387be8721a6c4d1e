// Working replacement for PRDownloader's entry point: keeps the config and starts building requests.
package com.downloader;

import android.content.Context;

public class PRDownloader {

    static PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    /**
     * The context is ignored here, while PRDownloader keeps it for its database.
     */
    public static void initialize(Context context, PRDownloaderConfig downloaderConfig) {
        config = downloaderConfig;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }
}
