/*
 * Replaces the base card tap with a dialog built from own_category_dialog and titled with the
 * selected item. Play makes the same DialogClickListener call that the base open makes, edit opens
 * the add screen, and close goes to a MiscClickListener. Each button reads selected, which the
 * base click handler sets just before it calls open.
 */
package adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnoza.guesswhat.AddCategoryActivity;
import com.belnoza.guesswhat.R;

import app.listeners.DialogClickListener;
import app.listeners.MiscClickListener;
import helpers.DialogHelper;
import models.CategoryItem;

import java.util.List;

/**
 * The player's own categories: tapping one asks whether to play it, edit it or close.
 */
public final class OwnCategoryAdapter extends CategoryAdapter {

    public OwnCategoryAdapter(List<CategoryItem> items) {
        super(items);
    }

    @Override
    protected void open(LayoutInflater inflater, View view) {
        Context context = inflater.getContext();
        Dialog dialog = DialogHelper.create(context, R.layout.own_category_dialog);
        ((TextView) dialog.findViewById(R.id.title)).setText(selected.title);
        dialog.findViewById(R.id.play).setOnClickListener(button -> {
            dialog.dismiss();
            new DialogClickListener(inflater, 2, this).onClick(button);
        });
        dialog.findViewById(R.id.edit).setOnClickListener(button -> {
            dialog.dismiss();
            Intent intent = new Intent(context, AddCategoryActivity.class);
            // The item goes as the Serializable extra "categoryItem", which the add screen reads
            // so that it edits this item rather than creating a new one.
            intent.putExtra("categoryItem", selected);
            context.startActivity(intent);
        });
        dialog.findViewById(R.id.close).setOnClickListener(new MiscClickListener(context, dialog, 2));
        dialog.show();
    }
}
