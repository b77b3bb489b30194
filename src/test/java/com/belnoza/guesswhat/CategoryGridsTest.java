/*
 * Drives MenuActivity's category grids by clicking cards in its RecyclerViews and reading the
 * intent the menu starts. That intent shows which screen opens and with which CategoryItem. The
 * tests cover free cards, locked and unlocked VIP cards, custom categories through a play, edit or
 * close dialog, and the favorites tab filtering by stored ids. Each started intent is taken from
 * Robolectric's queue in turn, so the assertions follow the order of the clicks.
 */
package com.belnoza.guesswhat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import models.CategoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryGridsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void noDailyBonus() {
        // Stores today's date as lastLogin so that no daily-bonus dialog is expected.
        // ShadowDialog.getLatestDialog then returns the dialog that a card opens.
        String today = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
        context.getSharedPreferences("com.belnoza.guesswhat", 0).edit().putString("lastLogin", today).apply();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not bound, so only
     * cards laid out on screen can be clicked this way.
     */
    private static View card(MenuActivity activity, int grid, int position) {
        RecyclerView recyclerView = activity.findViewById(grid);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks the next screen
     * started after the last one.
     */
    private static CategoryItem opened(MenuActivity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return (CategoryItem) intent.getSerializableExtra("categoryItem");
    }

    @Test
    public void aCardOpensItsCategoryAndALockedVipCardTheBlockedScreen() {
        // Youtubers is stored as unlocked. Crypto has no stored value, so it stays locked.
        context.getSharedPreferences("com.belnoza.guesswhat", 0).edit().putBoolean("youtubers", false).apply();
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();

        // Position 2 of the general grid is Animals, whose id is 1.
        card(activity, R.id.recyclerGeneral, 2).performClick();
        CategoryItem animals = opened(activity, ExplainActivity.class);
        assertEquals("Animals", animals.title);
        assertEquals(1, animals.id);

        View crypto = card(activity, R.id.recyclerVip, 0);
        // A locked card is drawn partly transparent; the unlocked card below has an alpha of
        // exactly 1.
        assertTrue(crypto.getAlpha() < 1f);
        crypto.performClick();
        assertEquals("crypto", opened(activity, BlockedActivity.class).key);

        View youtubers = card(activity, R.id.recyclerVip, 1);
        assertEquals(1f, youtubers.getAlpha(), 0f);
        youtubers.performClick();
        assertFalse(opened(activity, ExplainActivity.class).locked);
    }

    @Test
    public void ownCategoriesShowAndOfferPlayEditAndClose() {
        // Id -1 matches the first id the add screen gives a saved category.
        CategoryItem own = new CategoryItem(R.drawable.aa_hashtag, "Teachers", 1, 2, Arrays.asList("Ana", "Luis"), -1);
        List<CategoryItem> stored = new ArrayList<>(List.of(own));
        // The category is written as JSON under the same file and key that the add screen saves
        // to.
        context.getSharedPreferences("com.belnoza.guesswhat.categories", 0).edit().putString("categories", new Gson().toJson(stored)).apply();
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();

        card(activity, R.id.recyclerOwn, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.play).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Ana", "Luis"), opened(activity, ExplainActivity.class).words);

        card(activity, R.id.recyclerOwn, 0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.edit).performClick();
        assertEquals(-1, opened(activity, AddCategoryActivity.class).id);

        card(activity, R.id.recyclerOwn, 0).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        // Close starts nothing. The intents from play and edit were already consumed by opened, so
        // the queue is empty.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void favoritesKeepOnlyStarredCategoriesAndHideEmptySections() {
        // Favorites are stored as comma-separated ids: 38 is Halloween in the general grid, and 35
        // is Crypto in the VIP grid.
        context.getSharedPreferences("com.belnoza.guesswhat.favorites", 0).edit().putString("favorites", "38,35").apply();
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        activity.favoriteLayout.performClick();
        // Running the main looper commits the fragment change that the tab click queued.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView general = activity.findViewById(R.id.recyclerGeneral);
        assertEquals(1, general.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerVip)).getAdapter().getItemCount());
        // A section with no starred category hides the grid's parent, which takes its heading with
        // it.
        assertEquals(View.GONE, ((View) ((View) activity.findViewById(R.id.recyclerSports)).getParent()).getVisibility());
        assertEquals(View.GONE, ((View) ((View) activity.findViewById(R.id.recyclerOwn)).getParent()).getVisibility());

        card(activity, R.id.recyclerGeneral, 0).performClick();
        assertEquals("Halloween", opened(activity, ExplainActivity.class).title);
    }
}
