/*
 * Three click actions, chosen by an integer code. Code 0 toggles a category's favorite state on
 * the explain screen, then reports and shows the stored state. Code 1 dismisses a dialog and quits
 * the game screen. Any other code only dismisses a dialog. The owner field holds a CategoryItem
 * for code 0 and a Dialog otherwise, and the context must be the activity type that its branch
 * casts to.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.belnoza.guesswhat.ExplainActivity;
import com.belnoza.guesswhat.GameActivity;
import com.belnoza.guesswhat.R;

import helpers.PointsHelper;
import helpers.SoundHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import models.CategoryItem;

import java.util.List;

public final class MiscClickListener implements View.OnClickListener {

    public final int type;
    public final Object owner;
    public final Context context;
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ExplainActivity activity = (ExplainActivity) this.context;
                CategoryItem item = (CategoryItem) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(item, "$categoryItem");
                int id = item.id;
                // The toggle runs first, and the new state is then read back from preferences, so
                // the message reflects what is actually stored.
                PointsHelper.toggleFavorite(activity, id);
                boolean isFavorite = false;
                try {
                    SharedPreferences sharedPref = activity.getSharedPreferences("com.belnoza.guesswhat.favorites", 0);
                    // Favorites are kept as one comma-separated string of ids. The default ""
                    // splits to a single empty element, so no id matches and the item counts as
                    // not a favorite.
                    String string = sharedPref.getString("favorites", "");
                    List<String> list = null;
                    if (string != null) {
                        list = StringsKt.split(string, new String[]{","}, false, 0);
                    }
                    Intrinsics.checkNotNull(list);
                    // Matches whole tokens only. Example: for "3,7,12", id 7 is a favorite, and id
                    // 1 would not match "12".
                    isFavorite = list.contains(String.valueOf(id));
                   
                } catch (Exception unused) {
                }
                
                int messageId = 0;
                if (!isFavorite) { // Not favorite
                    try {
                        SoundHelper.play(activity, R.raw.back);
                    } catch (Exception unused) {}

                    messageId = R.string.favorite_deleted;
                } else { // Is favorite now
                    try {
                        SoundHelper.play(activity, R.raw.click);
                    } catch (Exception unused2) {}
                    
                    messageId = R.string.favorite_added;
                }
                Toast.makeText(activity, activity.getString(messageId),  Toast.LENGTH_SHORT).show();
                // The icon is refreshed after the toast, and it is given the same item whose id
                // was toggled.
                activity.updateFavoriteIcon(item);
                return;
            }
            case 1: {
                GameActivity activity = (GameActivity) this.context;
                Dialog dialog = (Dialog) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                try {
                    SoundHelper.play(activity, R.raw.click);
                } catch (Exception unused) {}
                
                // The dialog is dismissed before the game activity finishes, so its window is not
                // left on a finishing activity.
                dialog.dismiss();
                activity.finish();
                return;
            }
            default: {
                // Needs only a plain Context, so this branch can close a dialog from any screen.
                Context context = (Context) this.context;
                Dialog dialog = (Dialog) this.owner;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                try {
                    SoundHelper.play(context, R.raw.back);
                } catch (Exception unused) {}

                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The owner must be a CategoryItem for code 0 and a Dialog for every other code.
     */
    public MiscClickListener(Context context, Object owner, int type) {
        this.type = type;
        this.context = context;
        this.owner = owner;
    }

}
