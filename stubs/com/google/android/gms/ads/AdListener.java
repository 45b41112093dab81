// Stand-in for the ad service's AdListener (an ad service is not rebuilt): the close callback.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
