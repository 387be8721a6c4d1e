// PRDownloader's failure report, passed to OnDownloadListener.onError when the server answers with
// an error status or the connection or the file fails.
package com.downloader;

/**
 * This is empty, whereas PRDownloader's Error tells server errors from connection errors.
 */
public class Error {
}
