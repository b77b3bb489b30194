/*
 * Drives the screen for creating and editing a custom category, using Robolectric. Helpers open
 * the screen, type a title and words, and click its buttons. Then the tests read back the JSON
 * list saved in shared preferences to check ids, order and default values. The ids -1 and -2 and
 * the list sizes assume an empty category store at the start of each test, as Robolectric gives.
 */
package com.belnoza.guesswhat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import helpers.PointsHelper;
import models.CategoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AddCategoryActivityTest {

    /**
     * The same application context builds the intents and reaches the preference files the
     * activity writes, so reads here see its saves.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * setup() takes the activity through create, start and resume, so fields such as titleInput
     * are bound before a test uses them.
     */
    private AddCategoryActivity open(Intent intent) {
        return Robolectric.buildActivity(AddCategoryActivity.class, intent).setup().get();
    }

    /**
     * Opens the screen with no categoryItem extra, which is create mode. Each word is typed and
     * then added by a click, so the words stay in order. With no words passed, only the title is
     * set.
     */
    private AddCategoryActivity fill(String title, String... words) {
        AddCategoryActivity activity = open(new Intent(context, AddCategoryActivity.class));
        activity.titleInput.setText(title);
        for (String word : words) {
            activity.wordInput.setText(word);
            activity.findViewById(R.id.addWord).performClick();
        }
        return activity;
    }

    private List<CategoryItem> stored() {
        // A missing key means nothing was saved yet, and it gives an empty list rather than null,
        // so size and isEmpty checks still work. The type token makes Gson build CategoryItem
        // objects instead of generic maps.
        String json = context.getSharedPreferences("com.belnoza.guesswhat.categories", 0).getString("categories", null);
        return json == null ? new ArrayList<>() : new Gson().fromJson(json, new PointsHelper.CategoryListType().getType());
    }

    @Test
    public void savesNewCategoriesWithDecreasingNegativeIds() {
        AddCategoryActivity activity = fill("Friends", "Ana", "Luis");
        assertEquals(Arrays.asList("Ana", "Luis"), activity.words);
        // Child index 1 holds "Luis", so there is one row per word, in the order they were added.
        assertEquals("Luis", ((TextView) activity.wordsLayout.getChildAt(1)).getText().toString());
        assertEquals("", activity.wordInput.getText().toString());
        activity.findViewById(R.id.save).performClick();
        assertTrue(activity.isFinishing());

        // A second save gets the next lower id and is appended after the first: the first save is
        // -1 and this one is -2.
        fill("Family", "Eva").findViewById(R.id.save).performClick();
        List<CategoryItem> stored = stored();
        assertEquals(2, stored.size());
        assertEquals(-1, stored.get(0).id);
        assertEquals(-2, stored.get(1).id);
        assertEquals(R.drawable.aa_hashtag, stored.get(1).iconRes);
        assertEquals(context.getColor(R.color.aa_backOwn), stored.get(1).color);
        assertFalse(stored.get(1).custom);
    }

    @Test
    public void refusesAMissingTitleNoWordsAndATakenTitle() {
        fill("Friends", "Ana").findViewById(R.id.save).performClick();

        // Each row holds a title, a word or null for no word, and the expected toast. The third
        // row reuses "Friends", saved at the start of this method, so the duplicate check is made
        // against stored data.
        String[][] cases = {{"", "Ana", "Write a title"}, {"Pets", null, "Add at least one word"}, {"Friends", "Eva", "A category with this title exists"}};
        for (String[] refused : cases) {
            AddCategoryActivity activity = refused[1] == null ? fill(refused[0]) : fill(refused[0], refused[1]);
            activity.findViewById(R.id.save).performClick();
            assertEquals(refused[2], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        // Only the first, valid save reached storage; every refused save wrote nothing.
        assertEquals(1, stored().size());
    }

    @Test
    public void editsAStoredCategoryInPlace() {
        fill("Friends", "Ana").findViewById(R.id.save).performClick();
        fill("Family", "Eva").findViewById(R.id.save).performClick();

        // Passing a stored item as "categoryItem" opens edit mode, with the title and word rows
        // already filled in.
        AddCategoryActivity activity = open(new Intent(context, AddCategoryActivity.class).putExtra("categoryItem", stored().get(0)));
        assertEquals("Friends", activity.titleInput.getText().toString());
        assertEquals(1, activity.wordsLayout.getChildCount());
        activity.titleInput.setText("Old friends");
        activity.wordInput.setText("Luis");
        activity.findViewById(R.id.addWord).performClick();
        activity.findViewById(R.id.save).performClick();

        List<CategoryItem> stored = stored();
        assertEquals(2, stored.size());
        assertEquals("Old friends", stored.get(0).title);
        assertEquals(Arrays.asList("Ana", "Luis"), stored.get(0).words);
        // The edited item keeps id -1 and index 0, so the edit replaced the entry in place rather
        // than appending a new one.
        assertEquals(-1, stored.get(0).id);
        assertEquals("Family", stored.get(1).title);
    }

    @Test
    public void backLeavesAtOnceWithoutInputAndAsksWithIt() {
        // An empty title and no words count as no input, so back finishes at once.
        AddCategoryActivity empty = fill("");
        empty.findViewById(R.id.backButton).performClick();
        assertTrue(empty.isFinishing());

        AddCategoryActivity typed = fill("Friends", "Ana");
        typed.findViewById(R.id.backButton).performClick();
        // With input present, back opens a dialog; "keep" closes it and stays on the screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.keep).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(typed.isFinishing());

        typed.findViewById(R.id.backButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.discard).performClick();
        assertTrue(typed.isFinishing());
        // Save was never clicked, so discarding leaves the store empty.
        assertTrue(stored().isEmpty());
    }
}
