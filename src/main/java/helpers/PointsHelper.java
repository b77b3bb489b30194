package helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import models.CategoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The coins, the favorites and the rate prompt's first launch, each in its own preferences file.
 */
public final class PointsHelper {

    /**
     * The Gson type of the own categories stored under "categories".
     */
    public static final class CategoryListType extends TypeToken<ArrayList<CategoryItem>> {
    }

    /**
     * 0 coins until any are added.
     */
    public static int getPoints(Context context) {
        return context.getSharedPreferences("com.belnoza.guesswhat.coins", 0).getInt("coins", 0);
    }

    public static void addPoints(Context context, int points) {
        // Adds to the stored total, and a negative value takes coins away.
        context.getSharedPreferences("com.belnoza.guesswhat.coins", 0).edit().putInt("coins", getPoints(context) + points).apply();
    }

    /**
     * Stores the current time as the first launch when none is stored, or always when reset is
     * true, so that the next rate prompt waits three more days.
     */
    public static void update(Context context, boolean reset) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.belnoza.guesswhat.first_launch", 0);
        if (reset || !sharedPreferences.contains("first_launch")) {
            sharedPreferences.edit().putLong("first_launch", System.currentTimeMillis()).apply();
        }
    }

    /**
     * Adds the id to the comma-separated favorites, or removes it when it is there; whole entries
     * only, so 1 does not touch 12.
     */
    public static void toggleFavorite(Context context, int id) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.belnoza.guesswhat.favorites", 0);
        List<String> ids = new ArrayList<>(Arrays.asList(sharedPreferences.getString("favorites", "").split(",")));
        // Splitting an empty string gives [""]. Dropping that entry keeps the joined value from
        // starting with a comma.
        ids.remove("");
        // The id is a String, so List.remove(Object) is used rather than removal by index. For
        // example, with "3,7" stored, toggling 7 leaves "3" and toggling 12 gives "3,7,12".
        if (!ids.remove(String.valueOf(id))) {
            ids.add(String.valueOf(id));
        }
        sharedPreferences.edit().putString("favorites", TextUtils.join(",", ids)).apply();
    }

}
