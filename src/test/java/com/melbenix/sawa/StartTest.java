/*
 * Starts the app from its launcher with no stored preferences, checks that the first screen is the
 * language picker, and draws that screen into target/screens/start.png. Native graphics mode makes
 * the drawing produce real pixels.
 */
package com.melbenix.sawa;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.melbenix.sawa.ui.SelectLanguageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start command: the app from its launcher, with a screenshot of its first screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherOpensLanguageScreen() throws Exception {
        // With languageid unset, SplashActivity opens SelectLanguageActivity, which start()
        // follows and creates.
        Activity first = start();
        assertTrue(first instanceof SelectLanguageActivity);
        View root = first.getWindow().getDecorView();
        // The decor view's size comes from the screen qualifier set on AppTest; a zero width or
        // height would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
