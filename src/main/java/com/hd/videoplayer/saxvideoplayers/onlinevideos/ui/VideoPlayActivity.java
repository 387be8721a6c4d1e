/*
 * Plays an online video picked from a list, shows its related videos, and lets the user like,
 * download or share it, with banner and interstitial ads around the screen. onCreate reads the
 * intent extras, binds the views and listeners in init and click, and posts a detail request;
 * AsynchronouseData then fills the itemvideo fields, starts playback and fills the related list.
 * Tapping a related item calls onitemClick, which resets the screen and posts a new request.
 * Download and share buttons share the isShare and share_number fields, so a share that first
 * needs a download finishes inside the download completion callback.
 */
package com.hd.videoplayer.saxvideoplayers.onlinevideos.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.downloader.Progress;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.hd.videoplayer.saxvideoplayers.AdManager1;
import com.hd.videoplayer.saxvideoplayers.InterstitialAdclass;
import com.hd.videoplayer.saxvideoplayers.R;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.adapter.RelatedVideoAdapter;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.model.VideoData;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.other.HorizontalProgressView;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.videoview.UniversalMediaController;
import com.hd.videoplayer.saxvideoplayers.onlinevideos.videoview.UniversalVideoView;
import com.hd.videoplayer.saxvideoplayers.utilities.Constant;
import com.hd.videoplayer.saxvideoplayers.utilities.Database;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers itself as the video view callback, the media controller's back listener and the
 * related adapter's item click listener, so those components call back into this activity.
 */
public class VideoPlayActivity extends AppCompatActivity implements UniversalVideoView.VideoViewCallback, UniversalMediaController.onbackclick, RelatedVideoAdapter.onItemClick {
    static {
        // Runs once when the class is initialised; if the library cannot be found, loading throws
        // UnsatisfiedLinkError and the activity class cannot be used.
        System.loadLibrary("native-lib");
    }

    /**
     * Content URI of the download target, set by downloadVideo before the download starts and
     * passed to notifyChange when it completes.
     */
    Uri fromFile;
    public static final String text = "Download Videos for WhatsApp status\n";
    public static final String subject = "Download Videos for WhatsApp status";
    /**
     * Share type code handed to shareVideo; each share button sets it before it shares or
     * downloads, and it keeps its last value afterwards.
     */
    public int share_number = 1;
    /**
     * True when a download was started by a share button, so onDownloadComplete goes on to call
     * shareVideo; the plain download button sets it back to false.
     */
    public boolean isShare = false;
    private boolean likeVideo;
    String name = "test";
    String issubcat = "0";
    int pagenumber = 20;
    private ArrayList<VideoData> videoDatas = new ArrayList<>();
    private RecyclerView related_recyclerview;
    private RelatedVideoAdapter relatedVideoAdapter;
    private ImageView home, more;
    private VideoView videoView;
    private ImageView thumb, play, video_thubnail, imag_back;
    private LinearLayout whatsapp_share, download;
    private ImageView download_img;
    private TextView txt_view, txt_likes;
    private RelativeLayout download_layout;
    private LinearLayout likeLayout;
    private ImageView likeImage;
    private ImageView video_play;

    private HorizontalProgressView progressbar;
    private TextView video_name;
    private RelativeLayout layout_video_thumbnail;

    /**
     * The completion callback in downloadVideo reads this field, not a local copy, so it sees
     * whatever downloadVideo assigned most recently.
     */
    File file;
    LinearLayout linearLayout;
    private String[] separated;
    private String catid;
    private ArrayList<VideoData> allFileDatas = new ArrayList<>();
    private LinearLayout layout_download;
    private ImageView menu;
    private MediaController mediaControls;
    String glidepath;
    String View_counter;
    private ImageView share_whatsapp, share_instagram, share_facebook, share_messenger, share_hike, share_all;
    private LinearLayout share_layout;
    private LinearLayout mBottomLayout;
    private com.google.android.gms.ads.AdView mAdView;

    /**
     * Id from the launching intent; the itemvideo fields below are filled only by
     * AsynchronouseData when a detail response arrives.
     */
    private String videoid;
    private String itemvideoid;
    private String itemvideoname;
    private String itemvideovideo;
    private String itemvideothumb;
    private String itemvideoview_counter;
    private int cachedHeight;
    /**
     * Assigned only in the detail response handler and kept hidden; onitemClick and onScaleChange
     * use it together with mMediaController.
     */
    UniversalVideoView videoview;
    UniversalMediaController mMediaController;
    int position;
    /**
     * Scratch fields reused for every entry of the related array while the response is parsed;
     * they are not reset between entries.
     */
    private String id = "";
    private String title = "";
    private String url = "";
    private String category = "";
    private String subcategory = "";
    private String likes = "";
    private String views = "";
    private String view_counter;
    private String video_url = "";
    private String image_url = "";
    private String updated_date = "";
    View mVideoLayout;
    private AdView facebookadView;

    /**
     * Asks the media scanner to scan one path; passing null as the MIME type lets the scanner
     * infer it from the file extension, and the listener only logs the result.
     */
    public static void scanMediaFile(Context context, File photo) {
        MediaScannerConnection.scanFile(
                context,
                new String[]{photo.getAbsolutePath()},
                null,
                new ScanCompletedListener()
        );
    }

