/*
 * Codes 0 and 1 play a click and dismiss a dialog owned by an activity. Any other code handles a
 * category tile tap from CategoryAdapter: it opens the blocked screen for a locked category, or
 * the explain screen otherwise, and passes along the selected item. The two Object fields change
 * meaning with the code: in the default branch, owner is a LayoutInflater and dialog is the
 * adapter.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.belnoza.guesswhat.AddCategoryActivity;
import com.belnoza.guesswhat.BelnozaActivity;
import com.belnoza.guesswhat.BlockedActivity;
import com.belnoza.guesswhat.ExplainActivity;
import com.belnoza.guesswhat.R;

import adapters.CategoryAdapter;
import helpers.SoundHelper;
import kotlin.jvm.internal.Intrinsics;
import models.CategoryItem;

public final class DialogClickListener implements View.OnClickListener {

    public final int type;
    /**
     * An activity for codes 0 and 1, or a LayoutInflater for any other code.
     */
    public final Object owner;
    /**
     * A Dialog for codes 0 and 1, or the CategoryAdapter whose selected item is opened for any
     * other code.
     */
    public final Object dialog;
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1: {
                // Any BelnozaActivity is accepted here, while code 0 requires an
                // AddCategoryActivity even though both branches only dismiss.
                BelnozaActivity activity = (BelnozaActivity) this.owner;
                Dialog dialog = (Dialog) this.dialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                try {
                    SoundHelper.play(activity, R.raw.click);
                } catch (Exception unused) {}
                
                dialog.dismiss();
                return;
            }
            default: {
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.dialog;
                LayoutInflater inflater = (LayoutInflater) this.owner;
                Intrinsics.checkNotNullParameter(inflater, "$inflater");
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                // No activity is stored in this branch, so the context comes from the inflater and
                // is used both for the sound and for starting the next screen.
                Context context = inflater.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "inflater.context");
                try {
                    SoundHelper.play(context, R.raw.click);
                } catch (Exception unused) {}
                CategoryItem item = categoryAdapter.selected;
                // The adapter's selected item must be set before the tap; if it is null, this
                // check throws.
                Intrinsics.checkNotNull(item);
                Intent intent;
                // The locked flag chooses the target screen; both screens receive the item under
                // the same "categoryItem" key.
                if (item.locked) {
                    intent = new Intent(inflater.getContext(), BlockedActivity.class);
                } else {
                    intent = new Intent(inflater.getContext(), ExplainActivity.class);
                }
                // Reads selected again rather than using item; the two are the same unless the
                // selection changes in between.
                intent.putExtra("categoryItem", categoryAdapter.selected);
                inflater.getContext().startActivity(intent);
                return;
            }
            case 0: {
                AddCategoryActivity activity = (AddCategoryActivity) this.owner;
                Dialog dialog = (Dialog) this.dialog;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                try {
                    SoundHelper.play(activity, R.raw.click);
                } catch (Exception unused) {
                }

                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The argument order is owner, type, dialog; the pairing of objects and codes is not checked
     * until a click arrives.
     */
    public DialogClickListener(Object owner, int type, Object dialog) {
        this.type = type;
        this.owner = owner;
        this.dialog = dialog;
    }

}
