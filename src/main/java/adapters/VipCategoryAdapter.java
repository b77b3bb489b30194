package adapters;

import models.CategoryItem;

import java.util.List;

/**
 * The VIP cards: each is locked until its key is stored as false in "com.belnoza.guesswhat", and
 * a locked card is dimmed.
 */
public final class VipCategoryAdapter extends CategoryAdapter {

    public VipCategoryAdapter(List<CategoryItem> items) {
        super(items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        // Read on every bind, so an unlock shows once the grid rebinds. With no value stored, the
        // card is locked.
        item.locked = holder.itemView.getContext().getSharedPreferences("com.belnoza.guesswhat", 0).getBoolean(item.key, true);
        super.onBindViewHolder(holder, position);
        // Set on every bind because views are recycled between locked and unlocked cards.
        holder.itemView.setAlpha(item.locked ? 0.4f : 1f);
    }
}
