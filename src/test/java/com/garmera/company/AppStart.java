/*
 * Drives one start-up of the app end to end. The launcher intent is launched, and the intent it
 * starts next must build a MainActivity. The test then idles until the screen has filled, prints
 * the texts of the decor view and of any dialog that is showing, and renders the decor into a
 * bitmap written as a PNG file.
 */
package com.garmera.company;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garmera.company.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: launches the manifest's launcher activity against stubs/server, follows it to
 * MainActivity, prints the texts of the shown screen and saves a PNG of it under target/screenshots/.
 * Run alone with: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        // Null when the manifest declares no MAIN/LAUNCHER activity.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher activity in the manifest", launcher);
        launch(launcher);
        Intent main = nextStarted();
        assertNotNull("the launcher opened nothing", main);
        Activity activity = launch(main);
        assertTrue(activity instanceof MainActivity);
        View decor = activity.getWindow().getDecorView();
        // Idles the main looper, so pending network answers get handled, until more than eight
        // texts show or 10 s pass.
        waitFor(() -> texts(decor).size() > 8);

        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (String text : texts(decor)) {
            System.out.println(text);
        }
        // The latest dialog Robolectric saw; printed only if it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog ==");
            for (String text : texts(dialog.getWindow().getDecorView())) {
                System.out.println(text);
            }
        }

        // xhdpi is density 2, so a decor filling the 360 by 640 dp screen is 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/MainActivity.png");
        // Creates target/screenshots if missing; the path is relative to the working directory of
        // the test run.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("screenshot " + out.getAbsolutePath());
    }
}
