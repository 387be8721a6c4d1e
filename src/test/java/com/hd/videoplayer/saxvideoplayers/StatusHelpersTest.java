/*
 * Tests helper classes outside their own screens. Adapters are shown in a bare Activity through
 * show, and Retrofit calls go through the shared ApiClient client. The tests cover FolderAdapter's
 * highlight, case-insensitive filter and tap intent, and the post adapters' labels and tap
 * handling. They also cover VerticalSeekBar's mapping from touch height to progress, and the
 * login, register and ad endpoints, including a duplicate registration.
 */
package com.hd.videoplayer.saxvideoplayers;

import static com.hd.videoplayer.saxvideoplayers.StatusVideosTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hd.videoplayer.saxvideoplayers.VideoAppModel.ApiClient;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.Below_Videos_full;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.RegisterDataModel;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoAll;
import com.hd.videoplayer.saxvideoplayers.VideoAppModel.VideoData;
import com.hd.videoplayer.saxvideoplayers.VideoappAdapter.Video_Adapter1;
import com.hd.videoplayer.saxvideoplayers.model.VideoViewInfo;
import com.hd.videoplayer.saxvideoplayers.object.VerticalSeekBar;
import com.hd.videoplayer.saxvideoplayers.recycleradapter.FolderAdapter;
import com.hd.videoplayer.saxvideoplayers.ui.FolderVideosActivity;
import com.hd.videoplayer.saxvideoplayers.ui.video_activity;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.hd.videoplayer.saxvideoplayers.utilities.PrefrenceUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class StatusHelpersTest {
    /**
     * Created per test instance from the Retrofit client that ApiClient shares.
     */
    private final ApiInterface api = ApiClient.getClient().create(ApiInterface.class);

    /**
     * Replaces the content with a vertical list and waits up to five seconds for at least rows
     * children. With fewer items than rows, the wait fails.
     */
    private static RecyclerView show(Activity a, RecyclerView.Adapter<?> adapter, int rows) {
        RecyclerView r = new RecyclerView(a);
        r.setLayoutManager(new LinearLayoutManager(a));
        r.setAdapter(adapter);
        a.setContentView(r);
        assertTrue(Host.waitFor(() -> r.getChildCount() >= rows, 5000));
        return r;
    }

    @Test
    public void foldersHighlightTheLastBucketFilterAndOpenTheTappedFolder() throws Exception {
        Host.setUp();
        Activity a = Robolectric.setupActivity(Activity.class);
        // Makes Camera the last bucket, so its row should be highlighted.
        PrefrenceUtil.Savestring(a, Constant.LAST_BUCKET, "Camera");
        ArrayList<VideoViewInfo> folders = new ArrayList<>();
        for (String name : new String[]{"Movies", "Camera"}) {
            VideoViewInfo folder = new VideoViewInfo();
            folder.setfoldername(name);
            // The size is the name's length, so Camera gets 6, which the label shows as "6
            // videos".
            folder.setfoldersize(name.length());
            folders.add(folder);
        }
        // An empty list gives zero rows.
        assertEquals(0, new FolderAdapter(a, new ArrayList<>()).getItemCount());
        FolderAdapter adapter = new FolderAdapter(a, folders);
        RecyclerView r = show(a, adapter, 2);
        assertEquals("Camera", text(r, 1, R.id.videoname_text));
        assertEquals("6 videos", text(r, 1, R.id.videosize_text));
        TextView camera = r.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.videoname_text);
        TextView movies = r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoname_text);
        // Only the row matching LAST_BUCKET uses lite_blue; the others stay black.
        assertEquals(ContextCompat.getColor(a, R.color.lite_blue), camera.getCurrentTextColor());
        assertEquals(ContextCompat.getColor(a, R.color.black), movies.getCurrentTextColor());

        // The filter runs asynchronously, hence the wait below. Upper-case CAM still keeps Camera,
        // so matching ignores case.
        adapter.getFilter().filter("CAM");
        assertTrue(Host.waitFor(() -> adapter.getItemCount() == 1 && r.getChildCount() == 1, 5000));
        // The only row left is Camera, so its click must send "Camera" as folderName to
        // FolderVideosActivity.
        r.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(FolderVideosActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Camera", open.getStringExtra("folderName"));
    }

    @Test
    public void postListsOpenThePlayerOrCallBackWithTheTappedPost() throws Exception {
        Host.setUp();
        VideoData body = api.video_data().execute().body();
        Data.CommnUrl = body.commonUrl;
        Activity a = Robolectric.setupActivity(Activity.class);
        // Shows the posts of the first category of the first data group, with the response's
        // commonUrl.
        RecyclerView r = show(a, new Video_Adapter1(a, body.data.get(0).categoryData.get(0).postData, body.commonUrl), 1);
        // Each count is shown after a letter: L on the like label, D on the download label.
        assertEquals("L 320", text(r, 0, R.id.like));
        assertEquals("D 120", text(r, 0, R.id.download));
        r.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image).performClick();
        Activity player = Host.openNext(5000);
        assertTrue(player instanceof video_activity);
        assertEquals("v101.mp4", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        // The player's static MediaPlayer must be given the full URL of the tapped post's file.
        assertEquals(DataSource.toDataSource("http://media-host.example/uploads/v101.mp4"), shadowOf(video_activity.mediaPlayer).getDataSource());

        List<VideoAll> all = api.video_data1().execute().body().all;
        VideoAll[] tapped = new VideoAll[1];
        // Below_Videos_full reports taps through its callback instead of starting an activity.
        // Tapping row 1 must hand back that exact VideoAll.
        r = show(a, new Below_Videos_full(a, all, body.commonUrl, v -> tapped[0] = v), 2);
        r.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image).performClick();
        assertSame(all.get(1), tapped[0]);
    }

    @Test
    public void verticalSeekBarTakesProgressFromTheTouchHeight() throws Exception {
        Host.setUp();
        VerticalSeekBar bar = new VerticalSeekBar(Robolectric.setupActivity(Activity.class), null);
        bar.setMax(100);
        // A 40×200 bar with max 100. The touches below are at x 20.
        bar.layout(0, 0, 40, 200);
        StringBuilder seen = new StringBuilder();
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seen.append(fromUser ? "u" : "p");
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                seen.append("[");
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                seen.append("]");
            }
        });
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            bar.onTouchEvent(MotionEvent.obtain(0, 0, action, 20, 50, 0));
        }
        // DOWN starts tracking, each step reports a user change, and UP stops, giving "[" then one
        // or more "u" then "]".
        assertTrue(seen.toString(), seen.toString().matches("\\[u+]"));
        // y 50 on a 200-high bar gives 75, which fits counting from the bottom: 100 − 50·100/200.
        assertEquals(75, bar.getProgress());
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 260, 0));
        // y 260 is below the bar, and progress bottoms out at 0.
        assertEquals(0, bar.getProgress());
        bar.setEnabled(false);
        // A disabled bar returns false and keeps its progress.
        assertFalse(bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 20, 0, 0)));
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void loginRegisterAndAdCallsReachTheServer() throws Exception {
        Host.setUp();
        assertEquals(1, (int) api.login_data("demo@example.com", "demo123").execute().body().status);
        assertEquals(0, (int) api.login_data("demo@example.com", "wrong").execute().body().status);
        // The password never appears in the request URL.
        assertFalse(api.login_data("demo@example.com", "demo123").request().url().toString().contains("demo123"));
        // The OkHttp client behind Retrofit must read-time-out within 60 s.
        assertTrue(((OkHttpClient) ApiClient.getClient().callFactory()).readTimeoutMillis() <= 60000);
        // The nanoTime part makes the first registration new even if earlier runs registered
        // addresses.
        String email = "user" + System.nanoTime() + "@example.com";
        FormBody form = new FormBody.Builder().add("name", "Ravi").add("email", email).add("password", "pw1").build();
        assertEquals(1, (int) api.register_data(form).execute().body().status);
        // Sending the same form again must be refused with this message, and the new account can
        // then log in.
        RegisterDataModel again = api.register_data(form).execute().body();
        assertEquals(0, (int) again.status);
        assertEquals("Email already registered", again.statusMessage);
        assertEquals(1, (int) api.login_data(email, "pw1").execute().body().status);
        AdsModel ad = api.getAsdata().execute().body();
        // The ad endpoint's app link must point at the Play store.
        assertEquals("Status Saver", ad.getAppName());
        assertTrue(ad.getAppLink().startsWith("https://play.google.com/"));
    }
}
