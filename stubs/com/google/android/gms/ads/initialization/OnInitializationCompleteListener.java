// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it behaves as the SDK
// does on a device with no network, so no ad ever loads.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
