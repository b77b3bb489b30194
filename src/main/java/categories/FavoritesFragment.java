/*
 * Builds on the base setup. After super fills the six grids, each adapter's items list is pruned
 * in place to the ids that appear in the stored string.
 */
package categories;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoza.guesswhat.R;

import adapters.CategoryAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The categories tab with only the favorites, whose ids are stored comma-separated in
 * "com.belnoza.guesswhat.favorites"; a section left empty is hidden.
 */
public final class FavoritesFragment extends CategoriesFragment {
    private static final int[] GRIDS = {R.id.recyclerGeneral, R.id.recyclerTV, R.id.recyclerSports, R.id.recyclerCultural, R.id.recyclerVip, R.id.recyclerOwn};

    @Override
    public void setupCategories(Context context) {
        super.setupCategories(context);
        // Ids are compared as strings, so an item matches only when the decimal text of its id
        // equals a whole entry.
        List<String> favorites = Arrays.asList(context.getSharedPreferences("com.belnoza.guesswhat.favorites", 0).getString("favorites", "").split(","));
        for (int grid : GRIDS) {
            RecyclerView recyclerView = (RecyclerView) findCachedView(grid);
            CategoryAdapter adapter = (CategoryAdapter) recyclerView.getAdapter();
            if (adapter != null) {
                adapter.items.removeIf(item -> !favorites.contains(String.valueOf(item.id)));
            }
            ((View) recyclerView.getParent()).setVisibility(adapter == null || adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
