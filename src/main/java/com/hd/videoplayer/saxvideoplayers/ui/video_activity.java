/*
 * Creates one MediaPlayer per activity and plays through it; the surface is attached when it is
 * created and detached when it is destroyed. At start-up the activity plays either a status post
 * named by the video extra, or a local video at a position in the list passed earlier through
 * setArrayList. play resets the player and prepares it asynchronously. onPrepared marks the player
 * prepared, applies the chosen layout and starts playback; the play and layout buttons act on the
 * player only after that. The player and the surface's layout params are static, so other code can
 * read the surface size through the two getters.
 */
package com.hd.videoplayer.saxvideoplayers.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.hd.videoplayer.saxvideoplayers.Data;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.extra.ResizeSurfaceView;
import com.hd.videoplayer.saxvideoplayers.model.VideoViewInfo;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.hd.videoplayer.saxvideoplayers.utilities.Preference;

import java.util.ArrayList;

/**
 * Local player: plays a video of a folder list (with next/previous through that list) or a status
 * post from the media host, with a MediaPlayer drawing on a ResizeSurfaceView.
 */
public class video_activity extends AppCompatActivity implements SurfaceHolder.Callback {

    /**
     * Static and replaced by each onCreate; released in onDestroy.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Layout params of the surface, read again after each prepare; onCreate must have set this
     * before the two getters below are called.
     */
    public static ViewGroup.LayoutParams mRootParam;
    /**
     * Set before this activity is started for a local video; onCreate takes it once as the list
     * that next and previous move through.
     */
    private static ArrayList<VideoViewInfo> arrayList = new ArrayList<>();

    /**
     * Button labels indexed by layout value, so the ResizeSurfaceView layout constants must run
     * from 0 to 4 in this order.
     */
    private static final String[] LAYOUT_NAMES = {"Original", "Scale", "Stretch", "Zoom", "Fit"};

    private ArrayList<VideoViewInfo> videos;
    /**
     * Index in videos of the video now playing; next and previous move it by one within the list.
     */
    private int position;
    private int videoLayout = ResizeSurfaceView.VIDEO_LAYOUT_SCALE;
    /**
     * True only from onPrepared until the next play or error; it guards every call that needs a
     * prepared player.
     */
    private boolean prepared;
    /**
     * The current surface, or null while none exists; play hands it to the player.
     */
    private SurfaceHolder holder;

    private ResizeSurfaceView surfaceView;
    private TextView video_title;
    private Button button_play, button_layout;

    public static void setArrayList(ArrayList<VideoViewInfo> list) {
        arrayList = list;
    }

    public static int getSurfsceviewWidth() {
        return mRootParam.width;
    }

