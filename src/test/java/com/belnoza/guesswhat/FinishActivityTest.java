/*
 * Checks the results screen after a round. It receives the category and two parallel lists, "keys"
 * for word labels and "values" for guessed or not, and sorts the words into right and passed
 * sections. Opening the screen credits 10 coins and shows a dialog for them. Play again restarts
 * the same category, and back finishes the screen.
 */
package com.belnoza.guesswhat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import helpers.PointsHelper;
import models.CategoryItem;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinishActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only the title of this item is checked, when play again passes it on.
     */
    private final CategoryItem animals = new CategoryItem(R.drawable.animals, "Animals", 0xFFF8BBD0, 0xFFC2185B, null, 1);

    private FinishActivity open() {
        // The lists pair up by index: Dog is true, Cat is false and Owl is true, which gives
        // "Right: 2" and "Passed: 1".
        Intent intent = new Intent(context, FinishActivity.class)
                .putExtra("categoryItem", animals)
                .putExtra("keys", new ArrayList<>(Arrays.asList("1 - Dog", "2 - Cat", "3 - Owl")))
                .putExtra("values", new ArrayList<>(Arrays.asList(true, false, true)));
        return Robolectric.buildActivity(FinishActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheWordsAndCreditsTenCoins() {
        // 7 coins before opening plus the 10-coin reward gives the 17 asserted below, so the
        // credit happens during setup.
        PointsHelper.addPoints(context, 7);
        FinishActivity activity = open();
        assertEquals(17, PointsHelper.getPoints(context));
        assertEquals("17", ((TextView) activity.findViewById(R.id.numCoins)).getText().toString());
        assertEquals("Right: 2", activity.correctText.getText().toString());
        assertEquals("Passed: 1", activity.wrongText.getText().toString());
        // The label and then one line a word.
        assertEquals(3, activity.correctLayout.getChildCount());
        // Index 0 is the section label, so the first passed word is at index 1.
        assertEquals("2 - Cat", ((TextView) activity.wrongLayout.getChildAt(1)).getText().toString());

        // The latest dialog is the reward dialog shown when the screen opened.
        Dialog won = ShadowDialog.getLatestDialog();
        assertEquals("You won 10 coins!", ((TextView) won.findViewById(R.id.text)).getText().toString());
        won.findViewById(R.id.accept).performClick();
        assertFalse(won.isShowing());
    }

    @Test
    public void playAgainStartsTheSameCategoryAndBackLeaves() {
        FinishActivity activity = open();
        activity.buttonPlay.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Animals", ((CategoryItem) intent.getSerializableExtra("categoryItem")).title);
        assertTrue(activity.isFinishing());

        FinishActivity other = open();
        other.buttonBack.performClick();
        assertTrue(other.isFinishing());
    }
}
