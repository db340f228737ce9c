// Stand-in for the ads SDK's rewarded video, which is not served here. There is no ad network: a
// load fails unless a test's own call has handed it a reward to pay; then the load succeeds and
// show() plays that reward once through the listener. Nothing else ever grants a reward.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    /** The error code that a load with no ad to fill reports. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private RewardedVideoAdListener listener;
    private RewardItem testReward;
    private boolean loaded;

    /** For tests only: the next load succeeds and the video then pays this reward. */
    public void setRewardForTest(RewardItem reward) {
        testReward = reward;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = testReward != null;
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        RewardItem reward = testReward;
        testReward = null;
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(reward);
        listener.onRewardedVideoCompleted();
        listener.onRewardedVideoAdClosed();
    }

    public void resume(Context context) {
    }

    public void pause(Context context) {
    }

    public void destroy(Context context) {
    }
}
