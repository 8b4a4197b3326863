/*
 * Splash screen built on the ADShow library's SplashActivity: it shows the splash_holder drawable
 * on a transparent background with a logo area but no logo image, and opens StarsMainActivity when
 * the base class calls gotoActivity.
 */
package jp.co.zenrerix.hunter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.shijun.android.Dungeon.R;

public class SplashActivity extends com.finder.ij.h.splash.SplashActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {

    Log.e("==========","ffee");
    super.onCreate(savedInstanceState);
  }

  @Override
  protected boolean showLogo() {
    return true;
  }

  @Override
  protected Drawable getLogoDrawable() {
    return null;
  }

  @Override
  protected Drawable getSplashDrawable() {
    return getResources().getDrawable(R.drawable.splash_holder);
  }

  @Override
  protected void gotoActivity(boolean isAdError) {
    // The game opens whether or not the splash ad failed, and finish keeps Back from returning to
    // the splash.
    startActivity(new Intent(this, StarsMainActivity.class));
    finish();
  }

  @Override
  protected int getBackgroundColor() {
    return Color.parseColor("#00ffffff");
  }
}
