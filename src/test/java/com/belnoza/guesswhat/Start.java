package com.belnoza.guesswhat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: the manifest's launcher activity in Robolectric, left to settle, and what it
 * shows written to target/start.png. Run it with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest has no launcher activity, which then fails on getComponent.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume and makes its window
        // visible.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        View view = activity.getWindow().getDecorView();
        // Throws if the decor view still has a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Frames a second apart let the grids' layout animation run to its end; each frame is
        // stamped with the clock's time, as the window's own draws are.
        Object attachInfo = ReflectionHelpers.getField(view, "mAttachInfo");
        for (int frame = 0; frame < 3; frame++) {
            // Advances the Robolectric clock a second and runs the main-thread work due by then,
            // so three frames span three seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
            view.draw(new Canvas(bitmap));
        }
        // Relative to the working directory; the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote target/start.png from " + launcher.getName());
    }
}
