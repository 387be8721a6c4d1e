/*
 * Static flag shared between screens. It is null until something sets it.
 */
package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

/**
 * Holds how CategoryActivity was opened: cat_Adapter sets "full_data_cat" before starting it.
 */
public class VideoActivity_lan {
    public static String data_status;
}
