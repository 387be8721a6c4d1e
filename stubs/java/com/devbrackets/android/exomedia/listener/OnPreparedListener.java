// ExoMedia's prepared callback, as called by the VideoView replacement.
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {

    void onPrepared();
}
