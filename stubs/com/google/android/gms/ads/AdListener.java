// Stand-in for the ads SDK's ad listener, which is not served here: no ad ever loads to call it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
