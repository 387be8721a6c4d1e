package com.hd.videoplayer.saxvideoplayers.VideoAppActivity;

/**
 * The photo screen under the name PhotoAdapter_full opens; same extras as PhotoActivity.
 */
public class PhotoActivity_full extends PhotoActivity {
}
