package app.listeners;

import android.os.CountDownTimer;

import com.belnoza.guesswhat.GameActivity;

/**
 * The round's clock: shows the seconds left and opens the finish screen when time is up.
 */
public final class RoundTimer extends CountDownTimer {

    public final GameActivity activity;
    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division floors, so 89,400 ms left shows 89.
        this.activity.timeView.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public final void onFinish() {
        this.activity.openFinishScreen();
    }

    public RoundTimer(long millisInFuture, GameActivity activity) {
        // One tick per second.
        super(millisInFuture, 1000);
        this.activity = activity;
    }

}
