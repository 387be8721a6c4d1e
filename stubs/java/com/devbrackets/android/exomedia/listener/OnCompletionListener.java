// ExoMedia's completion callback, as called by the VideoView replacement.
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {

    void onCompletion();
}
