/*
 * Hosts the Cocos2d-x game, bridges calls between native code and the Java ads, and keeps a banner
 * ad at the bottom of the screen. onCreate stores the activity in a static field, starts Umeng
 * analytics and the Admgr singleton, then builds the banner overlay and loads the banner. Native
 * code calls MrNCallJava with a flag; video flags go to Admgr.m_gdt when online, and every result
 * goes back through the native MrNCallC. The pause and resume callbacks pair Umeng tracking with
 * stopping and restarting the banner refresh.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.finder.ij.h.ADShow;
import com.game.plugin.protocol;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import utils.gamebox.req.ProtocolBase;

public class StarsMainActivity extends Cocos2dxActivity{

	public interface OnResumeListener
	{
		void onResume();
	}

	/**
	 * Both values are matched against the "result" extra in onActivityResult, where each case only
	 * logs.
	 */
	public static final String m_VideoError = "videoError";//视频播放失败
	public static final String m_VideoFinish = "videoFinish";//视频播放完毕

	/**
	 * Set in onCreate and read by the static MrNCallJava for its network check; while it is null,
	 * every video flag takes the offline path and sends 2.
	 */
	public static Activity activity=null;

	/**
	 * Code that MrNReward sends; MrNCallJava sets it to 2 before each offline report.
	 */
	private static int RewardNum=0;


	private final static int Video_REQ_Code_GDT = 215733;

	private OnResumeListener onResumeListener = null;

	/**
	 * Implemented in native code, which must register it before any ad listener or MrNCallJava
	 * calls it, or the call fails with UnsatisfiedLinkError.
	 */
	public static native void MrNCallC(int i);

	@Override
	protected void onStart() {
		ProtocolBase.postRequest(this);
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
	public void setOnResumeListener(OnResumeListener listener) {
		onResumeListener = listener;
	}

	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {


		protocol.r(this);
		super.onCreate(savedInstanceState);

		activity=this;

		UMConfigure.init(this, null , null, 1, null);

		Admgr.instance();

		// The overlay must exist before F_showBanner_GDT, because getBanner hands bannerLayout to
		// the library as the banner's container.
		F_InitBannerGDT(0,0);

		F_showBanner_GDT();
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for an RGB 5-6-5 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5,6,5,0,16,8);
		Log.d("Main","Cocos2dxGLSurfaceView...............................");
		return glSurfaceView;
	}

	@Override
	protected void onDestroy() {
		// bv stays null when getBanner failed before assigning it, hence the null checks here and
		// in the pause and resume callbacks.
		if (bv != null) {
			Log.d("Mr.N", "-------------------removeBanner");
			bv.removeBanner();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		MobclickAgent.onPause(this);

		if (bv != null) {
			Log.d("Mr.N", "-------------------setRefresh-0");
			// Pause passes 0 and resume restores the 30 that getBanner sets.
			bv.setRefresh(0);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		if (bv != null) {
			Log.d("Mr.N", "-------------------setRefresh-30");
			bv.setRefresh(30);
		}
		super.onResume();
		// The listener runs after super.onResume and after the banner refresh is restored;
		// setOnResumeListener(null) removes it.
		if (onResumeListener != null) {
			onResumeListener.onResume();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only Video_REQ_Code_GDT is handled, and only to log which result string came back;
		// neither case reaches native code.
		if (requestCode == Video_REQ_Code_GDT) {
			if (data != null) {
				String key = data.getExtras().getString("result");
				if (key != null && key.equals(m_VideoFinish)) {
					Log.d("Mr.N", "-------------------m_VideoFinish");
				} else if (key != null && key.equals(m_VideoError)) {
					Log.d("Mr.N", "-------------------m_VideoError");
				}
			}
		}
	}


	ADShow.ADBanner bv;
	
	private FrameLayout.LayoutParams bannerParams;
	private ImageView imageView;
	private FrameLayout rootLayout;
	private FrameLayout.LayoutParams rootParams;
	private FrameLayout bannerLayout;
	
	private int mdensityDpi;
	private float mdensity;
	private int mwidth;
	private int mheight;
	
	/**
	 * Converts dp to pixels with the screen density and truncates: at density 2.75, 10 dp gives
	 * 27.5, which becomes 27.
	 */
	private int dip2px(Context context, float dipValue)
	{
		return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
		dipValue, context.getResources().getDisplayMetrics());
	}
	
	/**
	 * Saves the screen metrics, then covers the content with a full-screen FrameLayout holding a
	 * stretched ImageView, with bannerLayout sized to its content and pinned bottom-centre on top;
	 * each call adds another such layer through addContentView.
	 */
	public void F_InitBannerGDT(int width, int height)
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		mwidth = dm.widthPixels;
		mheight = dm.heightPixels;
		
		mdensityDpi = dm.densityDpi;
		mdensity = dm.density;
		
		rootParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		rootParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		rootLayout = new FrameLayout(this);
		this.addContentView(rootLayout, rootParams);
		
		//背景遮罩图片
		imageView = new ImageView(this);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		rootLayout.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT));
			
		bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
		bannerParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		
		bannerLayout = new FrameLayout(this);
		rootLayout.addView(bannerLayout,bannerParams);
	}

	/**
	 * Exceptions from creating or loading the banner are printed and swallowed, so the game still
	 * starts without one.
	 */
	public void F_showBanner_GDT(){
		try{
			this.getBanner().loadAd();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Any previous banner is removed first, and a failure there is only printed, so a new banner
	 * is still created in bannerLayout with refresh 30 and no close button.
	 */
	private ADShow.ADBanner getBanner()throws Exception{
		if(bv != null){
			try{
				bv.removeBanner();
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}

		bv = ADShow.getInstance().addBanner(this,bannerLayout, true, null);
		bv.setRefresh(30);
		bv.setShowClose(false);
		return bv;
	}
	
	/**
	 * Entry point for native code. Offline, a video request sends 2 back to native right away;
	 * online, GDT's listener sends 1 once the video has rewarded, or 2 if it fails. Unknown flags
	 * do nothing. "Quit" sends 50.
	 */
	public static void MrNCallJava(String flag){
		// Each flag is tested in its own if, but equals needs an exact match, so at most one
		// branch runs; a null flag throws NullPointerException.
		if(flag.equals("ShowVideo_guanka")){//关卡
			if (isNetworkConnected(activity)) {
				Admgr.m_gdt.Show_GGT(101,2);
			} else {
				RewardNum = 2;
				MrNReward();
			}
		}
		if(flag.equals("ShowVideo_renwu")){//任务
			if (isNetworkConnected(activity)) {
				Admgr.m_gdt.Show_GGT(102,2);
			} else {
				RewardNum = 2;
				MrNReward();
			}
		}
		if(flag.equals("ShowVideo_zhuangbei")){//装备
			if (isNetworkConnected(activity)) {
				Admgr.m_gdt.Show_GGT(103,2);
			} else {
				RewardNum = 2;
				MrNReward();
			}
		}
		// Example: "ShowVideo_fuhuo" while offline sets RewardNum to 2 and sends 2 at once; while
		// online it asks for type 104 with id 2.
		if(flag.equals("ShowVideo_fuhuo")){//复活
			if (isNetworkConnected(activity)) {
				Admgr.m_gdt.Show_GGT(104,2);
			} else {
				RewardNum = 2;
				MrNReward();
			}
		}
		if(flag.equals("start")){
			Log.d("Mr.N", "-------------------start");
		}
		if(flag.equals("Quit")){
			MrNCallC(50);//游戏退出
		}
	}
	
	/**
	 * Sends whatever RewardNum holds; MrNCallJava calls it only after setting 2.
	 */
	public static void MrNReward(){
		MrNCallC(RewardNum);
	}
	
	/**
	 * Returns false for a null context or when there is no active network, and otherwise the
	 * network's availability flag; getActiveNetworkInfo needs the ACCESS_NETWORK_STATE permission.
	 */
	public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }
	
}