    private static void shareFacebook(final Activity activity, final Uri fileUri, String txt, String msg) {
        List<Intent> targetedShareIntents = new ArrayList<>();
        if (appInstalledOrNot(activity, "com.facebook.katana")) {
            PackageManager pm = activity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            List<ResolveInfo> appList = pm.queryIntentActivities(sendIntent, 0);
            for (int n = 0; n < appList.size(); n++) {
                ResolveInfo info = appList.get(n);
                String packageName = info.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.facebook.katana")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    intent.putExtra(Intent.EXTRA_SUBJECT, txt);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
            }
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                System.out.println("Have Intent");
                // The first matching intent becomes the chooser's main target and the rest go in
                // EXTRA_INITIAL_INTENTS, so a single match produces a chooser with one entry and
                // an empty extra array.
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            Toast.makeText(activity, "Install Facebook First", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as shareFacebook, matched against the package checked here, with its own toast
     * when that package is missing.
     */
    private static void shareHike(final Activity activity, final Uri fileUri, String txt, String msg) {
        List<Intent> targetedShareIntents = new ArrayList<>();
        if (appInstalledOrNot(activity, "com.bsb.hike")) {
            PackageManager pm = activity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            List<ResolveInfo> appList = pm.queryIntentActivities(sendIntent, 0);
            for (int n = 0; n < appList.size(); n++) {
                ResolveInfo info = appList.get(n);
                String packageName = info.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.bsb.hike")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    intent.putExtra(Intent.EXTRA_SUBJECT, txt);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
            }
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                System.out.println("Have Intent");
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            Toast.makeText(activity, "Install Hike First", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same steps as shareFacebook, matched against the package checked here, with its own toast
     * when that package is missing.
     */
    private static void shareMessenger(final Activity activity, final Uri fileUri, String txt, String msg) {
        List<Intent> targetedShareIntents = new ArrayList<>();
        if (appInstalledOrNot(activity, "com.facebook.orca")) {
            PackageManager pm = activity.getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("video/*");
            List<ResolveInfo> appList = pm.queryIntentActivities(sendIntent, 0);
            for (int n = 0; n < appList.size(); n++) {
                ResolveInfo info = appList.get(n);
                String packageName = info.activityInfo.packageName;
                Log.i("Package Name", packageName);
                if (packageName.contains("com.facebook.orca")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    intent.putExtra(Intent.EXTRA_SUBJECT, txt);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
            }
            if (targetedShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                System.out.println("Have Intent");
                Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                activity.startActivity(chooserIntent);
            }
        } else {
            Toast.makeText(activity, "Install Facebook Messenger First", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves both paths canonically and tests a prefix, so ".." and symbolic links are resolved
     * before the test. Example: folder /sdcard/App and name "../x" give /sdcard/x.mp4, which does
     * not start with "/sdcard/App/", so the result is false; an IOException also gives false.
     */
    private static boolean isInsideFolder(File folder, File target) {
        try {
            // The trailing separator keeps a sibling such as /sdcard/AppOther/x.mp4 from passing
            // the prefix test for /sdcard/App.
            String base = folder.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which turns
     * into false here after the stack trace is printed.
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void Admob_Banner() {

        // The adMobView container must be a RelativeLayout in the layout, because the cast below
        // throws ClassCastException otherwise; each call adds one more banner view to it.
        View v = findViewById(R.id.adMobView);
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(Constant.Admob_Banner);
        ((RelativeLayout) v).addView(adView);
        AdRequest request1 = new AdRequest.Builder().build();
        adView.loadAd(request1);
        System.out.println("Innnnnnn===>>>>>>>2===>>>>" + Constant.Admob_Banner);

    }

    /**
     * Reads the extras before init, because init parses View_counter and shows name; click must
     * come after init because it attaches listeners to views that init looks up.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the first layout pass already hides the status bar.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_play);

        // videoid and catid feed the detail request; viewcounter must be a decimal integer string,
        // since init parses it with Integer.parseInt, which throws NumberFormatException for
        // anything else, null included.
        position = getIntent().getIntExtra("position", 0);
        videoid = getIntent().getStringExtra("videoid");
        catid = getIntent().getStringExtra("catid");
        name = getIntent().getStringExtra("name");
        View_counter = getIntent().getStringExtra("viewcounter");


        System.out.println("View_counter===>>>>>>" + View_counter);
        System.out.println("name===>>>>>>" + name);

        init();

        Admob_Banner();
        // Asynchronous; the player and the related list stay empty until AsynchronouseData
        // receives the response.
        getRelatedItem(videoid);
        click();

        // Constant.flag must be numeric or parseInt throws here. Value 2 goes straight to ShowAds;
        // value 1 first tries InterstitialAdclass and falls back to ShowAds; any other value shows
        // no interstitial.
        if (Integer.parseInt(Constant.flag) == 2) {
            System.out.println("IN==>>==>>>Flag===1");
            ShowAds();
        } else if (Integer.parseInt(Constant.flag) == 1) {

            if (InterstitialAdclass.interstitialAd != null && InterstitialAdclass.interstitialAd.isAdLoaded()) {
                System.out.println("IN==>>==>>>Flag===9");
                InterstitialAdclass.interstitialAd.show();
            } else {
                ShowAds();
                System.out.println("IN==>>==>>>Flag===10");
            }

        }


        // Both banners are created on every onCreate; onDestroy destroys the two views these calls
        // store in fields.
        showfacebookBannerAd();
        showBannerAd();

    }

    /**
     * Asks the AdManager1 singleton to create the next interstitial, so a later getAd can return a
     * loaded one.
     */
    public void Preload() {
        AdManager1.getInstance().createAd(getApplicationContext());
    }

    /**
     * Shows the AdManager1 interstitial when it is loaded; if it exists but is not loaded and the
     * flag is not 1, shows the InterstitialAdclass ad when that one is loaded. When getAd returns
     * null, nothing is shown.
     */
    public void ShowAds() {
        InterstitialAd admobInterstitialAd = AdManager1.getInstance().getAd();
        System.out.println("In=========>>===1");
        if (admobInterstitialAd != null) {
            System.out.println("In=========>>===2");
            if (admobInterstitialAd.isLoaded()) {
                admobInterstitialAd.show();
                System.out.println("In=========>>===3");

            } else {
                // With flag 1 the InterstitialAdclass fallback is skipped here, because onCreate
                // already tried that ad before calling ShowAds.
                if (Integer.parseInt(Constant.flag) == 1) {

                } else {

                    if (InterstitialAdclass.interstitialAd != null && InterstitialAdclass.interstitialAd.isAdLoaded()) {
                        System.out.println("In==>>>>>>>>>==>>>>>");
                        InterstitialAdclass.interstitialAd.show();
                    }
                    System.out.println("In=========>>===4");
                }
            }
        }
        // Reached on every path through ShowAds, so a new ad request is made whether or not
        // anything was shown.
        Preload();
    }

    /**
     * Only logs the scanned path and the URI the scanner assigned; nothing waits on this callback.
     */
    static class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {


        @Override
        public void onScanCompleted(String path, Uri uri) {
            Log.i("ExternalStorage", "Scanned " + path + ":");
            Log.i("ExternalStorage", "-> uri=" + uri);
        }
    }

    /**
     * Downloads the current video into the app-named folder on external storage as name plus
     * ".mp4", or goes straight to sharing if that file is already there. The URL comes from
     * itemvideovideo, so a useful download needs a detail response to have arrived first.
     */
    public void downloadVideo() {
        Log.d("TAG", "onClick: " + name.replace(" ", "%20"));
        String folderPath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/";
        file = new File(folderPath);
        // mkdir creates only the last folder level and its result is not checked; a folder that
        // still does not exist surfaces later as a download error.
        if (!file.exists()) {
            file.mkdir();
        }

        // The file name comes from the video name, so a name that resolves outside the folder is
        // caught by the check below and the method returns without any message.
        String filename = name + ".mp4";
        file = new File(folderPath + filename);
        if (!isInsideFolder(new File(folderPath), file)) {
            return;
        }
        // From API 24 the URI comes from FileProvider under the fixed authority; if that throws,
        // for example because the path is not covered by the provider's paths, it falls back to a
        // file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                fromFile = FileProvider.getUriForFile(VideoPlayActivity.this, "com.hd.videoplayer.saxvideoplayers.provider", file);
            } catch (Exception e) {
                fromFile = Uri.fromFile(file);
            }
        } else {
            fromFile = Uri.fromFile(file);
        }

        // Existence is the only test for "already downloaded"; a partial file left behind with
        // this name would count as downloaded.
        if (!file.exists()) {
            PRDownloader.download(itemvideovideo, folderPath, filename)
                    .build()
                    .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume() {
                            // Swaps the download button area for the progress views while the
                            // transfer runs; onDownloadComplete and onError swap them back.
                            download_layout.setVisibility(View.GONE);
                            progressbar.setVisibility(View.VISIBLE);
                            layout_download.setVisibility(View.VISIBLE);
                        }
                    })
                    .setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause() {

                        }
                    })
                    .setOnCancelListener(new OnCancelListener() {
                        @Override
                        public void onCancel() {

                        }
                    })
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            // Percent as whole numbers, computed in long before the cast. Example:
                            // 250 of 1000 bytes gives 25000 / 1000 = 25.
                            long progressPercent = progress.currentBytes * 100 / progress.totalBytes;
                            progressbar.setProgress((int) progressPercent);

                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // Sets a shared static flag that other screens can read after a
                            // successful download.
                            Constant.anydownload = true;
                            Toast.makeText(VideoPlayActivity.this, "Download Succesfully", Toast.LENGTH_SHORT).show();
                            // Registers the finished file with MediaStore by its path, its
                            // last-modified time and the app name as bucket, so gallery apps can
                            // list it.
                            ContentValues values = new ContentValues();
                            values.put(MediaStore.Video.Media.DATA, file.getPath());
                            values.put(MediaStore.Video.Media.DATE_TAKEN, file.lastModified());
                            values.put(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, getString(R.string.app_name));
                            getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                            getContentResolver().notifyChange(fromFile, null);

                            // On KitKat and later asks for a scan of the storage root; older
                            // versions get a MEDIA_MOUNTED broadcast for the same root instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                Intent intent = new Intent(
                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                intent.setData(Uri.parse("file://"
                                        + Environment.getExternalStorageDirectory()));
                                sendBroadcast(intent);

                            } else {
                                sendBroadcast(new Intent(
                                        Intent.ACTION_MEDIA_MOUNTED,
                                        Uri.parse("file://"
                                                + Environment
                                                .getExternalStorageDirectory())));
                            }

                            // Restores the download button, hides the progress views and switches
                            // the icon to the downloaded state.
                            download_layout.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            layout_download.setVisibility(View.GONE);
                            download_img.setImageResource(R.drawable.ic_downloaded);

                            // A download started by a share button finishes by sharing with the
                            // share_number that button set.
                            if (isShare) {
                                shareVideo(VideoPlayActivity.this, share_number);
                            }
                        }

                        @Override
                        public void onError(com.downloader.Error error) {
                            // Restores the button area after a failure; isShare keeps its value
                            // until the next button press sets it again.
                            Toast.makeText(VideoPlayActivity.this, "Download Failed", Toast.LENGTH_SHORT).show();
                            download_layout.setVisibility(View.VISIBLE);
                            progressbar.setVisibility(View.GONE);
                            layout_download.setVisibility(View.GONE);
                        }
                    });
        } else {
            // For an existing file the download button gets a toast, while a share button skips
            // the toast and shares at once.
            if (!isShare) {
                Toast.makeText(getApplicationContext(), "Already Downloaded", Toast.LENGTH_SHORT).show();
            }
            if (isShare) {
                shareVideo(VideoPlayActivity.this, share_number);
            }
        }

    }

    /**
     * Looks up the views, sets up the downloader, the like state, the like count and the
     * downloaded icon for the current name. onNewIntent calls it again, so each step must tolerate
     * running more than once.
     */
    private void init() {


        imag_back = findViewById(R.id.imag_back);


        // Thirty-second read and connect timeouts for all later PRDownloader downloads; initialize
        // runs on every init call.
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();
        PRDownloader.initialize(getApplicationContext(), config);
        menu = findViewById(R.id.menu);
        likeLayout = findViewById(R.id.likeLayout);
        likeImage = findViewById(R.id.likeImage);
        txt_view = findViewById(R.id.txt_view);
        txt_likes = findViewById(R.id.txt_likes);
        home = findViewById(R.id.home);
        more = findViewById(R.id.more);

        videoView = findViewById(R.id.video_view);
        thumb = findViewById(R.id.thumb);
        play = findViewById(R.id.play);
        // Replays from the thumbnail state that the completion listener shows, restarting the
        // current itemvideovideo from the start.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                play.setVisibility(View.GONE);
                thumb.setVisibility(View.GONE);
                videoView.setVideoURI(Uri.parse(itemvideovideo));
                videoView.start();
            }
        });
        share_whatsapp = findViewById(R.id.share_whatsapp);
        share_instagram = findViewById(R.id.share_instagram);
        share_facebook = findViewById(R.id.share_facebook);
        share_messenger = findViewById(R.id.share_messenger);
        share_hike = findViewById(R.id.share_hike);
        share_all = findViewById(R.id.share_all);

