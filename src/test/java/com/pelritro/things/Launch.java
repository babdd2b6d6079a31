/*
 * Starts the app as the launcher icon would. It takes the package's launch intent, builds that
 * activity, waits through AppTest.waitFor for the screen it starts next, then builds that screen
 * too. After idling the looper, it draws that screen's decor view into a bitmap, writes it as a
 * PNG to target/main-screen.png and prints both activity names. Native graphics mode makes the
 * drawing produce real pixels.
 */
package com.pelritro.things;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** README's start: the app as Android starts it, into its main screen, drawn to target/main-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
  /**
   * The class comes from a name read at runtime, so the cast to Class<Activity> is unchecked.
   */
  @SuppressWarnings("unchecked")
  private static Activity start(Intent intent) throws Exception {
    // The intent is passed on, so the built activity sees the same extras.
    return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
  }

  @Test public void start() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Activity launcher = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    Intent[] next = new Intent[1];
    AppTest.waitFor(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
    View screen = start(next[0]).getWindow().getDecorView();
    // Idling lets pending layout and fragment work finish, so the view has its size and content
    // before it is drawn.
    shadowOf(Looper.getMainLooper()).idle();
    // The bitmap takes the decor view's own width and height, with full colour and alpha.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    // The target directory must already exist, and try-with-resources closes the file even if
    // writing fails.
    try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Started " + launcher.getLocalClassName() + ", reached " + next[0].getComponent().getShortClassName() + ": target/main-screen.png");
  }
}
