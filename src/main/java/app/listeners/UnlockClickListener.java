/*
 * Spends points to unlock a locked category. After the confirmation dialog is dismissed, a balance
 * of at least 200 pays 200: the category's locked flag is cleared in preferences under its key,
 * the explain screen opens with the item, and the blocked screen closes. With fewer points, the
 * dialog just closes and nothing changes.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.belnoza.guesswhat.BlockedActivity;
import com.belnoza.guesswhat.ExplainActivity;
import com.belnoza.guesswhat.R;

import helpers.PointsHelper;
import helpers.SoundHelper;
import kotlin.jvm.internal.Intrinsics;
import models.CategoryItem;

public final class UnlockClickListener implements View.OnClickListener {

    public final BlockedActivity activity;
    public final Dialog dialog;
    public final CategoryItem item;
    
    @Override
    public final void onClick(View view) {
        BlockedActivity blockedActivity = this.activity;
        Intrinsics.checkNotNullParameter(blockedActivity, "this$0");
        Dialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        CategoryItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$categoryItem");
        try {
            SoundHelper.play(blockedActivity, R.raw.click);
        } catch (Exception unused) {
        }
        
        // The dialog is dismissed whether or not the purchase goes through.
        dialog.dismiss();
        // Example: 250 points become 50 and the category unlocks, while 199 points leave
        // everything unchanged.
        if (PointsHelper.getPoints(blockedActivity) >= 200) {
            PointsHelper.addPoints(blockedActivity, -200);
            String str = item.key;
            Intrinsics.checkNotNull(str);
            // Stores false under the category's key in the main preferences file; the item sent to
            // the explain screen is not changed by this.
            blockedActivity.getSharedPreferences("com.belnoza.guesswhat", 0).edit().putBoolean(str, false).apply();
            Intent intent = new Intent(blockedActivity, ExplainActivity.class);
            intent.putExtra("categoryItem", item);
            blockedActivity.startActivity(intent);
            // The blocked screen is finished, so pressing back from the explain screen does not
            // return to it.
            blockedActivity.finish();
        }
    }

    public UnlockClickListener(BlockedActivity activity, Dialog dialog, CategoryItem item) {
        this.activity = activity;
        this.dialog = dialog;
        this.item = item;
    }

}
