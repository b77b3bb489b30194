/*
 * Handles the confirm buttons of three dialogs, chosen by an integer code. Code 0 dismisses the
 * dialog and closes the add-category screen without saving. Code 1 starts the game with a category
 * and finishes the explain screen. Any other code records that the app was rated, opens its
 * app-store page and dismisses the dialog. The third field carries a Dialog or a CategoryItem
 * depending on the code, so the caller must pass the object its branch casts to.
 */
package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.belnoza.guesswhat.AddCategoryActivity;
import com.belnoza.guesswhat.ExplainActivity;
import com.belnoza.guesswhat.GameActivity;
import com.belnoza.guesswhat.BelnozaActivity;
import com.belnoza.guesswhat.MenuActivity;
import com.belnoza.guesswhat.R;

import helpers.SoundHelper;
import kotlin.jvm.internal.Intrinsics;
import models.CategoryItem;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int type;
    public final BelnozaActivity activity;
    /**
     * A Dialog for codes other than 1; for code 1, it is the CategoryItem handed to the game.
     */
    public final Object dialog;
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                AddCategoryActivity addCategoryActivity = (AddCategoryActivity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                Intrinsics.checkNotNullParameter(addCategoryActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                try {
                    // The back sound is used here, unlike the click sound in the other branches,
                    // because this button leaves the screen.
                    SoundHelper.play(addCategoryActivity, R.raw.back);
                } catch (Exception unused) {
                }

                // The dialog is dismissed before the activity finishes, so its window is not left
                // attached to a finishing activity.
                dialog.dismiss();
                // Finishes without writing anything, so the unsaved title and words are discarded.
                addCategoryActivity.finish();
                return;
            }
            case 1: {
                ExplainActivity explainActivity = (ExplainActivity) this.activity;
                CategoryItem item = (CategoryItem) this.dialog;
                Intrinsics.checkNotNullParameter(explainActivity, "this$0");
                Intrinsics.checkNotNullParameter(item, "$categoryItem");
                try {
                    SoundHelper.play(explainActivity, R.raw.click);
                } catch (Exception unused) {}
                Intent intent = new Intent(explainActivity, GameActivity.class);
                // For putExtra to accept it, CategoryItem must be Parcelable or Serializable; the
                // game reads it back under the key "categoryItem".
                intent.putExtra("categoryItem", item);
                explainActivity.startActivity(intent);
                
                // The explain screen is finished, so pressing back from the game skips it.
                explainActivity.finish();
                return;
            }
            default: {
                MenuActivity menuActivity = (MenuActivity) this.activity;
                Dialog dialog = (Dialog) this.dialog;
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                try {
                    SoundHelper.play(menuActivity, R.raw.click);
                } catch (Exception unused) {
                }
                // The rated flag is saved before any launch is tried, so it is recorded even if
                // both launches fail.
                SharedPreferences sharedPreferences = menuActivity.getSharedPreferences("com.belnoza.guesswhat.is_rated", 0);
                sharedPreferences.edit().putBoolean("is_rated", true).apply();
                
                // Try Google play
                Uri uri = Uri.parse("market://details?id=" + menuActivity.getPackageName());
                // Asks the store app for the listing. NO_HISTORY keeps the store out of the back
                // stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    menuActivity.startActivity(intent);
                } catch (ActivityNotFoundException unused2) {
                    String url = "http://play.google.com/store/apps/details?id=" + menuActivity.getPackageName();
                    menuActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
                dialog.dismiss();
                return;
            }
        }
    }

    public ConfirmClickListener(BelnozaActivity activity, Object obj, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = obj;
    }

}
