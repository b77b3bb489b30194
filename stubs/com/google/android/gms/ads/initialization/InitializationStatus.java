// Stand-in for Google Mobile Ads (an ad service that can't be had here): the result of initialize.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
