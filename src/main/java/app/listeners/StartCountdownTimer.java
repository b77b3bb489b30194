package app.listeners;

import android.content.Context;
import android.os.CountDownTimer;

import com.belnoza.guesswhat.GameActivity;

import kotlin.text.StringsKt;

/**
 * The countdown before a round: shows the seconds left in the word view, then shows the first
 * word and starts the round for the stored game time.
 */
public final class StartCountdownTimer extends CountDownTimer {

    public final Context context;
    public final GameActivity activity;
    @Override
    public final void onTick(long millisUntilFinished) {
        // The countdown borrows the word view until the first word replaces it.
        this.activity.wordView.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public final void onFinish() {
        this.activity.setAwaitingStart(false);
        // Entries have the form "prefix - word". Only the text after the first " - " is shown, and
        // an entry without it shows empty.
        this.activity.wordView.setText(StringsKt.substringAfter(this.activity.arrayNames.get(this.activity.getCurrentIndex()), " - ", ""));
        // This is the same file, key and default as in the settings. The value is in seconds, so
        // 90 gives a 90,000 ms round.
        int gameTime = this.context.getSharedPreferences("com.belnoza.guesswhat.game_time", 0).getInt("game_time", 90);
        // The long literal keeps the product in long arithmetic.
        RoundTimer roundTimer = new RoundTimer(gameTime * 1000L, this.activity);
        this.activity.setRoundTimer(roundTimer);
        roundTimer.start();
    }

    public StartCountdownTimer(long millisInFuture, Context context, GameActivity activity) {
        super(millisInFuture, 1000);
        this.context = context;
        this.activity = activity;
    }

}
