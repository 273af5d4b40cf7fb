// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it behaves as the SDK
// does on a device with no network, so no ad ever loads.
package com.google.android.gms.ads;

public class LoadAdError {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }

    /** What every load reports here: there is no network to fetch an ad from. */
    public static void noNetwork(AdLoadCallback<?> callback) {
        callback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error: no ad server can be reached"));
    }
}
