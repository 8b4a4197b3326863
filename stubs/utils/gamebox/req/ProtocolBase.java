// Stand-in for the game box's request, whose server can't be had: logs the activity it was given.
package utils.gamebox.req;

import android.app.Activity;
import android.util.Log;

public class ProtocolBase {
  public static void postRequest(Activity activity) {
    Log.d("ProtocolBase", "postRequest " + activity.getClass().getSimpleName());
  }
}
