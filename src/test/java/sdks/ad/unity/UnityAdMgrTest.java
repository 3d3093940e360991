package sdks.ad.unity;

import static org.junit.Assert.assertEquals;

import com.unity3d.ads.UnityAds;

import org.junit.Test;

import rennera.sloperun.ballfalling.gp.UnityPlayerActivity;
import sdks.AppTestBase;

public class UnityAdMgrTest extends AppTestBase {

    @Test
    public void rewardsOnlyAnIncentivizedCompletedShow() {
        UnityPlayerActivity activity = launch();
        idle();
        UnityAdMgr.showAds(activity, UnityAdMgr.Type.Intertitial);
        idle();
        // Only incentivized shows reward.
        assertEquals(0, count(sentToGame(), "WatchRewardVideoComplete"));

        UnityAdMgr.showAds(activity, UnityAdMgr.Type.Incentivized);
        // A skipped finish rewards nothing; the COMPLETED finish posted by the show rewards once
        // idle() runs it.
        UnityAdMgr.createUnityAdsListener().onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
        assertEquals(0, count(sentToGame(), "WatchRewardVideoComplete"));
        idle();
        assertEquals(1, count(sentToGame(), "WatchRewardVideoComplete"));
    }
}
