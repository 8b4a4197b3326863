/*
 * Drives StarsMainActivity through Robolectric, with the NativeGame shadow standing in for the
 * game's side by recording each code passed to MrNCallC. The tests cover the screen built in
 * onCreate, banner handling across the lifecycle, the MrNCallJava flags and the logging of video
 * results. The static code list and ShadowLog are shared, so both are cleared before each call
 * whose output is checked. callJava is the usual path: it clears, sends a flag, runs the main
 * looper, and returns what the stub ADShow logged.
 */
package jp.co.zenrerix.hunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.finder.ij.h.ADShow;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Instrumenting the app package lets the shadow replace StarsMainActivity's static MrNCallC;
 * without it the real method would run and nothing would be recorded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "jp.co.zenrerix.hunter", shadows = StarsMainActivityTest.NativeGame.class)
public class StarsMainActivityTest {

  /** Plays the native game's side: records the codes sent to MrNCallC. */
  @Implements(StarsMainActivity.class)
  public static class NativeGame extends ShadowActivity {
    /**
     * Static, so it outlives each activity and is cleared by setUp and callJava.
     */
    static final List<Integer> codes = new ArrayList<>();

    @Implementation
    protected static void MrNCallC(int i) {
      codes.add(i);
    }
  }

  private ActivityController<StarsMainActivity> controller;
  private StarsMainActivity activity;

  @Before
  public void setUp() {
    NativeGame.codes.clear();
    // Set before the activity is built, so what UMConfigure logs during onCreate can be checked
    // under its tag.
    UMConfigure.setLogEnabled(true);
    controller = Robolectric.buildActivity(StarsMainActivity.class).setup();
    activity = controller.get();
  }

  private static List<String> logs(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
  }

  /**
   * Idling the main looper is required: the activity runs video requests on the UI thread, so
   * before it the lists would still be empty.
   */
  private List<String> callJava(String flag) {
    NativeGame.codes.clear();
    ShadowLog.clear();
    StarsMainActivity.MrNCallJava(flag);
    shadowOf(Looper.getMainLooper()).idle();
    return logs("ADShow");
  }

  /**
   * Child 0 must be the GL view that the stub engine activity sets as content; child 1 is the
   * layout the activity lays over it.
   */
  private ViewGroup overlay() {
    ViewGroup content = activity.findViewById(android.R.id.content);
    assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
    return (ViewGroup) content.getChildAt(1);
  }

  @Test
  public void onCreateSetsUpTheGameScreen() {
    List<String> tags = ShadowLog.getLogs().stream().map(log -> log.tag).collect(Collectors.toList());
    assertTrue(tags.indexOf("protocol") >= 0);
    // The protocol plug-in must log before anything under the Main tag.
    assertTrue(tags.indexOf("protocol") < tags.indexOf("Main"));
    assertTrue(logs("UMConfigure").contains("common version is 9.5.6"));
    assertNotNull(Admgr.m_gdt);

    ViewGroup overlay = overlay();
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
    ViewGroup banners = (ViewGroup) overlay.getChildAt(1);
    assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
        ((FrameLayout.LayoutParams) banners.getLayoutParams()).gravity);
    // The stub banner's loadAd adds one view, so one child means exactly one banner loaded.
    assertEquals(1, banners.getChildCount());
    assertEquals(30, activity.bv.getRefresh());
    assertFalse(activity.bv.isShowClose());
  }

  @Test
  public void lifecycleDrivesTheBannerAndTheGameBoxRequest() {
    // The game box request is posted once during setup.
    assertEquals(List.of("postRequest StarsMainActivity"), logs("ProtocolBase"));
    List<String> resumed = new ArrayList<>();
    // Registered after setup, so only the explicit resume below can fire it.
    activity.setOnResumeListener(() -> resumed.add("resumed"));
    controller.pause();
    // Pausing stops banner refresh, and resuming restores the 30 seconds.
    assertEquals(0, activity.bv.getRefresh());
    controller.resume();
    assertEquals(30, activity.bv.getRefresh());
    assertEquals(List.of("resumed"), resumed);

    ViewGroup banners = (ViewGroup) overlay().getChildAt(1);
    ADShow.ADBanner first = activity.bv;
    activity.F_showBanner_GDT();
    // A new banner is made, yet the container still holds one child, so the old one was removed.
    assertNotSame(first, activity.bv);
    assertEquals(1, banners.getChildCount());

    controller.pause().stop().destroy();
    // Destroying the activity takes the banner off the screen.
    assertEquals(0, banners.getChildCount());
  }

  @Test
  public void videoRequestsLoadTheirPlacementAndRewardOnceWatched() throws Exception {
    // The stub plays each video to its end at once, so each known placement logs one load and
    // sends code 1 once.
    for (String placement : new String[] {"guanka", "renwu", "zhuangbei", "fuhuo"}) {
      assertEquals(List.of("reward video " + placement), callJava("ShowVideo_" + placement));
      assertEquals(List.of(1), NativeGame.codes);
    }
    // An unknown placement loads nothing and sends nothing.
    assertEquals(List.of(), callJava("ShowVideo_unknown"));
    assertEquals(List.of(), NativeGame.codes);

    // The game asks from its own thread; the video plays later, on the UI thread.
    Thread game = new Thread(() -> StarsMainActivity.MrNCallJava("ShowVideo_fuhuo"));
    game.start();
    game.join();
    // Nothing runs on the game's thread; the code arrives only once the main looper runs.
    assertEquals(List.of(), NativeGame.codes);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(1), NativeGame.codes);

    // With no active network, no video is loaded and code 2 is sent instead.
    shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    assertEquals(List.of(), callJava("ShowVideo_guanka"));
    assertEquals(List.of(2), NativeGame.codes);
  }

  @Test
  public void quitAndStartFlags() {
    callJava("Quit");
    // Quit sends code 50 to the game.
    assertEquals(List.of(50), NativeGame.codes);
    callJava("start");
    // start only logs; it sends no code.
    assertEquals(List.of(), NativeGame.codes);
    assertEquals(List.of("-------------------start"), logs("Mr.N"));
  }

  @Test
  public void videoResultIsLogged() {
    ShadowLog.clear();
    activity.onActivityResult(215733, Activity.RESULT_OK, new Intent().putExtra("result", "videoFinish"));
    activity.onActivityResult(215733, Activity.RESULT_OK, new Intent().putExtra("result", "videoError"));
    // Only request code 215733 is handled: a wrong code or a null intent logs nothing and must not
    // throw.
    activity.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", "videoFinish"));
    activity.onActivityResult(215733, Activity.RESULT_OK, null);
    assertEquals(List.of("-------------------m_VideoFinish", "-------------------m_VideoError"), logs("Mr.N"));
  }
}
