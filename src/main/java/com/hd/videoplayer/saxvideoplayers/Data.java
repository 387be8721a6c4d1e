/*
 * Holds one process-wide URL string, which is null until some code assigns it.
 */
package com.hd.videoplayer.saxvideoplayers;

public class Data {
    public static String CommnUrl;

}
