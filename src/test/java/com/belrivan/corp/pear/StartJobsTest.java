package com.belrivan.corp.pear;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher's splash checks the version and goes on to the guide, the forced update or the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends PearTestSupport {

    /**
     * Asserting the launcher intent's class first makes a manifest launcher change fail here
     * rather than in later checks.
     */
    private SplashActivity launch() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    @Test
    public void withoutLoginTheSplashOpensTheGuide() {
        SplashActivity splash = launch();
        runDelayed(3000);
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(guide.findViewById(R.id.btn_login_wx).isShown());
    }

    @Test
    public void aForcedUpdateOpensTheForcedUpdateScreen() {
        // As the two update tests show, the last argument 1 leads to ForceToUpdateActivity and 0
        // to the update dialog.
        server.setAppVersion("pear_9", "http://beta.vendor.example/pear.apk", 1);
        final SplashActivity splash = launch();
        // The splash's version reply must have set hasUpdate before the delayed steps run.
        waitFor(() -> splash.hasUpdate);
        runDelayed(3000);
        assertEquals(ForceToUpdateActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOptionalUpdateShowsTheUpdateDialog() {
        server.setAppVersion("pear_9", "http://beta.vendor.example/pear.apk", 0);
        final SplashActivity splash = launch();
        waitFor(() -> splash.hasUpdate);
        runDelayed(3000);
        // The dialog is found by its tag, and isAdded confirms it is attached.
        Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag("notify_update_dialog");
        assertTrue(dialog != null && dialog.isAdded());
    }
}
