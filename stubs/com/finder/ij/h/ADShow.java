// Stand-in for the ad SDK's ADShow (an ad service, not rebuilt): no network. A reward video plays
// at once as if watched to its end; a banner is one plain coloured view of a banner's size.
package com.finder.ij.h;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class ADShow {
  private static final ADShow INSTANCE = new ADShow();

  public static ADShow getInstance() {
    return INSTANCE;
  }

  public ADReward addRewardVideo(Activity activity, boolean b, String placement, ADRewardListener listener) {
    return new ADReward(placement, listener);
  }

  public ADBanner addBanner(Activity activity, ViewGroup container, boolean b, Object listener) {
    return new ADBanner(activity, container);
  }

  public static class ADReward {
    private final String placement;
    private final ADRewardListener listener;

    ADReward(String placement, ADRewardListener listener) {
      this.placement = placement;
      this.listener = listener;
    }

    public void loadAd(boolean b) {
      Log.d("ADShow", "reward video " + placement);
      listener.onSuccess();
      listener.onReward();
      listener.onClose();
    }
  }

  public static class ADBanner {
    private final ViewGroup container;
    private final View view;
    private int refresh;
    private boolean showClose = true;

    ADBanner(Activity activity, ViewGroup container) {
      this.container = container;
      view = new View(activity);
      view.setBackgroundColor(Color.rgb(255, 140, 0));
    }

    public void loadAd() {
      float density = view.getResources().getDisplayMetrics().density;
      container.addView(view, new ViewGroup.LayoutParams((int) (320 * density), (int) (50 * density)));
    }

    public void removeBanner() {
      container.removeView(view);
    }

    public void setRefresh(int seconds) {
      refresh = seconds;
    }

    public int getRefresh() {
      return refresh;
    }

    public void setShowClose(boolean show) {
      showClose = show;
    }

    public boolean isShowClose() {
      return showClose;
    }
  }
}
