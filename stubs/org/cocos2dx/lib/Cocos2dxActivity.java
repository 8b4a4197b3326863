// Stand-in for the Cocos2d-x engine's activity: loads no native library and runs no game; it puts
// the view from onCreateView() on screen.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(onCreateView());
  }

  public abstract Cocos2dxGLSurfaceView onCreateView();
}
