// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it behaves as the SDK
// does on a device with no network, so no ad ever loads.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
