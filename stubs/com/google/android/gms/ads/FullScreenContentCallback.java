// Stand-in for Google Mobile Ads (an ad service that can't be had here): full-screen ad events.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

}
