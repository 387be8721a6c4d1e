// Working replacement for PRDownloader's request builder: what to fetch and where to save it.
package com.downloader;

/**
 * Unlike PRDownloader's builder, this one has no tag, header or timeout setters.
 */
public class DownloadRequestBuilder {

    private final String url;
    private final String dirPath;
    private final String fileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(url, dirPath, fileName);
    }
}
