// Stand-in for Google Mobile Ads (an ad service that can't be had here): why a load failed.
package com.google.android.gms.ads;

public final class LoadAdError {

    public final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

}
