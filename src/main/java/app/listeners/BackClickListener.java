/*
 * One listener class serves every back button and branches on the type given at construction. Type
 * 0 finishes the activity, types 1 and 3 may only open a dialog whose buttons go to other
 * listeners, and type 3 reuses type 0 when there is no input. Any type other than 0, 1 and 3 runs
 * the menu branch.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.belnoza.guesswhat.AddCategoryActivity;
import com.belnoza.guesswhat.BelnozaActivity;
import com.belnoza.guesswhat.MenuActivity;
import com.belnoza.guesswhat.R;

import categories.CategoriesFragment;
import helpers.DialogHelper;
import helpers.SoundHelper;

/**
 * Back buttons by type: 0 leaves a screen, 1 asks before leaving the game, 2 is the menu's
 * categories tab, and 3 leaves the add screen, asking first when something was typed in.
 */
public final class BackClickListener implements View.OnClickListener {

    public final BelnozaActivity activity;
    public final int type;
    @Override
    public final void onClick(View view) {
        // The default branch casts to MenuActivity and case 3 casts to AddCategoryActivity, so
        // those types must be built with those activities, or the cast throws ClassCastException.
        switch (this.type) {
            case 0: {
                // An exception from the back sound is ignored, so the screen still closes.
                try {
                    SoundHelper.play(this.activity, R.raw.back);
                } catch (Exception unused) {}
                this.activity.finish();
                return;
            }
            case 1: {
                try {
                    SoundHelper.play(this.activity, R.raw.click);
                } catch (Exception unused) {}
                Dialog dialog = DialogHelper.create(this.activity, R.layout.leave_dialog);
                dialog.findViewById(R.id.leave).setOnClickListener(new MiscClickListener(this.activity, dialog, 1));
                dialog.findViewById(R.id.stay).setOnClickListener(new CancelClickListener(this.activity, dialog, 0));
                dialog.show();
                return;
            }
            case 3: {
                AddCategoryActivity addCategoryActivity = (AddCategoryActivity) this.activity;
                // While hasInput is false, this behaves exactly as type 0: it plays the back sound
                // and finishes, with no dialog.
                if (!addCategoryActivity.hasInput) {
                    new BackClickListener(addCategoryActivity, 0).onClick(view);
                    return;
                }
                try {
                    SoundHelper.play(addCategoryActivity, R.raw.click);
                } catch (Exception unused) {}
                Dialog dialog = DialogHelper.create(addCategoryActivity, R.layout.discard_dialog);
                // Discard and keep are handed to listeners built on the same dialog; this branch
                // itself neither finishes the activity nor dismisses the dialog.
                dialog.findViewById(R.id.discard).setOnClickListener(new ConfirmClickListener(addCategoryActivity, dialog, 0));
                dialog.findViewById(R.id.keep).setOnClickListener(new DialogClickListener(addCategoryActivity, 0, dialog));
                dialog.show();
                return;
            }
            default: {
                MenuActivity menuActivity = (MenuActivity) this.activity;
                try {
                    SoundHelper.play(menuActivity, R.raw.click);
                } catch (Exception unused) {}
                // The nav colours are reset before the categories icon and text are tinted, and
                // then a new CategoriesFragment replaces whatever R.id.fragment holds.
                menuActivity.resetNavColors();
                menuActivity.tintIcon(menuActivity.categoriesIcon, R.color.navIconSelected);
                menuActivity.categoriesText.setTextColor(menuActivity.getColor(R.color.navIconSelected));
                menuActivity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new CategoriesFragment()).commit();
                return;
            }
        }
    }

    public BackClickListener(BelnozaActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

}