        layout_download = findViewById(R.id.layout_download);
        layout_download.setVisibility(View.GONE);

        video_thubnail = findViewById(R.id.video_thubnail);

        progressbar = findViewById(R.id.progressbar);
        video_name = findViewById(R.id.video_name);
        video_name.setText("" + name);
        layout_video_thumbnail = findViewById(R.id.layout_video_thumbnail);
        download_layout = findViewById(R.id.download_layout);
        video_play = findViewById(R.id.video_play);
        whatsapp_share = findViewById(R.id.whatsapp_share);
        download = findViewById(R.id.download);
        download_img = findViewById(R.id.download_img);

        related_recyclerview = findViewById(R.id.related_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        related_recyclerview.setLayoutManager(layoutManager);

        // The Database holds one record per liked video name; its presence decides which heart
        // icon is shown.
        likeVideo = new Database(VideoPlayActivity.this).selectOneRecord(name);
        if (likeVideo) {
            likeImage.setAnimation(AnimationUtils.loadAnimation(VideoPlayActivity.this, R.anim.zoom_in_bounce));
            likeImage.setImageResource(R.drawable.ic_select_like);
        } else {
            likeImage.setAnimation(AnimationUtils.loadAnimation(VideoPlayActivity.this, R.anim.zoom_in_bounce));
            likeImage.setImageResource(R.drawable.ic_like_button);
        }
        likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the database again on each tap, so once a record exists, later taps change
                // nothing.
                likeVideo = new Database(VideoPlayActivity.this).selectOneRecord(name);
                if (!likeVideo) {

                    likeImage.setAnimation(AnimationUtils.loadAnimation(VideoPlayActivity.this, R.anim.zoom_in_bounce));

                    likeImage.setImageResource(R.drawable.ic_select_like);
                    likeImage.setColorFilter(getResources().getColor(R.color.messenger));
                    // txt_likes always holds a number set by this class, so parseInt succeeds; the
                    // shown count rises by one and the name is recorded.
                    int lik = Integer.parseInt(txt_likes.getText().toString().trim());
                    int snum = lik + 1;
                    txt_likes.setText("" + snum);
                    new Database(VideoPlayActivity.this).addSUMMARYdata(name);
                }
            }
        });


        // The like count shown is derived from the view count minus a random offset
        Random random = new Random();
        int randomNumber = random.nextInt(1000);

        System.out.println("randomNumber=====>>>>>>>>>>" + randomNumber);
        System.out.println("View_counter=====>>>>>>>>>>" + View_counter);
        int View_counter_int = Integer.parseInt(View_counter);

        // Math.max keeps the count from going negative. Example: View_counter "5000" and
        // randomNumber 300 give 5000 - 300 - 2000 = 2700; "1500" gives a negative result, so 0 is
        // shown.
        int num = Math.max(0, View_counter_int - randomNumber - 2000);
        System.out.println("num=====>>>>>>>>>>" + num);
        txt_likes.setText("" + num);

        mVideoLayout = findViewById(R.id.video_layout);
        mBottomLayout = findViewById(R.id.bottom_layout);
        share_layout = findViewById(R.id.share_layout);
        // Splits on literal dots, so "clip.mp4" gives "clip" as separated[0]; a name with no dot
        // stays whole.
        separated = name.split("\\.");

        final File imagenomediaFile = new File(getCacheDir() + "/" + separated[0] + ".png");


        // Shows the downloaded icon only when name plus ".mp4" already exists; any exception here
        // is swallowed and the icon stays as the layout set it.
        try {
            String folderPath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/";
            File file = new File(folderPath);
            if (!file.exists()) {
                file.mkdir();
            }

            File file1 = new File(folderPath + name + ".mp4");
            if (file1.exists()) {

                download_img.setImageResource(R.drawable.ic_downloaded);

            }
        } catch (Exception e) {
        }

        // The home button finishes directly, without the interstitial that onBackPressed may show.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The Handler is created on the main thread, so the Glide load into video_thubnail runs
        // there one second after init.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Glide.with(getApplicationContext()).load(glidepath).into(video_thubnail);
            }
        }, 1000);
        // Reset on every init and every related-item click.
        allFileDatas = new ArrayList<>();

    }

    /**
     * Builds a 50dp-high Facebook Audience Network banner in code and adds it to banner_container;
     * onDestroy destroys it through facebookadView.
     */
    private void showfacebookBannerAd() {

        facebookadView = new AdView(getApplicationContext(), Constant.Facebook_Banner, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(facebookadView);
        facebookadView.loadAd();
    }

    /**
     * Wires the back button, the download button and the share buttons. Every share button sets
     * isShare to true and its own share_number, then shares at once or downloads first, letting
     * onDownloadComplete share afterwards.
     */
    private void click() {
        imag_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed, so the back arrow may show an interstitial before
                // the screen closes.
                onBackPressed();
            }
        });
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so a download that finishes from this button does not start a share.
                isShare = false;
                downloadVideo();
            }
        });
        // Share type 1 sends a plain ACTION_SEND without a chooser. When this existence check
        // fails, downloadVideo still shares immediately if its own ".mp4" target already exists.
        share_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShare = true;
                String filepath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) +
                        "/" + name;

                File file = new File(filepath);
                share_number = 1;
                if (file.exists()) {
                    shareVideo(VideoPlayActivity.this, share_number);
                } else {
                    downloadVideo();
                }
            }
        });
        // A second button with the same type 1 behaviour as share_whatsapp.
        whatsapp_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShare = true;
                String filepath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) +
                        "/" + name;

                File file = new File(filepath);
                share_number = 1;
                if (file.exists()) {
                    shareVideo(VideoPlayActivity.this, share_number);
                } else {
                    downloadVideo();
                }
            }
        });

        // Type 2 targets the Instagram package directly in shareVideo.
        share_instagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShare = true;
                String filepath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) +
                        "/" + name;

                File file = new File(filepath);
                share_number = 2;
                if (file.exists()) {
                    shareVideo(VideoPlayActivity.this, share_number);
                } else {
                    downloadVideo();
                }

            }
        });

        // Type 3 is handled by shareFacebook.
        share_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShare = true;
                String filepath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) +
                        "/" + name;

                File file = new File(filepath);
                share_number = 3;
                if (file.exists()) {
                    shareVideo(VideoPlayActivity.this, share_number);
                } else {
                    downloadVideo();
                }
            }
        });

        // Type 5 is handled by shareMessenger.
        share_messenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShare = true;
                String filepath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) +
                        "/" + name;

                File file = new File(filepath);
                share_number = 5;
                if (file.exists()) {
                    shareVideo(VideoPlayActivity.this, share_number);
                } else {
                    downloadVideo();
                }
            }
        });

        // Type 4 is handled by shareHike.
        share_hike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShare = true;
                String filepath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) +
                        "/" + name;

                File file = new File(filepath);
                share_number = 4;
                if (file.exists()) {
                    shareVideo(VideoPlayActivity.this, share_number);
                } else {
                    downloadVideo();
                }
            }
        });

        share_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isShare = true;
                String filepath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) +
                        "/" + name;

                File file = new File(filepath);
                share_number = 6;
                if (file.exists()) {
                    shareVideo(VideoPlayActivity.this, share_number);
                } else {
                    downloadVideo();
                }
            }
        });
    }

    /**
     * Refreshes the title after onNewIntent has replaced name; any exception is swallowed.
     */
    private void setdata() {
        try {
            video_name.setText("" + name);
        } catch (Exception e) {

        }
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {
    }

    /**
     * Fullscreen hides the lower panels and shows the name as the controller title; leaving
     * fullscreen shows the panels and clears the title.
     */
    @Override
    public void onScaleChange(boolean isFullscreen) {

        if (isFullscreen) {
            mBottomLayout.setVisibility(View.GONE);
            share_layout.setVisibility(View.GONE);
            mMediaController.setTitle(name);
        } else {
            mBottomLayout.setVisibility(View.VISIBLE);
            share_layout.setVisibility(View.VISIBLE);
            mMediaController.setTitle("");
        }
    }



    /**
     * Posting to mVideoLayout delays the work until that view has been attached and measured, so
     * the video view's height can be read. It then loads itemvideovideo into videoview, titles the
     * controller and hides the thumbnail layout.
     */
    private void setVideoAreaSize() {
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                System.out.println("itemvideovideo==>>>>>" + itemvideovideo);
                videoview.setVideoPath(itemvideovideo);
                System.out.println("videoview.getHeight()===>>>>>>>" + videoview.getHeight());
                mMediaController.setTitle(itemvideoname);
                videoview.requestFocus();
                layout_video_thumbnail.setVisibility(View.GONE);
                VideoData videoData = new VideoData();
                videoData.setName(name);
            }
        });
    }
    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }


    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    /**
     * Replaces the default back behaviour; the activity finishes either through the ad-closed
     * callback or through super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        backAdmob_Int(getApplicationContext());
    }

    /**
     * With a loaded AdManager1 interstitial it shows the ad and finishes only after the ad is
     * closed, preloading the next one first; otherwise it falls back to normal back handling at
     * once.
     */
    public void backAdmob_Int(Context context) {

        final InterstitialAd mInterstitialAd = AdManager1.getInstance().getAd();

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    Preload();
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Posts a detail request for the given id in the category catid, with 60-second connect and
     * response timeouts; the answer goes to a new AsynchronouseData.
     */
    public void getRelatedItem(String videoId) {
        AsyncHttpClient client = new AsyncHttpClient();
        int timeOutInMillis = 60 * 1000;
        client.setConnectTimeout(timeOutInMillis);
        client.setResponseTimeout(timeOutInMillis);

        // String concatenation turns a null catid or id into the text "null", so the request is
        // still sent.
        client.post("http://www.video-api.example/api/getVideoDetail?token=YOUR_API_TOKEN&package=com.way2status.allstatus&category="
                        + catid + "&id=" + videoId,
                new AsynchronouseData());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "onPause3:re ");
    }

    /**
     * Destroys both banner views created in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("TAG", "onPause3:des ");
        facebookadView.destroy();
        mAdView.destroy();
    }

    /**
     * Pauses only the main player; videoview is not touched here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoView.isPlaying()) {
            videoView.pause();
        }

    }

    /**
     * Parses the detail response and rebuilds the screen: the view count, the related list, the
     * main player and the hidden UniversalVideoView. Any exception thrown inside the try is
     * swallowed, leaving the views as they were before the response arrived.
     */
    class AsynchronouseData extends AsyncHttpResponseHandler {
        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers,
                              byte[] responseBody) {
            // Decodes the body with the platform default charset.
            String response = new String(responseBody);
            System.out.println("response==>>==>>==>>>>" + response);
            try {
                // The server answers the plain text "Error" for a failed lookup; in that case
                // parsing is skipped, but the player steps below still run with the previous
                // itemvideovideo.
                if (!response.equalsIgnoreCase("Error")) {

                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = null;
                    // getJSONObject and getString throw JSONException when a key is missing, which
                    // sends control straight to the empty catch, so data needs id, name, video,
                    // thumb, view_counter and related.
                    JSONObject object1 = object.getJSONObject("data");
                    {
                        itemvideoid = object1.getString("id");
                        itemvideoname = object1.getString("name");
                        itemvideovideo = object1.getString("video");
                        itemvideothumb = object1.getString("thumb");
                        itemvideoview_counter = object1.getString("view_counter");
                        jsonArray = object1.getJSONArray("related");
                        txt_view.setText("" + itemvideoview_counter);

                        System.out.println("itemvideovideo==>>>>>==>>>>>" + itemvideovideo);

                        Log.e("ContentValues", "length()===>>>>>>" + jsonArray.length());
                        videoDatas = new ArrayList<>();
                        // Each entry reads only the keys it has, so a key missing from an entry
                        // keeps the value left by the previous entry; for the first entry that is
                        // "" or, for view_counter, null.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            object = jsonArray.getJSONObject(i);

                            if (object.has("id")) {
                                id = object.getString("id");
                            }
                            if (object.has("name")) {
                                title = object.getString("name");
                            }
                            System.out.println("==>>>>>id==>>>>" + id);
                            System.out.println("==>>>>>title==>>>>" + title);
                            if (object.has("url")) {
                                url = object.getString("url");
                            }
                            if (object.has("category")) {
                                category = object.getString("category");
                            }
                            if (object.has("subcategory")) {
                                subcategory = object.getString("subcategory");
                            }

                            if (object.has("view")) {
                                views = object.getString("view");
                            }
                            if (object.has("view_counter")) {
                                view_counter = object.getString("view_counter");
                            }
                            if (object.has("video")) {
                                video_url = object.getString("video");

                            }
                            if (object.has("thumb")) {
                                image_url = object.getString("thumb");
                            }
                            if (object.has("likes")) {
                                likes = object.getString("likes");
                            }

                            // Only id, name, view counter, video and thumbnail reach the adapter;
                            // url, category, subcategory, views and likes are read but not stored
                            // in the item.
                            VideoData videoData = new VideoData();
                            videoData.setId(id);
                            videoData.setName(title);
                            videoData.setView_counter(view_counter);
                            videoData.setVideo_url(video_url);
                            videoData.setImage_url(image_url);
                            videoDatas.add(videoData);

                            System.out.println("123===>>==>>>==>>>>1" + videoData.getId());
                            System.out.println("123===>>==>>>==>>>>2" + videoData.getName());
                            System.out.println("123===>>==>>>==>>>>3" + videoData.getVideo_url());
                            System.out.println("123===>>==>>>==>>>>4" + videoData.getImage_url());
                            System.out.println("123===>>==>>>==>>>>5" + videoData.getView_counter());
                        }


                        System.out.println("videoDatas====>>>>>>>." + videoDatas.size());

                        // Passing this activity as the listener routes taps on related items to
                        // onitemClick.
                        relatedVideoAdapter = new RelatedVideoAdapter(VideoPlayActivity.this, videoDatas, VideoPlayActivity.this);
                        related_recyclerview.setAdapter(relatedVideoAdapter);

                    }
                }
                // The main player loads the new URL and starts itself once prepared; after each
                // new response the prepared and completion listeners are set again on the same
                // view.
                videoView.setVideoURI(Uri.parse(itemvideovideo));
                videoView.setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public void onPrepared() {
                        videoView.start();
                    }

                });
                // At the end of playback it shows the play button over the thumbnail image, which
                // the play listener in init uses to start again.
                videoView.setOnCompletionListener(new OnCompletionListener() {
                    @Override
                    public void onCompletion() {
                        System.out.println("in Complete");
                        play.setVisibility(View.VISIBLE);
                        thumb.setVisibility(View.VISIBLE);
                        Glide.with(getApplicationContext()).load(itemvideothumb).into(thumb);
                    }

                });

                // Runs in the same call that set the adapter above, so videoview and
                // mMediaController are assigned before any related item can be tapped.
                videoview = findViewById(R.id.VideoView);
                videoview.setVisibility(View.GONE);
                mMediaController = findViewById(R.id.media_controller);
                mMediaController.setinterface(VideoPlayActivity.this);

                videoview.setMediaController(mMediaController);

                // Called before setVideoViewCallback, but the posted runnable runs later, after
                // this handler returns.
                setVideoAreaSize();
                videoview.setVideoViewCallback(VideoPlayActivity.this);

                videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {

                    }
                });
                layout_video_thumbnail.setVisibility(View.GONE);

            } catch (Exception e) {

            }
        }

        /**
         * A failed request is only logged; the screen keeps whatever the previous response
         * produced.
         */
        @Override
        public void onFailure(int statusCode, Header[] headers,
                              byte[] responseBody, Throwable error) {
            Log.d("TAG", "onFailure: " + error);
        }
    }

    /**
     * The media controller calls this on back; it puts the window back into fullscreen mode.
     */
    @Override
    public void backclick() {
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Switches to a related video: pauses the player, shows the new name, view count and like
     * count, resets videoview, requests the new item's details, then refreshes the download and
     * like icons for the new name.
     */
    @Override
    public void onitemClick(VideoData videoData) {
        thumb.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        name = videoData.getName();
        txt_view.setText(videoData.getView_counter());


        Random random = new Random();
        int randomNumber = random.nextInt(1000);

        System.out.println("numb=====>>>>>>>>>>" + randomNumber);
        System.out.println("View_counter=====>>>>>>>>>>" + View_counter);
        // Uses the item's own view counter, so it must be a decimal integer string or parseInt
        // throws here. Example: "3500" and randomNumber 900 give 3500 - 900 - 2000 = 600.
        int View_counter_int = Integer.parseInt(videoData.getView_counter());

        int num = Math.max(0, View_counter_int - randomNumber - 2000);
        System.out.println("num=====>>>>>>>>>>" + num);


        txt_likes.setText("" + num);

        video_name.setText(name);

        // The thumbnail layout and the loading indicator stay up until the next response or
        // setVideoAreaSize hides the layout.
        layout_video_thumbnail.setVisibility(View.VISIBLE);
        mMediaController.showLoading();
        mMediaController.setinterface(VideoPlayActivity.this);

        // Closes the current player before its controller and URI are set again.
        videoview.closePlayer();
        videoview.setMediaController(mMediaController);

        videoview.setVideoURI(Uri.parse("" + "VideoURL"));
        mMediaController.setTitle("");
        videoview.requestFocus();

        videoview.setVideoViewCallback(VideoPlayActivity.this);

        // The new response replaces itemvideovideo and the related list, and restarts the main
        // player.
        getRelatedItem(videoData.getId());
        allFileDatas = new ArrayList<>();

        // Unlike init, this sets the icon in both cases, because the previous video may have left
        // the downloaded icon showing; exceptions are swallowed.
        try {
            String folderPath = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/";
            File file = new File(folderPath);
            if (!file.exists()) {
                file.mkdir();
            }
            Log.d("TAG", "onitemClick: " + name);
            File file1 = new File(folderPath + name + ".mp4");
            if (file1.exists()) {
                download_img.setImageResource(R.drawable.ic_downloaded);
            } else {
                download_img.setImageResource(R.drawable.ic_download);
            }

            likeVideo = new Database(VideoPlayActivity.this).selectOneRecord(name);
            if (likeVideo) {
                likeImage.setAnimation(AnimationUtils.loadAnimation(VideoPlayActivity.this, R.anim.zoom_in_bounce));

                likeImage.setImageResource(R.drawable.ic_select_like);
            } else {
                likeImage.setAnimation(AnimationUtils.loadAnimation(VideoPlayActivity.this, R.anim.zoom_in_bounce));
                likeImage.setImageResource(R.drawable.ic_like_button);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the current video without creating a new activity; init runs again, so the
     * downloader is initialised and the listeners are attached once more.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        videoid = intent.getStringExtra("videoid");
        catid = intent.getStringExtra("catid");
        name = intent.getStringExtra("name");
        View_counter = intent.getStringExtra("viewcounter");
        init();
        getRelatedItem(videoid);
        setdata();
        click();

    }

    /**
     * Shares name plus ".mp4" from the app folder. Type 0 opens the file for viewing, 1 is a plain
     * send, 2 goes to the Instagram package, 3, 4 and 5 use the package-specific helpers, and 6
     * opens the chooser; any other value only scans the file.
     */
    public void shareVideo(Activity activity, int shareType) {

        Log.d("myReceiver", "shareFileCalled");
        String strFilename = Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/" + name + ".mp4";

        File file = new File(strFilename);
        // Same folder check as in downloadVideo; a name that resolves outside the folder returns
        // without a message.
        if (!isInsideFolder(new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name)), file)) {
            return;
        }

        // Queues a media scan of the file before the share intents are built.
        scanMediaFile(activity, file);
        Uri outputFile;
        // Uses the package name plus ".provider" as the authority, with the same fallback to a
        // file URI as in downloadVideo.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                outputFile = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
            } catch (Exception e) {
                outputFile = Uri.fromFile(file);
            }
        } else {
            outputFile = Uri.fromFile(file);
        }

        if (shareType == 0) {

            Intent intent = new Intent(Intent.ACTION_VIEW, outputFile);
            intent.setDataAndType(outputFile, "video/mp4");
            // The read grant lets the viewing app open a FileProvider URI; with no app able to
            // show video, a toast is shown.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Not any app found that handle Video", Toast.LENGTH_SHORT).show();
            }

        } else if (shareType == 6) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, outputFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent chooser = Intent.createChooser(intent, "Choose one...");
            activity.startActivity(chooser);

        } else if (shareType == 1) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, outputFile);
            // setFlags runs before addFlags here, so both the new-task flag and the read grant
            // stay on the intent; a missing handler is ignored.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }

        } else if (shareType == 2) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Restricting the package makes startActivity throw ActivityNotFoundException when
            // that app is not installed, which produces the toast.
            intent.setPackage("com.instagram.android");
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, outputFile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Install Instagram first", Toast.LENGTH_SHORT).show();
            }

        } else if (shareType == 3) {
            // These three pass the fixed subject and text constants, which the helpers put in
            // EXTRA_SUBJECT and EXTRA_TEXT.
            shareFacebook(activity, outputFile, subject, text);
        } else if (shareType == 4) {
            shareHike(activity, outputFile, subject, text);
        } else if (shareType == 5) {
            shareMessenger(activity, outputFile, subject, text);
        }


    }

    /**
     * Loads the banner declared in the layout but keeps it hidden until onAdLoaded; a failed load
     * leaves it hidden.
     */
    private void showBannerAd() {
        mAdView = findViewById(R.id.adView);


        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setVisibility(View.GONE);

        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });

    }
}
