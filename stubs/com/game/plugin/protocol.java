// Stand-in for an outside protocol plug-in that can't be had: logs the activity it was given.
package com.game.plugin;

import android.app.Activity;
import android.util.Log;

public class protocol {
  public static void r(Activity activity) {
    Log.d("protocol", "r " + activity.getClass().getSimpleName());
  }
}
