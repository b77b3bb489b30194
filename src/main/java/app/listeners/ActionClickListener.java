/*
 * Routes a click to one of three screen actions, chosen by the integer code fixed at construction.
 * Code 2 highlights the favorites entry of the menu's navigation and swaps a FavoritesFragment
 * into the fragment container. Code 1 opens the instructions screen. Code 0 validates the
 * add-category form, merges the category into a JSON list kept in shared preferences, and closes
 * the screen. Each branch casts the one stored target to its activity type, plays a click sound
 * whose failures are dropped, and then reads public late-initialized fields of that activity,
 * which must be assigned before any click arrives; any other code does nothing.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belnoza.guesswhat.AddCategoryActivity;
import com.belnoza.guesswhat.ExplainActivity;
import com.belnoza.guesswhat.InstructionsActivity;
import com.belnoza.guesswhat.MenuActivity;
import com.belnoza.guesswhat.R;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import categories.FavoritesFragment;
import helpers.PointsHelper.CategoryListType;
import helpers.SoundHelper;
import kotlin.jvm.internal.Intrinsics;
import models.CategoryItem;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Click handler multiplexed by type: 0 saves a category, 1 opens instructions, 2 shows favorites.
 * target must match the type or the cast fails.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; values other than 0, 1 and 2 match no case, so the click has
     * no effect at all.
     */
    public final int type;
    /**
     * Held as Object so a single field can carry a MenuActivity, an ExplainActivity or an
     * AddCategoryActivity, depending on the type.
     */
    public final Object target;
    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 2: {
                MenuActivity menuActivity = (MenuActivity) this.target;
                // Throws straight away if the target was null, before any sound or UI work is
                // attempted.
                Intrinsics.checkNotNullParameter(menuActivity, "this$0");
                try {
                    // Sound is best-effort: any exception from playback is swallowed so that the
                    // navigation below still happens.
                    SoundHelper.play(menuActivity, R.raw.click);
                } catch (Exception unused) {}

                // Runs before the favorites entry is tinted, so that the reset cannot undo the new
                // highlight.
                menuActivity.resetNavColors();
                ImageView iconView = menuActivity.favoriteIcon;
                // The icon is a late-initialized field; if the activity has not assigned it yet,
                // this throws a descriptive exception rather than failing later on null.
                if (iconView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteIcon");
                    throw null;
                }
                menuActivity.tintIcon(iconView, R.color.navIconSelected);

                TextView textView = menuActivity.favoriteText;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("favoriteText");
                    throw null;
                }
                textView.setTextColor(menuActivity.getColor(R.color.navIconSelected));

                FragmentManager manager = menuActivity.getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
    
                // Whatever fragment is in the R.id.fragment container is replaced by a new
                // FavoritesFragment; a fresh instance is created on every click.
                transaction.replace(R.id.fragment, new FavoritesFragment());
                // The transaction is not added to the back stack, so pressing back does not bring
                // the previous fragment back.
                transaction.commit();
                return;
            }
            case 1: {
                ExplainActivity explainActivity = (ExplainActivity) this.target;
                Intrinsics.checkNotNullParameter(explainActivity, "this$0");
                try {
                    SoundHelper.play(explainActivity, R.raw.click);
                } catch (Exception unused) {}
                // ExplainActivity is not finished, so pressing back from the instructions returns
                // to it.
                explainActivity.startActivity(new Intent(explainActivity, InstructionsActivity.class));
                return;
            }
            case 0: {
                AddCategoryActivity addCategoryActivity = (AddCategoryActivity) this.target;
                Intrinsics.checkNotNullParameter(addCategoryActivity, "this$0");
                
                try {
                    SoundHelper.play(addCategoryActivity, R.raw.click);
                } catch (Exception unused) {}
                
                // The title is checked before the words, so a form with neither a title nor words
                // shows only the title-required message.
                AppCompatEditText titleInput = addCategoryActivity.titleInput;
                if (titleInput == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("titleInput");
                    throw null;
                }
                CharSequence result;
                // Only an exactly empty title is rejected; a title made of spaces passes this
                // check.
                if (Intrinsics.areEqual(String.valueOf(titleInput.getText()), "")) {
                    result = addCategoryActivity.getResources().getText(R.string.title_required);
                } else {
                    List<String> list = addCategoryActivity.words;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("arrayWords");
                        throw null;
                    }
                    // With zero words, the words-required message is chosen and nothing is saved.
                    if (list.size() != 0) {
                        Gson gson = new Gson();
                        // Stays null when nothing is stored yet or when reading or parsing fails,
                        // because the catch below swallows the error.
                        ArrayList<CategoryItem> arrayList = null;
                        try {
                            SharedPreferences sharedPreferences = addCategoryActivity.getSharedPreferences("com.belnoza.guesswhat.categories", 0);
                            // All categories are stored as a single JSON array string under
                            // "categories" in the categories preferences file; null means none are
                            // saved yet.
                            String categoryString = sharedPreferences.getString("categories", null);

                            if (categoryString != null) {
                                // CategoryListType supplies the generic list type, so Gson builds
                                // CategoryItem objects instead of generic maps.
                                Type type = new CategoryListType().getType();
                                Object fromJson = gson.fromJson(categoryString, type);
                                Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(categoryString, type)");
                                ArrayList<CategoryItem> categoryItems = (ArrayList<CategoryItem>) fromJson;
                                arrayList = categoryItems;
                            }
                        } catch (Exception unused) {
                        }
                        
                        AppCompatEditText titleInput2 = addCategoryActivity.titleInput;
                        if (titleInput2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("titleInput");
                            throw null;
                        }
                        String newTitle = String.valueOf(titleInput2.getText());
                        // A stored category with the same title is a clash only if its id differs
                        // from the item being edited, so re-saving a category under its own title
                        // is allowed. Example: editing id -3 "Animals" against stored id -3
                        // "Animals" gives no clash, while stored id -1 "Animals" does. The
                        // comparison is exact and case-sensitive.
                        boolean exists = false;
                        if (arrayList != null) {
                            for (CategoryItem item : arrayList) {
                                if (Intrinsics.areEqual(item.title, newTitle)) {
                                    // categoryItem must be set even when a new category is being
                                    // added, because its id is read here.
                                    CategoryItem currentCategoryItem = addCategoryActivity.categoryItem;
                                    if (currentCategoryItem == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("categoryItem");
                                        throw null;
                                    }
                                    if (item.id != currentCategoryItem.id) exists = true;
                                }
                            }
                        }
                        // On a clash, only a toast is shown: nothing is written and the screen
                        // stays open.
                        if (exists) {
                            result = addCategoryActivity.getString(R.string.category_exist);
                        } else {
                            CategoryItem currentCategoryItem = addCategoryActivity.categoryItem;
                            if (currentCategoryItem == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("categoryItem");
                                throw null;
                            }
                            // A custom item takes the add path, which builds a new entry with a
                            // fresh id; otherwise the current item is updated in place and swapped
                            // into the stored list.
                            if (currentCategoryItem.custom) {
                                Gson gson2 = new Gson();
                                // The stored list is read a second time here, separately from
                                // arrayList; this copy is used only to pick the new id.
                                ArrayList<CategoryItem> arrayList2 = null;
                                try {
                                    SharedPreferences sharedPreferences = addCategoryActivity.getSharedPreferences("com.belnoza.guesswhat.categories", 0);
                                    String categoryString = sharedPreferences.getString("categories", null);

                                    if (categoryString != null) {
                                        Type type = new CategoryListType().getType();
                                        Object fromJson = gson2.fromJson(categoryString, type);
                                        Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(categoryString, type)");
                                        ArrayList<CategoryItem> categoryItems = (ArrayList<CategoryItem>) fromJson;
                                        arrayList2 = categoryItems;
                                    }
                                } catch (Exception unused2) {
                                }
                                // New ids count down from -1: the smallest stored id is found,
                                // starting from 0, and one less is taken. Example: stored ids 5,
                                // -1 and -4 give minId -4 and newId -5; an empty or unreadable
                                // list gives -1. Positive ids never change the result.
                                int minId = 0;
                                if (arrayList2 != null) {
                                    for (CategoryItem item : arrayList2) {
                                        if (item.id < minId) minId = item.id;
                                    }
                                }
                                int newId = minId - 1;

                                AppCompatEditText titleInput3 = addCategoryActivity.titleInput;
                                if (titleInput3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("titleInput");
                                    throw null;
                                }
                                String title = String.valueOf(titleInput3.getText());
                                int iconColor = addCategoryActivity.getColor(R.color.aa_backOwn);
                                int textColor = addCategoryActivity.getColor(R.color.aa_borderOwn);
                                List<String> list2 = addCategoryActivity.words;
                                if (list2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("arrayWords");
                                    throw null;
                                }
                                // Replaces the activity's categoryItem with the new entry, using
                                // the fixed hashtag icon, the own-category color pair and the
                                // form's words list.
                                addCategoryActivity.categoryItem = new CategoryItem(R.drawable.aa_hashtag, title, iconColor, textColor, list2, newId);

                                // The new entry is appended to the first list read, which is the
                                // one written below; if that read gave nothing, a fresh list is
                                // started and any stored data that could not be read is
                                // overwritten.
                                if (arrayList == null) arrayList = new ArrayList<>();
                                CategoryItem itemToAdd = addCategoryActivity.categoryItem;
                                if (itemToAdd != null) {
                                    arrayList.add(itemToAdd);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("categoryItem");
                                    throw null;
                                }
                            } else {
                                AppCompatEditText titleInput3 = addCategoryActivity.titleInput;
                                if (titleInput3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("titleInput");
                                    throw null;
                                }
                                // Edit path: the current item is changed in place, getting the new
                                // title and words before it is matched by id.
                                currentCategoryItem.title = String.valueOf(titleInput3.getText());
                                CategoryItem item = addCategoryActivity.categoryItem;
                                if (item == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("categoryItem");
                                    throw null;
                                }
                                List<String> list2 = addCategoryActivity.words;
                                if (list2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("arrayWords");
                                    throw null;
                                }
                                item.words = list2;

                                // Each stored entry whose id matches the edited item is replaced
                                // at the same position. If none matches, the list is written back
                                // without the item.
                                if (arrayList != null) {
                                    int index = 0;
                                    for (CategoryItem item2 : arrayList) {
                                        int nextIndex = index + 1;
                                        // Guard that throws if the running index ever wraps
                                        // negative.
                                        if (index < 0) throw new ArithmeticException("Index overflow has happened.");

                                        int id = item2.id;
                                        CategoryItem currentItem = addCategoryActivity.categoryItem;
                                        if (currentItem == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("categoryItem");
                                            throw null;
                                        }
                                        if (id == currentItem.id) {
                                            CategoryItem newItem = addCategoryActivity.categoryItem;
                                            if (newItem != null) {
                                                // set does not change the list's size, so the
                                                // for-each iteration is not disturbed.
                                                arrayList.set(index, newItem);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("categoryItem");
                                                throw null;
                                            }
                                        }
                                        index = nextIndex;
                                    }
                                } else {
                                    // With nothing stored, the edited item becomes the only entry.
                                    arrayList = new ArrayList<>();
                                    CategoryItem newItem = addCategoryActivity.categoryItem;
                                    if (newItem != null) {
                                        arrayList.add(newItem);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("categoryItem");
                                        throw null;
                                    }
                                }
                            }
                            Gson gson3 = new Gson();
                            // The raw ArrayList class is passed as the type, so Gson writes each
                            // element according to its runtime class.
                            Type type = arrayList.getClass();
                            StringWriter stringWriter = new StringWriter();
                            try {
                                gson3.toJson(arrayList, type, gson3.newJsonWriter(stringWriter));
                            } catch (IOException error) {
                                // The IOException is wrapped in an unchecked JsonIOException,
                                // which propagates out of onClick.
                                throw new JsonIOException(error);
                            }
                            String json = stringWriter.toString();

                            SharedPreferences sharedPreferences = addCategoryActivity.getSharedPreferences("com.belnoza.guesswhat.categories", 0);
                            // The whole stored array is replaced by the merged list; apply writes
                            // to disk asynchronously.
                            sharedPreferences.edit().putString("categories", json).apply();

                            // The screen closes only after a save; every validation failure falls
                            // through to the toast below instead.
                            addCategoryActivity.finish();
                            return;
                        }
                    } else {
                        result = addCategoryActivity.getResources().getText(R.string.words_required);
                    }
                }
                // result holds one of three messages: title required, category exists or words
                // required.
                Toast.makeText(addCategoryActivity, result, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    /**
     * Nothing checks that type and target agree here; a mismatch only shows up as a cast failure
     * on click.
     */
    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

}
