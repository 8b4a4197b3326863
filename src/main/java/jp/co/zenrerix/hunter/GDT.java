/*
 * Registers four rewarded-video ads with the ADShow library and plays one of them on request,
 * passing each outcome to native game code through StarsMainActivity.MrNCallC. init must run
 * first: it stores the activity in static fields and creates the four ADReward handles that
 * Show_GGT later loads. Show_GGT records its id in the static ggid, then switches to the UI thread
 * and picks a handle by type code 101 to 104. Each handle's listener reports 1 on reward and 2 on
 * error, while success and close only log.
 */
package jp.co.zenrerix.hunter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.finder.ij.h.ADError;
import com.finder.ij.h.ADRewardListener;
import com.finder.ij.h.ADShow;

public class GDT
{
    /**
     * One handle per placement, created in init and loaded by Show_GGT; each is null until init
     * has run, so calling Show_GGT earlier throws NullPointerException on the UI thread.
     */
    private ADShow.ADReward rewardVideoAD_guanka;
    private ADShow.ADReward rewardVideoAD_renwu;
    private ADShow.ADReward rewardVideoAD_zhuangbei;
    private ADShow.ADReward rewardVideoAD_fuhuo;
    /**
     * Static, so every instance shares the last activity passed to init; Show_GGT posts its work
     * through it.
     */
    static Activity mActivity;
    static Context mContext;
    /**
     * Public and static, holding the id from the most recent Show_GGT call; it starts at 0 before
     * any call.
     */
    public static int ggid = 0;

    public void init(Activity mainActivity)
    {
        mActivity = mainActivity;
        mContext = mainActivity;
        
        // The four listeners report the result to native: 1 once the video rewards, 2 on an error.
        rewardVideoAD_guanka = ADShow.getInstance().addRewardVideo(mActivity, false, "guanka", new ADRewardListener()
        {
            // Only logs; native code hears nothing until onReward or onError.
            @Override
            public void onSuccess()
            {
                Log.d("qygad", "**********gdtshipinonSuccess");

            }

            @Override
            public void onReward()
            {
                Log.d("qygad", "**********gdtshipinonReward");
                StarsMainActivity.MrNCallC(1);

            }

            @Override
            public void onError(ADError error)
            {
                Log.d("qygad", "**********gdtshipinonError" + error);
                StarsMainActivity.MrNCallC(2);

            }

            // Closing sends nothing to native, so a video closed without onReward or onError
            // leaves native code without a result.
            @Override
            public void onClose()
            {
                Log.d("qygad", "**********gdtshipinonClose");
                Log.d("Mr.N", "-------------------onClose");
            }
        });
        rewardVideoAD_renwu = ADShow.getInstance().addRewardVideo(mActivity, false, "renwu", new ADRewardListener()
        {
            @Override
            public void onSuccess()
            {
                Log.d("qygad", "**********gdtshipinonSuccess");
                
            }

            @Override
            public void onReward()
            {
                Log.d("qygad", "**********gdtshipinonReward");
                StarsMainActivity.MrNCallC(1);
                
            }

            @Override
            public void onError(ADError error)
            {
                Log.d("qygad", "**********gdtshipinonError" + error);
                StarsMainActivity.MrNCallC(2);
                
            }

            @Override
            public void onClose()
            {
                Log.d("qygad", "**********gdtshipinonClose");
                Log.d("Mr.N", "-------------------onClose");
            }
        });
        rewardVideoAD_zhuangbei = ADShow.getInstance().addRewardVideo(mActivity, false, "zhuangbei", new ADRewardListener()
        {
            @Override
            public void onSuccess()
            {
                Log.d("qygad", "**********gdtshipinonSuccess");

            }

            @Override
            public void onReward()
            {
                Log.d("qygad", "**********gdtshipinonReward");
                StarsMainActivity.MrNCallC(1);

            }

            @Override
            public void onError(ADError error)
            {
                Log.d("qygad", "**********gdtshipinonError" + error);
                StarsMainActivity.MrNCallC(2);

            }

            @Override
            public void onClose()
            {
                Log.d("qygad", "**********gdtshipinonClose");
                Log.d("Mr.N", "-------------------onClose");
            }
        });
        rewardVideoAD_fuhuo = ADShow.getInstance().addRewardVideo(mActivity, false, "fuhuo", new ADRewardListener()
        {
            @Override
            public void onSuccess()
            {
                Log.d("qygad", "**********gdtshipinonSuccess");
                
            }

            @Override
            public void onReward()
            {
                Log.d("qygad", "**********gdtshipinonReward");
                StarsMainActivity.MrNCallC(1);
                
            }

            @Override
            public void onError(ADError error)
            {
                Log.d("qygad", "**********gdtshipinonError" + error);
                StarsMainActivity.MrNCallC(2);
                
            }

            @Override
            public void onClose()
            {
                Log.d("qygad", "**********gdtshipinonClose");
                Log.d("Mr.N", "-------------------onClose");
            }
        });
    }

    /**
     * Must run after init. ggid is set at once on the calling thread, while the switch runs later
     * on the UI thread, so ggid changes even for an unknown nType.
     */
    public void Show_GGT(final int nType, int id)
    {
        ggid = id;
        Log.d("qygad", "**********展示gdt广告");
        // Posting to the UI thread lets native code call this from any thread; nType is final so
        // the Runnable can capture it.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {

                switch (nType)
                {
                case 101:
                    Log.d("qygad", "**********展示gdt广告视频");
                    System.out.println("-----------------------GDTshipin");
                    // Example: MrNCallJava passes 101 for its guanka flag, so this handle is
                    // loaded with true; 102, 103 and 104 map the same way to renwu, zhuangbei and
                    // fuhuo.
                    rewardVideoAD_guanka.loadAd(true);
                    break;
                case 102:
                    Log.d("qygad", "**********展示gdt广告视频");
                    System.out.println("-----------------------GDTshipin");
                    rewardVideoAD_renwu.loadAd(true);
                    break;
                case 103:
                    Log.d("qygad", "**********展示gdt广告视频");
                    System.out.println("-----------------------GDTshipin");
                    rewardVideoAD_zhuangbei.loadAd(true);
                    break;
                case 104:
                    Log.d("qygad", "**********展示gdt广告视频");
                    System.out.println("-----------------------GDTshipin");
                    rewardVideoAD_fuhuo.loadAd(true);
                    break;
                // Any other code does nothing: no ad loads and no result reaches native.
                default:
                    break;
                }
            }

        });
    }
}