    public static int getSurfsceviewHeight() {
        return mRootParam.height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        surfaceView = findViewById(R.id.surfaceview);
        video_title = findViewById(R.id.video_title);
        button_play = findViewById(R.id.button_play);
        button_layout = findViewById(R.id.button_layout);
        Button button_next = findViewById(R.id.button_next);
        Button button_previous = findViewById(R.id.button_previous);
        mRootParam = surfaceView.getLayoutParams();
        surfaceView.getHolder().addCallback(this);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                mRootParam = surfaceView.getLayoutParams();
                applyVideoLayout();
                mp.start();
                button_play.setText("Pause");
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                button_play.setText("Play");
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                button_play.setText("Play");
                Toast.makeText(video_activity.this, "Can't play this video", Toast.LENGTH_SHORT).show();
                return true;
            }
        });

        button_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepared) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    button_play.setText("Play");
                } else {
                    mediaPlayer.start();
                    button_play.setText("Pause");
                }
            }
        });
        button_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the last item the button does nothing; the list does not wrap around.
                if (position + 1 < videos.size()) {
                    playItem(position + 1);
                }
            }
        });
        button_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position > 0) {
                    playItem(position - 1);
                }
            }
        });
        button_layout.setText(LAYOUT_NAMES[videoLayout]);
        button_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles from 0 to 4 and back; for example, from 4, (4 + 1) % 5 gives 0.
                videoLayout = (videoLayout + 1) % LAYOUT_NAMES.length;
                button_layout.setText(LAYOUT_NAMES[videoLayout]);
                // Before preparation only the label changes; onPrepared applies the choice later.
                if (prepared) {
                    applyVideoLayout();
                }
            }
        });

        String video = getIntent().getStringExtra("video");
        if (video != null) {
            // A status post: a file name on the media host, outside any local list.
            videos = new ArrayList<>();
            // A status post has no list and videos is empty, so next and previous are hidden.
            button_next.setVisibility(View.GONE);
            button_previous.setVisibility(View.GONE);
            String name = getIntent().getStringExtra("name");
            // Without a name extra, the file name is used as the title.
            video_title.setText(name != null ? name : video);
            // The remote path joins a fixed prefix, Data.CommnUrl and the file name.
            play("http://media-host.example" + Data.CommnUrl + video);
        } else {
            videos = arrayList;
            // position must be the index of videoPath in the list given to setArrayList, or next
            // and previous step from the wrong video.
            position = getIntent().getIntExtra("position", 0);
            playLocal(getIntent().getStringExtra("videoName"), getIntent().getStringExtra("videoPath"), getIntent().getStringExtra("folderName"));
        }
    }

    private void playItem(int index) {
        // position is updated before playing, so the buttons step from the new video.
        position = index;
        VideoViewInfo info = videos.get(index);
        playLocal(info.getTitle(), info.getFilePath(), info.getBucketName());
    }

    /**
     * Remembers the video and its folder so that the lists highlight them.
     */
    private void playLocal(String title, String path, String folder) {
        video_title.setText(title);
        // Both values are saved before playback starts, so they are stored even if the file then
        // fails to play.
        Preference.saveSettings(this, Constant.LAST_PLYED_VIDEO, title);
        Preference.saveSettings(this, Constant.LAST_BUCKET, folder);
        play(path);
    }

    private void play(String path) {
        // Not prepared until onPrepared runs; until then the play and layout buttons leave the
        // player alone.
        prepared = false;
        button_play.setText("Play");
        // reset returns the player to the idle state that setDataSource requires, whatever the
        // previous video was doing.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(path);
            // reset() detaches the surface, so it is handed over again for each video.
            mediaPlayer.setDisplay(holder);
            // Prepares asynchronously so a slow or remote source does not block the UI thread;
            // later errors arrive through the error listener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Only a synchronous failure of setDataSource, setDisplay or prepareAsync lands here;
            // failures after that come through onError.
            Toast.makeText(this, "Can't play this video", Toast.LENGTH_SHORT).show();
        }
    }

    private void applyVideoLayout() {
        // Until the picture size is known the surface keeps filling the screen.
        if (mediaPlayer.getVideoHeight() == 0) {
            return;
        }
        // The aspect ratio is width over height; for example, 1920 by 1080 gives about 1.78.
        surfaceView.setVideoLayout(videoLayout, mediaPlayer.getVideoWidth() / (float) mediaPlayer.getVideoHeight());
        // Setting the params again makes the view lay itself out with the new size.
        surfaceView.setLayoutParams(mRootParam);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Kept so that play can attach videos that start after the surface exists; the player also
        // gets it now for a video that is already set.
        holder = surfaceHolder;
        mediaPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // A pinch changes mRootParam, which takes effect with the next layout.
        surfaceView.requestLayout();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
        // Detached so the player stops drawing to a surface that is going away.
        mediaPlayer.setDisplay(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isPlaying is only asked once the player is prepared; the label goes back to Play, so the
        // user resumes by hand.
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            button_play.setText("Play");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is removed before release, so a late surface event does not reach a
        // released player.
        surfaceView.getHolder().removeCallback(this);
        // Frees the player's resources; the player cannot be used after this.
        mediaPlayer.release();
    }
}
