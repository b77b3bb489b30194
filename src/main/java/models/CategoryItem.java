package models;

import java.io.Serializable;
import java.util.List;

/**
 * One category card. It travels between screens as the Serializable extra "categoryItem" and own
 * categories are stored as JSON, so it holds plain fields only.
 */
public final class CategoryItem implements Serializable {

    public int iconRes;
    public String title;
    // The card and screen background.
    public int color;
    // The border colour of the same colour pair.
    public int borderColor;
    // Null for the fixed categories, whose words come from resources by id.
    public List<String> words;
    /**
     * Compared as a string against the stored favorites. 100 and 200 are the random ids in
     * WordLoader.
     */
    public int id;
    /**
     * Not final, because the VIP adapter overwrites it from the stored unlock on each bind.
     */
    public boolean locked;
    // The VIP key under which an unlock is stored.
    public String key;
    // Set on the item that the add screen has not stored yet.
    public boolean custom;

    /**
     * Unlocked, and with no key.
     */
    public CategoryItem(int iconRes, String title, int color, int borderColor, List<String> words, int id) {
        this(iconRes, title, color, borderColor, words, id, false, null);
    }

    public CategoryItem(int iconRes, String title, int color, int borderColor, List<String> words, int id, boolean locked, String key) {
        this.iconRes = iconRes;
        this.title = title;
        this.color = color;
        this.borderColor = borderColor;
        this.words = words;
        this.id = id;
        this.locked = locked;
        this.key = key;
    }

}
