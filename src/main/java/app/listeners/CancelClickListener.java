/*
 * Serves the stay button of the leave dialog and the cancel button of the unlock dialog. It plays
 * the click sound, ignoring any failure, then dismisses the dialog it was built with.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.belnoza.guesswhat.BelnozaActivity;
import com.belnoza.guesswhat.R;

import helpers.SoundHelper;

/**
 * A dialog's cancel button: closes the dialog and nothing else.
 */
public final class CancelClickListener implements View.OnClickListener {

    public final BelnozaActivity activity;
    public final Dialog dialog;
    public final int type;
    @Override
    public final void onClick(View view) {
        try {
            SoundHelper.play(this.activity, R.raw.click);
        } catch (Exception unused) {}
        // Dismissing leaves the activity under the dialog as it was.
        this.dialog.dismiss();
    }

    public CancelClickListener(BelnozaActivity activity, Dialog dialog, int type) {
        this.activity = activity;
        this.dialog = dialog;
        this.type = type;
    }

}
