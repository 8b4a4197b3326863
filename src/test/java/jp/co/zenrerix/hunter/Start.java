package jp.co.zenrerix.hunter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, with Robolectric as its host: launches the manifest's MAIN/LAUNCHER activity
 * as a launcher would, then the activity that it starts. Run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    // Finds the activity that the manifest marks MAIN/LAUNCHER; with none, this is null and the
    // next line throws.
    ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
    launch.setClassName(app, launcher.activityInfo.name);
    Activity splash = launch(launch);
    // Lets the splash run its posted hand-off, which records the next started activity.
    shadowOf(Looper.getMainLooper()).idle();
    launch(shadowOf(splash).getNextStartedActivity());
  }

  /** Builds the activity that the intent names, through its whole start-up. */
  private static Activity launch(Intent intent) throws Exception {
    // Throws if the class is missing or is not an Activity.
    Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(activity, intent).setup().get();
  }
}
