// PRDownloader's progress report: bytes saved so far and the size the server announced (-1 if none).
package com.downloader;

public class Progress {

    public long currentBytes;
    public long totalBytes;

    Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
