/*
 * Plays the click sound, ignoring any failure, then finishes the MenuActivity passed in, so the
 * exit still works when the sound cannot play.
 */
package app.listeners;

import android.view.View;

import com.belnoza.guesswhat.MenuActivity;
import com.belnoza.guesswhat.R;

import helpers.SoundHelper;

/**
 * The menu's exit button: finishing the menu leaves the app.
 */
public final class ExitClickListener implements View.OnClickListener {

    public final MenuActivity activity;
    public final int type;
    @Override
    public final void onClick(View view) {
        try {
            SoundHelper.play(this.activity, R.raw.click);
        } catch (Exception unused) {}
        this.activity.finish();
    }

    public ExitClickListener(MenuActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

}
