package com.belrivan.corp.pear;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the stand-in backend, the manifest's launcher activity under Robolectric, and the
 * screens it goes on to; writes a screenshot of the screen reached to target/pear-start.png and prints its name.
 * Run with: mvn -o test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends PearTestSupport {

    @Test
    public void start() throws Exception {
        // The launcher intent comes from the manifest, so the app starts with the intent a device
        // launcher would send.
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        runDelayed(1000);
        runDelayed(3000);
        Intent next;
        // Each call takes the next started intent off the queue, so the loop follows the screens
        // in order and stops at the first one that starts nothing.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            // Only explicit intents can be followed; an intent without a component would throw
            // here.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            runDelayed(1000);
        }
        View decor = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap throws when the width or
        // height is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so opening it fails if target/ does not
        // exist there.
        try (FileOutputStream out = new FileOutputStream("target/pear-start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Pear started: " + activity.getClass().getName() + ", screenshot target/pear-start.png");
    }
}
