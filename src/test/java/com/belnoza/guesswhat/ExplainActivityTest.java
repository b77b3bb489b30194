/*
 * Checks the screen shown before a round for one category. It shows the title, the round length
 * read from game_time, and the reward. It toggles the category id in a comma-separated favorites
 * string and shows the tooltip only on the first visit. From there it starts InstructionsActivity
 * or GameActivity and finishes itself.
 */
package com.belnoza.guesswhat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import models.CategoryItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExplainActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Id 1 is the value that starring adds to or removes from the favorites string.
     */
    private final CategoryItem animals = new CategoryItem(R.drawable.animals, "Animals", 0xFFF8BBD0, 0xFFC2185B, null, 1);

    private ExplainActivity open() {
        Intent intent = new Intent(context, ExplainActivity.class).putExtra("categoryItem", animals);
        return Robolectric.buildActivity(ExplainActivity.class, intent).setup().get();
    }

    /**
     * Returns the raw stored string, or null if favorites were never written.
     */
    private String favorites() {
        return context.getSharedPreferences("com.belnoza.guesswhat.favorites", 0).getString("favorites", null);
    }

    @Test
    public void showsTheCategoryWithTheStoredRoundLength() {
        context.getSharedPreferences("com.belnoza.guesswhat.game_time", 0).edit().putInt("game_time", 60).apply();
        ExplainActivity activity = open();
        assertEquals("Animals", activity.titleView.getText().toString());
        // A stored 60 is shown as "60'".
        assertEquals("60'", activity.timeView.getText().toString());
        assertEquals("+10 coins", ((TextView) activity.findViewById(R.id.rewardCoins)).getText().toString());
    }

    @Test
    public void starringTogglesWholeEntriesOnly() {
        // With "12" already stored, starring id 1 appends ",1" and unstarring restores "12". This
        // shows that "1" is matched as a whole entry, not as a digit inside "12".
        context.getSharedPreferences("com.belnoza.guesswhat.favorites", 0).edit().putString("favorites", "12").apply();
        ExplainActivity activity = open();

        activity.favorite.performClick();
        assertEquals("12,1", favorites());
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());

        activity.favorite.performClick();
        assertEquals("12", favorites());
        assertEquals("Removed from favorites", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoHidesAndShowsTheTooltip() {
        ExplainActivity activity = open();
        // The first open shows the tooltip, and the info button then switches it between hidden
        // and shown.
        assertEquals(View.VISIBLE, activity.tooltip.getVisibility());
        activity.buttonInfo.performClick();
        assertEquals(View.GONE, activity.tooltip.getVisibility());
        activity.buttonInfo.performClick();
        assertEquals(View.VISIBLE, activity.tooltip.getVisibility());

        // Later visits start with the tooltip hidden.
        assertEquals(View.GONE, open().tooltip.getVisibility());
    }

    @Test
    public void instructionsOpenAndGoBack() {
        ExplainActivity activity = open();
        activity.instructionsText.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InstructionsActivity.class.getName(), intent.getComponent().getClassName());

        // The instructions screen is built from the intent the click started, so it gets the same
        // extras.
        InstructionsActivity instructions = Robolectric.buildActivity(InstructionsActivity.class, intent).setup().get();
        instructions.findViewById(R.id.backButton).performClick();
        assertTrue(instructions.isFinishing());
    }

    @Test
    public void playStartsTheRoundAndBackLeaves() {
        ExplainActivity activity = open();
        activity.buttonPlay.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        // The same category, with id 1, is passed on to the round.
        assertEquals(1, ((CategoryItem) intent.getSerializableExtra("categoryItem")).id);
        assertTrue(activity.isFinishing());

        ExplainActivity other = open();
        other.buttonBack.performClick();
        assertTrue(other.isFinishing());
    }
}
