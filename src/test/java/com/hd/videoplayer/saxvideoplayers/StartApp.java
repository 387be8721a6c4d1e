/*
 * Walks the app screen by screen. start passes three video rows to Host.setUp and launches the
 * chosen launcher entry. It then loops over the activity starts the application records. Each
 * start inside the app goes to show, which builds the activity, saves a PNG and prints the view
 * tree through print. When no start is pending, the next configured id is tapped, and the loop
 * ends once both run out.
 */
package com.hd.videoplayer.saxvideoplayers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a user would: its launcher activity under Robolectric, then every activity the
 * app starts, writing a screenshot of each screen to target/screens and printing its view tree.
 * When the app stops starting screens, it taps the next view named in -Dstart.clicks (ids, comma
 * separated; default "getstarted"). With -Dstart.activity=.Dashboard it starts that launcher entry of
 * the app instead of the one under the app's name. Run with: mvn -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Screens shown so far. show pre-increments it, so files start at 01 and sort in visiting
     * order.
     */
    private int screens;

    public static void main(String[] args) {
        // Runs the class through JUnit so the Robolectric runner sets up the environment. The exit
        // code is 0 only when every test passed.
        Result result = new JUnitCore().run(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Host.setUp(new String[]{"Beach day", "Movies/beach.mp4", "Movies", "65000"},
                new String[]{"Birthday", "DCIM/Camera/birthday.mp4", "Camera", "125000"},
                new String[]{"Concert", "DCIM/Camera/concert.mp4", "Camera", "9000"});
        // Ids are taken in order, one each time no start is pending. For example,
        // "getstarted,more" gives two taps.
        Deque<String> clicks = new ArrayDeque<>(Arrays.asList(System.getProperty("start.clicks", "getstarted").split(",")));
        String app = RuntimeEnvironment.getApplication().getPackageName(), entry = System.getProperty("start.activity", "");
        // Android creates the manifest's providers at start; Robolectric only on demand.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class, app + ".lifecycle-process");
        // Without start.activity, the app_name string is used as the launcher label.
        Activity current = show(Host.launcher(entry.isEmpty() ? RuntimeEnvironment.getApplication().getString(R.string.app_name) : entry));
        while (true) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Taps happen only when nothing is queued, so every screen a tap opens is shown before
            // the next tap.
            if (next == null && !clicks.isEmpty()) {
                String id = clicks.poll();
                View view = current.findViewById(current.getResources().getIdentifier(id, "id", current.getPackageName()));
                System.out.println("== tap " + id + (view == null ? ": not on this screen" : ""));
                if (view != null) {
                    view.performClick();
                    // The condition is never true, so this is a fixed 500 ms pause that lets the
                    // click's work run before the next check.
                    Host.waitFor(() -> false, 500);
                }
                // An id missing from the screen is still consumed, so later taps go on.
                continue;
            }
            if (next == null) {
                break;
            }
            // Starts without a component, or aimed at another package, are only printed, because
            // show loads the target class by name.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(current.getPackageName())) {
                System.out.println("== the app asks another app for " + next);
                continue;
            }
            current = show(next);
        }
    }

    private Activity show(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible, so the
        // decor view has a laid-out size for the bitmap.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        Host.waitFor(() -> false, 1500);
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Files are named like 03-MainActivity.png. start.screens changes the folder.
        File file = new File(System.getProperty("start.screens", "target/screens"), String.format("%02d-%s.png", ++screens, type.getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + type.getName() + " (screenshot " + file + ")");
        print(decor, "");
        return activity;
    }

    private static void print(View view, String indent) {
        // Returning here also skips the children, so nothing under a GONE view is printed.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // Only positive ids are looked up. entryName falls back to the number when the id has no
        // resource entry.
        String id = view.getId() > 0 && view.getResources() != null ? "#" + entryName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
