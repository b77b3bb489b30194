// Stand-in for Play in-app updates (the app store, which isn't here): update types.
package com.google.android.play.core.install.model;

public final class AppUpdateType {

    public static final int IMMEDIATE = 1;

}
