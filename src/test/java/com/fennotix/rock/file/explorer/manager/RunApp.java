package com.fennotix.rock.file.explorer.manager;

import static org.robolectric.Shadows.shadowOf;

import adconfig.AdConfigServer;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app on the host as a tap on its launcher icon does, twice (a first run, then a later
 * one), with the ad-config stand-in server on this machine. Each screen it reaches is printed and
 * saved as target/screenshots/<n>-<Activity>.png; a screen that waits for the user gets a tap on
 * its close or skip control, as the user's path goes on. Not part of the suite: mvn -q test -Dtest=RunApp
 * (-Dactivity=fully.qualified.Name starts that screen instead of the launcher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    private int shot;

    @Test
    public void run() throws Exception {
        AdConfigServer server = AdConfigServer.start(8765, new File("stubs/adconfig/ad_units.json"));
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            String name = System.getProperty("activity");
            for (String run : new String[] {"first run", "later run"}) {
                System.out.println("##### " + run);
                Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
                if (name != null) intent.setClassName(ctx, name);
                for (int i = 0; i < 8 && intent != null; i++) intent = show(intent);
                if (name != null) break;
            }
        } finally {
            server.stop();
        }
    }

    /** Shows the screen of intent, lets its own timers run (up to 12 s) and returns the next one it starts. */
    @SuppressWarnings("unchecked")
    private Intent show(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        for (int s = 0; s < 120 && shadowOf(a).peekNextStartedActivity() == null; s++) {
            Thread.sleep(20);   // network answers arrive on their own threads
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        System.out.println("=== " + cls.getName());
        System.out.print(Screens.dump(a.getWindow().getDecorView()));
        File png = Screens.png(a, new File("target/screenshots/" + (++shot) + "-" + cls.getSimpleName() + ".png"));
        System.out.println("=== screenshot: " + png.getPath());
        Intent next = shadowOf(a).getNextStartedActivity();
        return next != null ? next : tap(a);
    }

    /** Taps the screen's close or skip control, if it has one, and returns the screen that starts. */
    private Intent tap(Activity a) {
        for (String id : new String[] {"ads_close", "tv_skip"}) {
            View v = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
            if (v == null) continue;
            System.out.println("=== tap #" + id);
            v.performClick();
            ShadowLooper.idleMainLooper();
            return shadowOf(a).getNextStartedActivity();
        }
        return null;
    }
}
