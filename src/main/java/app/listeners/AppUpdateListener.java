/*
 * Handles the AppUpdateInfo that Play Core returns from the store. Nothing happens unless an
 * update is available and the immediate type is allowed; in that case the update flow runs over
 * the given activity.
 */
package app.listeners;

import android.app.Activity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Starts the immediate update flow when the store has an update that may be applied at once.
 */
public final class AppUpdateListener implements OnSuccessListener<AppUpdateInfo> {

    /**
     * The request code passed with the flow, under which the activity's result callback receives
     * the outcome.
     */
    public static final int REQUEST_CODE = 1;

    public final AppUpdateManager appUpdateManager;
    public final Activity activity;
    @Override
    public final void onSuccess(AppUpdateInfo info) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            this.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this.activity, REQUEST_CODE);
        }
    }

    public AppUpdateListener(AppUpdateManager appUpdateManager, Activity activity) {
        this.appUpdateManager = appUpdateManager;
        this.activity = activity;
    }

}
