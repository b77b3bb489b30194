package words;

import android.content.Context;
import android.content.res.Resources;

import models.CategoryItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * The words of a round: an own category's words, or the string-array words_ID of a fixed one.
 * Random plays one free fixed category and Super random all of them; the VIP ones (35 to 37) are
 * bought with coins, so neither draws on them.
 */
public final class WordLoader {
    public static final int RANDOM = 100;
    public static final int SUPER_RANDOM = 200;
    private static final int LAST_FIXED = 38;

    public static List<String> loadWords(Context context, CategoryItem item) {
        if (item.words != null) {
            // Copied, so the round can change its list without touching the category's.
            return new ArrayList<>(item.words);
        }
        List<Integer> free = new ArrayList<>();
        for (int id = 1; id <= LAST_FIXED; id++) {
            // VIP ids 35 to 37 are left out, which leaves 35 free ids out of 1 to 38.
            if (id < 35 || id > 37) {
                free.add(id);
            }
        }
        if (item.id == RANDOM) {
            // The bound of nextInt is exclusive, so each of the 35 free ids can be drawn.
            return fixedWords(context, free.get(new Random().nextInt(free.size())));
        }
        if (item.id == SUPER_RANDOM) {
            List<String> words = new ArrayList<>();
            for (int id : free) {
                words.addAll(fixedWords(context, id));
            }
            return words;
        }
        // Any other id needs a words_ID array. getIdentifier gives 0 when it is missing, and
        // getStringArray then throws.
        return fixedWords(context, item.id);
    }

    private static List<String> fixedWords(Context context, int id) {
        Resources resources = context.getResources();
        int array = resources.getIdentifier("words_" + id, "array", context.getPackageName());
        return new ArrayList<>(Arrays.asList(resources.getStringArray(array)));
    }
}
