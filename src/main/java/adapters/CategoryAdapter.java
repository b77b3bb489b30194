package adapters;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoza.guesswhat.R;

import app.listeners.DialogClickListener;
import models.CategoryItem;

import java.util.List;

/**
 * The cards of one grid: each shows its item's icon and title on its colour, bordered in its
 * pair's border colour. Tapping a card selects its item and opens it.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    /**
     * The list is kept as given, not copied, so removing entries from it (as the favorites tab
     * does) changes what this adapter shows.
     */
    public final List<CategoryItem> items;
    /**
     * Set by each tap just before open runs, and null until a card has been tapped.
     */
    public CategoryItem selected;

    public CategoryAdapter(List<CategoryItem> items) {
        this.items = items;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself, but the parent
        // still supplies its layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryItem item = items.get(position);
        // Sizes are in dp. At density 3.0 the corners are 36 px and the border 9 px.
        float density = holder.itemView.getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setColor(item.color);
        card.setCornerRadius(12 * density);
        // The cast truncates, so at density 1.5 the border is 4 px, not 4.5.
        card.setStroke((int) (3 * density), item.borderColor);
        holder.itemView.setBackground(card);
        holder.icon.setImageResource(item.iconRes);
        holder.title.setText(item.title);
        // The listener holds this position's item, so a recycled view gets the new item's listener
        // on rebind.
        holder.itemView.setOnClickListener(view -> {
            selected = item;
            open(LayoutInflater.from(view.getContext()), view);
        });
    }

    /**
     * Opens the selected item: the blocked screen when it is locked, else the explain screen.
     */
    protected void open(LayoutInflater inflater, View view) {
        new DialogClickListener(inflater, 2, this).onClick(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
