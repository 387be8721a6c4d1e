/*
 * Prepares the Robolectric environment the app tests need. setUp starts StandInServer, registers
 * an in-memory MediaStore provider under the "media" authority, writes a file and a decodable
 * frame for every seeded video, and makes every media source playable. open and openNext turn
 * intents into running activities, and waitFor advances the main looper while background threads
 * deliver. setUp has to run before a screen is opened, since the screens read the provider when
 * they start.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore.Video.Media;

import com.hd.videoplayer.saxvideoplayers.utilities.Constant;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import standin.StandInServer;

/**
 * The host's part under Robolectric: the stand-in server, a MediaStore video provider and media
 * players that know every source; plus looper helpers for callbacks from network threads.
 */
public class Host {

    /**
     * Starts the stand-in server, a media provider with the given rows (title, path in the device's
     * storage, bucket, duration ms), a small file at each path whose frame the decoder gives in a
     * colour of its own, and playable media.
     */
    public static void setUp(String[]... videos) throws IOException {
        StandInServer.start();
        // Every source gets the same media info, 60000 ms long with a 10 ms preparation delay, so
        // any path or URL can be prepared and played.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        // The device's decoder reads the file that an open descriptor belongs to.
        DataSource.setFileDescriptorTransform((fd, offset) -> ReflectionHelpers.getField(ReflectionHelpers.getField(fd, "parent"), "path"));
        // Must come before the inserts below, which reach this provider through the content
        // resolver.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // hue grows by 97 degrees per video, so the first three frames get hues 97, 194 and 291
        // and each file a distinct colour.
        int hue = 0;
        for (String[] v : videos) {
            File file = new File(storagePath(v[1]));
            file.getParentFile().mkdirs();
            // The file holds only the title's bytes, not video or image data.
            Files.write(file.toPath(), v[0].getBytes());
            // The first decode of a file that holds no image sets up Robolectric's native class
            // references; on one of Glide's threads that aborts the JVM, so it is done here first.
            BitmapFactory.decodeFile(file.getPath());
            Bitmap frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.HSVToColor(new float[]{(hue += 97) % 360, 0.7f, 0.9f}));
            // Keyed by the file's path and time -1, so frames read for this path come from this
            // bitmap and not from the file's contents.
            ShadowMediaMetadataRetriever.addFrame(file.getPath(), -1, frame);
            ContentValues row = new ContentValues();
            row.put(Media.TITLE, v[0]);
            row.put(Media.DATA, file.getPath());
            row.put(Media.BUCKET_DISPLAY_NAME, v[2]);
            row.put(Media.DURATION, v[3]);
            // Rows are stamped at insert time, so rows inserted within one millisecond share a
            // DATE_TAKEN and a descending sort on it does not fix their order.
            row.put(Media.DATE_TAKEN, System.currentTimeMillis());
            RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    /** Where a path in the device's storage is on this machine. */
    public static String storagePath(String path) {
        // E.g. "/c/birthday.mp4" becomes that path under Robolectric's external storage directory;
        // tests compare the app's intent extras against this.
        return new File(Environment.getExternalStorageDirectory(), path).getPath();
    }

    /** Gives Constant's fields the values they hold when the app's process starts. */
    public static void newProcess() throws Exception {
        // Reads Constant's compiled class bytes from the classpath.
        byte[] code = Constant.class.getResourceAsStream("Constant.class").readAllBytes();
        // A loader with a null parent defines a second, separate copy of Constant, whose static
        // initialisers run afresh when its fields are read.
        Class<?> fresh = new ClassLoader(null) {
            Class<?> load() {
                return defineClass(null, code, 0, code.length);
            }
        }.load();
        for (Field f : Constant.class.getFields()) {
            // Final fields are skipped because they cannot be assigned and keep their initial
            // values; getFields reaches only public fields.
            if (!Modifier.isFinal(f.getModifiers())) {
                f.set(null, fresh.getField(f.getName()).get(null));
            }
        }
    }

    /** The app's launcher entry that a user sees under this label, or that has this class name (".Dashboard"). */
    public static Intent launcher(String name) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo entry : pm.queryIntentActivities(main, 0)) {
            // Matches either the visible label or the class name formed by appending name to the
            // package, e.g. the package followed by ".Dashboard".
            if (entry.loadLabel(pm).toString().equals(name) || entry.activityInfo.name.equals(main.getPackage() + name)) {
                return main.setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            }
        }
        // No match throws instead of returning null, so a missing entry fails the test at once.
        throw new IllegalArgumentException("no launcher entry " + name);
    }

    /** Opens the activity an intent names as Android would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // views exist and are laid out on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the next activity the app starts and opens it. */
    public static Activity openNext(long maxMillis) throws ClassNotFoundException {
        // The one-element array lets the lambda keep the intent it consumed, since
        // getNextStartedActivity removes it from the queue.
        Intent[] next = new Intent[1];
        boolean started = waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, maxMillis);
        // null when nothing was started before the deadline.
        return started ? open(next[0]) : null;
    }

    /** Runs the main looper (and its clock) while network threads deliver, until the condition holds. */
    public static boolean waitFor(BooleanSupplier condition, long maxMillis) {
        // The deadline counts real time, while idleFor advances Robolectric's clock.
        long end = System.currentTimeMillis() + maxMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Each round runs 50 ms of main-looper time, delivering delayed callbacks, then sleeps
            // 10 ms so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a failure.
                return false;
            }
        }
        return true;
    }

    /** MediaStore's video table in memory. */
    public static class MediaProvider extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // create(null) opens an in-memory database, so each provider instance starts empty.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE video (" + Media._ID + " INTEGER PRIMARY KEY, " + Media.TITLE + " TEXT, "
                    + Media.DATA + " TEXT, " + Media.BUCKET_DISPLAY_NAME + " TEXT, " + Media.DATE_TAKEN + " INTEGER, "
                    + Media.DURATION + " TEXT, " + Media.RESOLUTION + " TEXT, " + Media.SIZE + " INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri is ignored: every query, insert, update and delete works on the single video
            // table, and the sort order is passed straight through.
            return db.query("video", projection, selection, args, null, null, order);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // db.insert returns -1 on failure, and that value would become the appended id.
            return ContentUris.withAppendedId(uri, db.insert("video", null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return db.update("video", values, selection, args);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return db.delete("video", selection, args);
        }

        @Override
        public String getType(Uri uri) {
            return "video/*";
        }
    }
}
