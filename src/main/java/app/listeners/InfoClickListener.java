/*
 * Toggles the activity's tooltip layout on each tap, after the click sound. Any state other than
 * VISIBLE, INVISIBLE included, counts as hidden.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.belnoza.guesswhat.ExplainActivity;
import com.belnoza.guesswhat.R;

import helpers.SoundHelper;

/**
 * The explain screen's info button: hides the tooltip when it shows, and fades it in otherwise.
 */
public final class InfoClickListener implements View.OnClickListener {

    public final ExplainActivity activity;
    public final int type;
    @Override
    public final void onClick(View view) {
        try {
            SoundHelper.play(this.activity, R.raw.click);
        } catch (Exception unused) {}
        LinearLayout tooltip = this.activity.tooltip;
        if (tooltip.getVisibility() == View.VISIBLE) {
            tooltip.setVisibility(View.GONE);
        } else {
            // Alpha is set to 0 before the view is made visible, so it does not appear at full
            // opacity first; it then animates to 1 over 300 ms.
            tooltip.setAlpha(0f);
            tooltip.setVisibility(View.VISIBLE);
            tooltip.animate().alpha(1.0f).setDuration(300);
        }
    }

    public InfoClickListener(ExplainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

}
