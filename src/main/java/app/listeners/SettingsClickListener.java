/*
 * Mirrors the categories branch of BackClickListener for the settings tab. It plays the click
 * sound with failures ignored, resets the nav colours, tints the settings icon and text with
 * navIconSelected, and replaces the content of R.id.fragment with a new SettingsFragment.
 */
package app.listeners;

import android.view.View;

import com.belnoza.guesswhat.MenuActivity;
import com.belnoza.guesswhat.R;

import categories.SettingsFragment;
import helpers.SoundHelper;

/**
 * The menu's settings tab: highlights it and shows the settings.
 */
public final class SettingsClickListener implements View.OnClickListener {

    public final MenuActivity activity;
    public final int type;
    @Override
    public final void onClick(View view) {
        try {
            SoundHelper.play(this.activity, R.raw.click);
        } catch (Exception unused) {}
        this.activity.resetNavColors();
        this.activity.tintIcon(this.activity.settingsIcon, R.color.navIconSelected);
        this.activity.settingsText.setTextColor(this.activity.getColor(R.color.navIconSelected));
        // A new fragment is built on every tap, so its view reads the stored settings again each
        // time.
        this.activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new SettingsFragment()).commit();
    }

    public SettingsClickListener(MenuActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

}
