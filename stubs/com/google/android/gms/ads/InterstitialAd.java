// Stand-in for the ad service's InterstitialAd (an ad service is not rebuilt): no network and
// nothing shown. loadAd leaves an ad loaded; show, on a loaded ad, unloads it and reports it
// closed. Each request and show is logged under the tag "InterstitialAd".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private static final String TAG = "InterstitialAd";
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads at once, offline; the real ad loads asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "loadAd");
        loaded = true;
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            Log.i(TAG, "show");
            loaded = false;
            adListener.onAdClosed();
        }
    }
}
