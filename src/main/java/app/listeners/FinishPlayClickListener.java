/*
 * Plays the click sound, then starts GameActivity with the same CategoryItem under the
 * "categoryItem" extra and finishes this screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.belnoza.guesswhat.FinishActivity;
import com.belnoza.guesswhat.GameActivity;
import com.belnoza.guesswhat.R;

import helpers.SoundHelper;
import models.CategoryItem;

/**
 * The finish screen's play button: a new round of the same category in place of this screen.
 */
public final class FinishPlayClickListener implements View.OnClickListener {

    public final FinishActivity activity;
    public final CategoryItem item;
    public final int type;
    @Override
    public final void onClick(View view) {
        try {
            SoundHelper.play(this.activity, R.raw.click);
        } catch (Exception unused) {}
        Intent intent = new Intent(this.activity, GameActivity.class);
        intent.putExtra("categoryItem", this.item);
        this.activity.startActivity(intent);
        // Finishing after the start removes the finish screen from the back stack, so Back from
        // the new round does not return to it.
        this.activity.finish();
    }

    public FinishPlayClickListener(FinishActivity activity, CategoryItem item, int type) {
        this.activity = activity;
        this.item = item;
        this.type = type;
    }

}
