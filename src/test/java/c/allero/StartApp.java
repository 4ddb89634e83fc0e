/*
 * Boots the app under Robolectric with native graphics and follows the chain of activity starts
 * from the launcher entry. Each activity in the chain gets looper time for its delays and network
 * answers before the next started intent is taken. The last front activity is then drawn into a
 * fixed-size bitmap.
 */
package c.allero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would, against the API stand-in: the Application the manifest
 * names, then its LAUNCHER activity; runs the main looper past the splash delay, follows each
 * activity that comes to the front and writes a PNG of the last one to target/start.png.
 * Not part of the default test run (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Called first so allero.api.url points at the stub before any activity is built.
        System.out.println("API stand-in: " + ApiStandIn.server().baseUrl());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first activity that resolves MAIN/LAUNCHER in the app's own package; get(0)
        // throws if there is none.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        // Gives the launch intent a component, which the loop reads for the class name.
        Intent next = launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        Activity front = null;
        // Stops when the front activity starts nothing, or after ten hops, so a screen that keeps
        // starting others cannot loop forever.
        for (int i = 0; next != null && i < 10; i++) {
            System.out.println("front: " + next.getComponent().getClassName());
            front = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().visible().get();
            // Four seconds of looper time move past the splash delay. The next line then pumps
            // real time for five seconds so server answers arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            ApiStandIn.await(() -> false);
            // Null when the front activity started nothing, which ends the loop.
            next = shadowOf(front).getNextStartedActivity();
        }
        View root = front.getWindow().getDecorView();
        // An explicit 480x800 measure and layout give the decor view the same size as the bitmap
        // it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }
}
