package com.cytanex.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.cytanex.wallpapers.main.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start (README: "Start the app"), not a test: runs the app in Robolectric from the
 * launcher activity the manifest names, once as a first-time user and once as a returning one,
 * follows every activity it starts (pressing Next through the intro, as a new user does), and
 * saves a PNG of every screen it reaches under target/screens/. The backend stand-in serves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {
    private int screen;

    @Test
    public void start() throws IOException {
        Backend.use();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(app, info.activityInfo.name);
        run(launcher, "first");
        run(launcher, "returning");
        Backend.SERVER.stop();
    }

    /** Opens the intent's activity and every activity it goes on to, saving each screen. */
    private void run(Intent intent, String user) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        while (intent != null) {
            Activity activity = Robolectric.buildActivity(classOf(intent), intent).setup().get();
            Backend.idleFor(2000);
            save(activity, user);
            if (activity instanceof IntroActivity) {
                for (int page = 0; page < 3 && shadowOf(app).peekNextStartedActivity() == null; page++) {
                    activity.findViewById(R.id.next).performClick();
                    Backend.idleFor(1000);
                    save(activity, user);
                }
            }
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void save(Activity activity, String user) throws IOException {
        if (activity.isFinishing()) {
            return;
        }
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        String name = String.format("%02d-%s-%s.png", ++screen, user, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/screens/" + name);
    }
}
