/*
 * Checks, under Robolectric, that the splash screen starts StarsMainActivity and then finishes
 * itself.
 */
package jp.co.zenrerix.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
  @Test
  public void splashStartsTheGameAndFinishes() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // The stub splash base posts its gotoActivity call to the main looper, so no next activity has
    // been started until the queue runs here.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(StarsMainActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertTrue(splash.isFinishing());
  }
}
