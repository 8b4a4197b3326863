// Stand-in for the ad SDK's splash screen: shows the app's splash (and logo) over its background
// colour; having no ad to show, it then calls gotoActivity(true) once, from the main looper.
package com.finder.ij.h.splash;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class SplashActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setBackgroundColor(getBackgroundColor());
    ImageView splash = new ImageView(this);
    splash.setImageDrawable(getSplashDrawable());
    layout.addView(splash, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    Drawable logo = showLogo() ? getLogoDrawable() : null;
    if (logo != null) {
      ImageView logoView = new ImageView(this);
      logoView.setImageDrawable(logo);
      layout.addView(logoView);
    }
    setContentView(layout);
    new Handler(Looper.getMainLooper()).post(() -> gotoActivity(true));
  }

  protected abstract boolean showLogo();

  protected abstract Drawable getLogoDrawable();

  protected abstract Drawable getSplashDrawable();

  protected abstract void gotoActivity(boolean isAdError);

  protected abstract int getBackgroundColor();
}
