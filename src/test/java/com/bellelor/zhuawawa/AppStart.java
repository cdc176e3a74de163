/*
 * Each pass builds the activity named by the last started intent, gives it window focus, runs the
 * looper three seconds and, for a screen with a grid, up to ten seconds more until the grid has
 * items. After the picture it clicks the QQ button if the screen has one, then waits up to five
 * seconds for the next start; the walk ends when none comes or after twelve pictures. A screen
 * counts as a pop-up when its theme sets windowIsTranslucent, and below holds the last opaque
 * screen to draw under it.
 */
package com.bellelor.zhuawawa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.bellelor.zhuawawa.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start of the app (README: mvn -q test -Dtest=AppStart), not a test: the backend stand-in,
 * then the launcher screen, and each screen that a screen opens, built from its intent as Android
 * would; the one user action is the QQ button of the login screen. Each screen is saved as
 * target/screens/NN-Name.png, a pop-up over the screen below it, dimmed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * 720 by 1280 pixels is 360 by 640 dp at xhdpi's factor of two, the size the Config qualifiers
     * give.
     */
    private static final int WIDTH = 720, HEIGHT = 1280, MAX_SCREENS = 12;
    private final File dir = new File("target/screens");
    private Activity below;
    /**
     * Counts saved pictures; it numbers the file names and caps the walk.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Backend.server();
        dir.mkdirs();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), WelcomeActivity.class);
        while (intent != null && shots < MAX_SCREENS) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            controller.windowFocusChanged(true);
            Activity activity = controller.get();
            run(3000);
            final GridView grid = activity.findViewById(R.id.grid_view);
            // At most 100 turns of 100 ms; screens without grid_view skip the loop, and a grid
            // that stays empty is shot empty after ten seconds.
            for (int i = 0; grid != null && (grid.getAdapter() == null || grid.getAdapter().isEmpty()) && i < 100; i++) {
                run(100);
            }
            shoot(activity);
            View qq = activity.findViewById(R.id.login_qq);
            if (qq != null) {
                qq.performClick();
            }
            // Cleared so the wait below looks for a new start: 50 turns of 100 ms give five
            // seconds, and null after them ends the walk.
            intent = null;
            for (int i = 0; intent == null && i < 50; i++) {
                run(100);
                // The application's shadow records starts from any activity, including ones posted
                // after the click.
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
    }

    /** Runs the main looper for this long (the app's HTTP answers come on it). */
    private void run(long millis) throws InterruptedException {
        // 3000 ms takes 30 turns; the 10 ms real sleep gives threads outside the looper time to
        // post their answers.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private void shoot(Activity activity) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean popup = a.getBoolean(0, false);
        a.recycle();
        if (popup && below != null) {
            draw(below, canvas);
            // A 0x99 alpha lays black at about 60 percent over the screen below.
            canvas.drawColor(0x99000000);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        draw(activity, canvas);
        if (!popup) {
            // Only opaque screens become the backdrop, so two pop-ups in a row are both drawn over
            // the same screen.
            below = activity;
        }
        // Pre-increment numbers from 01: a third picture of LoginActivity is 03-LoginActivity.png.
        String name = String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName());
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: target/screens/" + name);
    }

    private static void draw(Activity activity, Canvas canvas) {
        View decor = activity.getWindow().getDecorView();
        // Measured and laid out at exactly the bitmap size before drawing, so the picture fills
        // the bitmap whatever size the window had.
        decor.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, WIDTH, HEIGHT);
        decor.draw(canvas);
    }
}
