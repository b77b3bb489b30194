/*
 * Plays the click sound, then starts AddCategoryActivity with no extra, so the add screen builds a
 * new custom item instead of editing one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belnoza.guesswhat.AddCategoryActivity;
import com.belnoza.guesswhat.MenuActivity;
import com.belnoza.guesswhat.R;

import helpers.SoundHelper;

/**
 * The menu's add tab: opens the add screen for a new category.
 */
public final class AddClickListener implements View.OnClickListener {

    public final MenuActivity activity;
    public final int type;
    @Override
    public final void onClick(View view) {
        // An exception from the sound is swallowed so that the tap still opens the screen.
        try {
            SoundHelper.play(this.activity, R.raw.click);
        } catch (Exception unused) {}
        this.activity.startActivity(new Intent(this.activity, AddCategoryActivity.class));
    }

    public AddClickListener(MenuActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

}
