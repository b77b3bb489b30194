package app.listeners;

import android.view.View;

import com.belnoza.guesswhat.FinishActivity;

/**
 * The finish screen's back button goes back exactly as the Back key does, interstitial included.
 */
public final class FinishBackClickListener implements View.OnClickListener {

    public final FinishActivity activity;
    public final int type;
    @Override
    public final void onClick(View view) {
        // No sound is played here. To change this button, change the activity's Back handling.
        this.activity.onBackPressed();
    }

    public FinishBackClickListener(FinishActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

}
