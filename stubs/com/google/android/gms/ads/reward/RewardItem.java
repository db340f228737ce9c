// Stand-in for the ads SDK's reward item, which is not served here: what a rewarded video pays.
package com.google.android.gms.ads.reward;

public interface RewardItem {
    int getAmount();
}
