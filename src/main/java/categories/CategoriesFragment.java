/*
 * Builds a category picker made of six grids, each a GridRecyclerView given a three-column
 * GridLayoutManager, an adapter over a list of CategoryItem, and one shared layout animation.
 * onCreateView inflates the layout, and both onViewCreated and onResume then call setupCategories,
 * which reaches every grid through findCachedView. findCachedView memoizes views by id in
 * viewCache, and onDestroyView empties that map so later lookups search the current view
 * hierarchy. Five grids are filled from lists built in code. The sixth is filled from JSON stored
 * in shared preferences and parsed with Gson, and it gets no adapter when nothing readable is
 * stored.
 */
package categories;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.belnoza.guesswhat.views.GridRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import adapters.CategoryAdapter;
import adapters.OwnCategoryAdapter;
import adapters.VipCategoryAdapter;
import models.CategoryItem;
import helpers.PointsHelper;

/**
 * The fragment keeps no state of its own besides viewCache, so every rebuild starts again from
 * resources and preferences.
 */
public class CategoriesFragment extends Fragment {
    /**
     * Raw map from boxed Integer view ids to View objects. Its entries belong to one inflated view
     * hierarchy and are valid only until onDestroyView clears them.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final void onResume() {
        // Fragment requires the super call; if it is left out, the framework throws
        // SuperNotCalledException.
        super.onResume();
        // The grids are only built when getContext() returns a non-null context. Otherwise nothing
        // is set up here.
        Context context = getContext();
        if (context != null) {
            // This runs on every resume, so all six adapters are recreated and the saved own
            // categories are read again each time the fragment comes back to the foreground.
            setupCategories(context);
        }
    }

    // Looks up a view below the fragment's root view and caches it by id.
    public final View findCachedView(int id) {
        // The int id is autoboxed to Integer for get and put, so lookups match keys by
        // Integer.equals. A missing key gives null and falls through to a real search.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // getView() is null before onCreateView has returned and after the view is destroyed;
            // the method then returns null without caching. setupCategories casts and uses the
            // result at once, so it may only run while the view exists.
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            // findViewById searches the root view and all its descendants. A missing id yields
            // null, and nothing is stored, so the next call for that id searches again.
            view = view2.findViewById(id);
            if (view == null) {
                return null;
            }
            // Only non-null views are stored, so a failed lookup never leaves an entry that hides
            // a view found later.
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Builds the lists in screen order: general, TV, sports, cultural, VIP and own. Each list is
     * followed by the same three calls on its grid: layout manager, adapter and animation. Each
     * grid gets a new adapter on every call, so no adapter state carries over between calls.
     */
    public void setupCategories(Context context) {
        // One LayoutAnimationController, loaded fresh on each call, is shared by all six grids
        // rather than one per grid.
        LayoutAnimationController animate = AnimationUtils.loadLayoutAnimation(context, com.belnoza.guesswhat.R.anim.layout_categories_animation);
        // Titles are resolved through the context, so they follow the context's current resource
        // configuration, including locale.
        String string = context.getString(com.belnoza.guesswhat.R.string.random);
        // The last constructor argument is a per-category number. Across this method the values
        // are 1 to 38, plus 100 and 200 for the two random entries. Code that matches categories
        // by this number has to be kept in step with these literals.
        CategoryItem categoryItem = new CategoryItem(com.belnoza.guesswhat.R.drawable.random, string, context.getColor(com.belnoza.guesswhat.R.color.backPink), context.getColor(com.belnoza.guesswhat.R.color.borderPink), null, 100);
        String string2 = context.getString(com.belnoza.guesswhat.R.string.super_random);
        // The second random entry differs from the first only in its drawable, title, the pink2
        // color pair and the number 200.
        CategoryItem categoryItem2 = new CategoryItem(com.belnoza.guesswhat.R.drawable.super_random, string2, context.getColor(com.belnoza.guesswhat.R.color.backPink2), context.getColor(com.belnoza.guesswhat.R.color.borderPink2), null, 200);
        String string3 = context.getString(com.belnoza.guesswhat.R.string.animals);
        // Arguments are drawable, title, a background color, a border color, a fifth value that is
        // null for every item built here, and the category number.
        CategoryItem categoryItem3 = new CategoryItem(com.belnoza.guesswhat.R.drawable.animals, string3, context.getColor(com.belnoza.guesswhat.R.color.backPink), context.getColor(com.belnoza.guesswhat.R.color.borderPink), null, 1);
        String string4 = context.getString(com.belnoza.guesswhat.R.string.professions);
        CategoryItem categoryItem4 = new CategoryItem(com.belnoza.guesswhat.R.drawable.professions, string4, context.getColor(com.belnoza.guesswhat.R.color.backPink2), context.getColor(com.belnoza.guesswhat.R.color.borderPink2), null, 3);
        String string5 = context.getString(com.belnoza.guesswhat.R.string.clothes);
        CategoryItem categoryItem5 = new CategoryItem(com.belnoza.guesswhat.R.drawable.clothes, string5, context.getColor(com.belnoza.guesswhat.R.color.backPink2), context.getColor(com.belnoza.guesswhat.R.color.borderPink2), null, 5);
        String string6 = context.getString(com.belnoza.guesswhat.R.string.singers);
        CategoryItem categoryItem6 = new CategoryItem(com.belnoza.guesswhat.R.drawable.singers, string6, context.getColor(com.belnoza.guesswhat.R.color.backPink), context.getColor(com.belnoza.guesswhat.R.color.borderPink), null, 7);
        String string7 = context.getString(com.belnoza.guesswhat.R.string.fruits);
        CategoryItem categoryItem7 = new CategoryItem(com.belnoza.guesswhat.R.drawable.fruit, string7, context.getColor(com.belnoza.guesswhat.R.color.backPink2), context.getColor(com.belnoza.guesswhat.R.color.borderPink2), null, 12);
        String string8 = context.getString(com.belnoza.guesswhat.R.string.vehicles);
        CategoryItem categoryItem8 = new CategoryItem(com.belnoza.guesswhat.R.drawable.car, string8, context.getColor(com.belnoza.guesswhat.R.color.backPink), context.getColor(com.belnoza.guesswhat.R.color.borderPink), null, 13);
        String string9 = context.getString(com.belnoza.guesswhat.R.string.halloween);
        // Array order is display order, and the last item is built inline. With nine items in
        // three columns the grid has exactly three full rows. For example, Halloween at index 8
        // lands in row 2, column 2, counting from zero.
        ArrayList mutableList = new ArrayList<>(Arrays.asList(new CategoryItem[]{categoryItem, categoryItem2, categoryItem3, categoryItem4, categoryItem5, categoryItem6, categoryItem7, categoryItem8, new CategoryItem(com.belnoza.guesswhat.R.drawable.halloween, string9, context.getColor(com.belnoza.guesswhat.R.color.backPink2), context.getColor(com.belnoza.guesswhat.R.color.borderPink2), null, 38)}));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerGeneral)).setLayoutManager(new GridLayoutManager(context, 3));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerGeneral)).setAdapter(new CategoryAdapter(mutableList));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerGeneral)).setLayoutAnimation(animate);
        String string10 = context.getString(com.belnoza.guesswhat.R.string.movies);
        // TV items use the backBlue/borderBlue or backBlue2/borderBlue2 pair. Neighbours do not
        // strictly alternate; for example, the simpson and casa_papel items both use the "2" pair.
        CategoryItem categoryItem9 = new CategoryItem(com.belnoza.guesswhat.R.drawable.movies, string10, context.getColor(com.belnoza.guesswhat.R.color.backBlue), context.getColor(com.belnoza.guesswhat.R.color.borderBlue), null, 6);
        String string11 = context.getString(com.belnoza.guesswhat.R.string.superheroes);
        CategoryItem categoryItem10 = new CategoryItem(com.belnoza.guesswhat.R.drawable.superheroes, string11, context.getColor(com.belnoza.guesswhat.R.color.backBlue2), context.getColor(com.belnoza.guesswhat.R.color.borderBlue2), null, 8);
        String string12 = context.getString(com.belnoza.guesswhat.R.string.disney);
        CategoryItem categoryItem11 = new CategoryItem(com.belnoza.guesswhat.R.drawable.disney, string12, context.getColor(com.belnoza.guesswhat.R.color.backBlue), context.getColor(com.belnoza.guesswhat.R.color.borderBlue), null, 9);
        String string13 = context.getString(com.belnoza.guesswhat.R.string.simpson);
        CategoryItem categoryItem12 = new CategoryItem(com.belnoza.guesswhat.R.drawable.simpson, string13, context.getColor(com.belnoza.guesswhat.R.color.backBlue2), context.getColor(com.belnoza.guesswhat.R.color.borderBlue2), null, 10);
        String string14 = context.getString(com.belnoza.guesswhat.R.string.casa_papel);
        CategoryItem categoryItem13 = new CategoryItem(com.belnoza.guesswhat.R.drawable.casa_papel, string14, context.getColor(com.belnoza.guesswhat.R.color.backBlue2), context.getColor(com.belnoza.guesswhat.R.color.borderBlue2), null, 14);
        String string15 = context.getString(com.belnoza.guesswhat.R.string.got);
        CategoryItem categoryItem14 = new CategoryItem(com.belnoza.guesswhat.R.drawable.got, string15, context.getColor(com.belnoza.guesswhat.R.color.backBlue), context.getColor(com.belnoza.guesswhat.R.color.borderBlue), null, 15);
        String string16 = context.getString(com.belnoza.guesswhat.R.string.dragon_ball);
        CategoryItem categoryItem15 = new CategoryItem(com.belnoza.guesswhat.R.drawable.dragon_ball, string16, context.getColor(com.belnoza.guesswhat.R.color.backBlue2), context.getColor(com.belnoza.guesswhat.R.color.borderBlue2), null, 16);
        String string17 = context.getString(com.belnoza.guesswhat.R.string.peaky_blinders);
        CategoryItem categoryItem16 = new CategoryItem(com.belnoza.guesswhat.R.drawable.peaky_blinders, string17, context.getColor(com.belnoza.guesswhat.R.color.backBlue), context.getColor(com.belnoza.guesswhat.R.color.borderBlue), null, 17);
        String string18 = context.getString(com.belnoza.guesswhat.R.string.oliver_benji);
        CategoryItem categoryItem17 = new CategoryItem(com.belnoza.guesswhat.R.drawable.oliver_benji, string18, context.getColor(com.belnoza.guesswhat.R.color.backBlue), context.getColor(com.belnoza.guesswhat.R.color.borderBlue), null, 18);
        String string19 = context.getString(com.belnoza.guesswhat.R.string.stranger_things);
        CategoryItem categoryItem18 = new CategoryItem(com.belnoza.guesswhat.R.drawable.stranger_things, string19, context.getColor(com.belnoza.guesswhat.R.color.backBlue2), context.getColor(com.belnoza.guesswhat.R.color.borderBlue2), null, 19);
        String string20 = context.getString(com.belnoza.guesswhat.R.string.harry_potter);
        CategoryItem categoryItem19 = new CategoryItem(com.belnoza.guesswhat.R.drawable.harry_potter, string20, context.getColor(com.belnoza.guesswhat.R.color.backBlue), context.getColor(com.belnoza.guesswhat.R.color.borderBlue), null, 20);
        String string21 = context.getString(com.belnoza.guesswhat.R.string.elite);
        CategoryItem categoryItem20 = new CategoryItem(com.belnoza.guesswhat.R.drawable.elite, string21, context.getColor(com.belnoza.guesswhat.R.color.backBlue2), context.getColor(com.belnoza.guesswhat.R.color.borderBlue2), null, 21);
        String string22 = context.getString(com.belnoza.guesswhat.R.string.family_guy);
        CategoryItem categoryItem21 = new CategoryItem(com.belnoza.guesswhat.R.drawable.family_guy, string22, context.getColor(com.belnoza.guesswhat.R.color.backBlue2), context.getColor(com.belnoza.guesswhat.R.color.borderBlue2), null, 22);
        String string23 = context.getString(com.belnoza.guesswhat.R.string.futurama);
        CategoryItem categoryItem22 = new CategoryItem(com.belnoza.guesswhat.R.drawable.futurama, string23, context.getColor(com.belnoza.guesswhat.R.color.backBlue), context.getColor(com.belnoza.guesswhat.R.color.borderBlue), null, 23);
        String string24 = context.getString(com.belnoza.guesswhat.R.string.vikingos);
        CategoryItem categoryItem23 = new CategoryItem(com.belnoza.guesswhat.R.drawable.vikings, string24, context.getColor(com.belnoza.guesswhat.R.color.backBlue2), context.getColor(com.belnoza.guesswhat.R.color.borderBlue2), null, 24);
        String string25 = context.getString(com.belnoza.guesswhat.R.string.star_wars);
        // Sixteen items in three columns give six rows: five full rows and a last row holding only
        // the Star Wars item (16 = 5 × 3 + 1).
        ArrayList mutableList2 = new ArrayList<>(Arrays.asList(new CategoryItem[]{categoryItem9, categoryItem10, categoryItem11, categoryItem12, categoryItem13, categoryItem14, categoryItem15, categoryItem16, categoryItem17, categoryItem18, categoryItem19, categoryItem20, categoryItem21, categoryItem22, categoryItem23, new CategoryItem(com.belnoza.guesswhat.R.drawable.star_wars, string25, context.getColor(com.belnoza.guesswhat.R.color.backBlue), context.getColor(com.belnoza.guesswhat.R.color.borderBlue), null, 25)}));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerTV)).setLayoutManager(new GridLayoutManager(context, 3));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerTV)).setAdapter(new CategoryAdapter(mutableList2));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerTV)).setLayoutAnimation(animate);
        String string26 = context.getString(com.belnoza.guesswhat.R.string.sports);
        // Sports keeps number 2 while the rest of this grid uses 26 to 30 and 34. A grid's numbers
        // are therefore not a contiguous range, and position in a grid tells nothing about the
        // number.
        CategoryItem categoryItem24 = new CategoryItem(com.belnoza.guesswhat.R.drawable.sports, string26, context.getColor(com.belnoza.guesswhat.R.color.backRed), context.getColor(com.belnoza.guesswhat.R.color.borderRed), null, 2);
        String string27 = context.getString(com.belnoza.guesswhat.R.string.nba);
        CategoryItem categoryItem25 = new CategoryItem(com.belnoza.guesswhat.R.drawable.nba, string27, context.getColor(com.belnoza.guesswhat.R.color.backRed2), context.getColor(com.belnoza.guesswhat.R.color.borderRed2), null, 26);
        String string28 = context.getString(com.belnoza.guesswhat.R.string.equipos_futbol);
        CategoryItem categoryItem26 = new CategoryItem(com.belnoza.guesswhat.R.drawable.soccer_teams, string28, context.getColor(com.belnoza.guesswhat.R.color.backRed), context.getColor(com.belnoza.guesswhat.R.color.borderRed), null, 27);
        String string29 = context.getString(com.belnoza.guesswhat.R.string.nhl);
        CategoryItem categoryItem27 = new CategoryItem(com.belnoza.guesswhat.R.drawable.nhl, string29, context.getColor(com.belnoza.guesswhat.R.color.backRed2), context.getColor(com.belnoza.guesswhat.R.color.borderRed2), null, 28);
        String string30 = context.getString(com.belnoza.guesswhat.R.string.nfl);
        CategoryItem categoryItem28 = new CategoryItem(com.belnoza.guesswhat.R.drawable.nfl, string30, context.getColor(com.belnoza.guesswhat.R.color.backRed2), context.getColor(com.belnoza.guesswhat.R.color.borderRed2), null, 29);
        String string31 = context.getString(com.belnoza.guesswhat.R.string.mlb);
        CategoryItem categoryItem29 = new CategoryItem(com.belnoza.guesswhat.R.drawable.mlb, string31, context.getColor(com.belnoza.guesswhat.R.color.backRed), context.getColor(com.belnoza.guesswhat.R.color.borderRed), null, 30);
        String string32 = context.getString(com.belnoza.guesswhat.R.string.tenistas);
        // Seven items give three rows, and the tennis item sits alone in the last row (7 = 2 × 3 +
        // 1).
        ArrayList mutableList3 = new ArrayList<>(Arrays.asList(new CategoryItem[]{categoryItem24, categoryItem25, categoryItem26, categoryItem27, categoryItem28, categoryItem29, new CategoryItem(com.belnoza.guesswhat.R.drawable.tenis, string32, context.getColor(com.belnoza.guesswhat.R.color.backRed2), context.getColor(com.belnoza.guesswhat.R.color.borderRed2), null, 34)}));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerSports)).setLayoutManager(new GridLayoutManager(context, 3));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerSports)).setAdapter(new CategoryAdapter(mutableList3));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerSports)).setLayoutAnimation(animate);
        String string33 = context.getString(com.belnoza.guesswhat.R.string.countries);
        // The cultural grid mixes low numbers (4, 11) with 31 to 33; its five items fill one row
        // and two cells of a second.
        CategoryItem categoryItem30 = new CategoryItem(com.belnoza.guesswhat.R.drawable.countries, string33, context.getColor(com.belnoza.guesswhat.R.color.backGreen), context.getColor(com.belnoza.guesswhat.R.color.borderGreen), null, 4);
        String string34 = context.getString(com.belnoza.guesswhat.R.string.currencies);
        CategoryItem categoryItem31 = new CategoryItem(com.belnoza.guesswhat.R.drawable.currency, string34, context.getColor(com.belnoza.guesswhat.R.color.backGreen2), context.getColor(com.belnoza.guesswhat.R.color.borderGreen2), null, 11);
        String string35 = context.getString(com.belnoza.guesswhat.R.string.monumentos);
        CategoryItem categoryItem32 = new CategoryItem(com.belnoza.guesswhat.R.drawable.monuments, string35, context.getColor(com.belnoza.guesswhat.R.color.backGreen), context.getColor(com.belnoza.guesswhat.R.color.borderGreen), null, 31);
        String string36 = context.getString(com.belnoza.guesswhat.R.string.mountains);
        CategoryItem categoryItem33 = new CategoryItem(com.belnoza.guesswhat.R.drawable.mountain, string36, context.getColor(com.belnoza.guesswhat.R.color.backGreen2), context.getColor(com.belnoza.guesswhat.R.color.borderGreen2), null, 32);
        String string37 = context.getString(com.belnoza.guesswhat.R.string.rivers);
        ArrayList mutableList4 = new ArrayList<>(Arrays.asList(new CategoryItem[]{categoryItem30, categoryItem31, categoryItem32, categoryItem33, new CategoryItem(com.belnoza.guesswhat.R.drawable.river, string37, context.getColor(com.belnoza.guesswhat.R.color.backGreen2), context.getColor(com.belnoza.guesswhat.R.color.borderGreen2), null, 33)}));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerCultural)).setLayoutManager(new GridLayoutManager(context, 3));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerCultural)).setAdapter(new CategoryAdapter(mutableList4));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerCultural)).setLayoutAnimation(animate);
        String string38 = context.getString(com.belnoza.guesswhat.R.string.crypto);
        // VIP items use an eight-argument constructor that adds true and a lowercase string key
        // ("crypto", "youtubers", "djs"). The items in the other grids do not pass these two
        // values.
        CategoryItem categoryItem34 = new CategoryItem(com.belnoza.guesswhat.R.drawable.crypto, string38, context.getColor(com.belnoza.guesswhat.R.color.backGrayGreen), context.getColor(com.belnoza.guesswhat.R.color.borderGrayGreen), null, 35, true, "crypto");
        String string39 = context.getString(com.belnoza.guesswhat.R.string.youtubers);
        CategoryItem categoryItem35 = new CategoryItem(com.belnoza.guesswhat.R.drawable.youtubers, string39, context.getColor(com.belnoza.guesswhat.R.color.backGrayGreen2), context.getColor(com.belnoza.guesswhat.R.color.borderGrayGreen2), null, 36, true, "youtubers");
        String string40 = context.getString(com.belnoza.guesswhat.R.string.djs);
        // The three VIP items fill exactly one row. They go to VipCategoryAdapter instead of
        // CategoryAdapter, which is the only difference in how this grid is wired.
        ArrayList mutableList5 = new ArrayList<>(Arrays.asList(new CategoryItem[]{categoryItem34, categoryItem35, new CategoryItem(com.belnoza.guesswhat.R.drawable.djs, string40, context.getColor(com.belnoza.guesswhat.R.color.backGrayGreen), context.getColor(com.belnoza.guesswhat.R.color.borderGrayGreen), null, 37, true, "djs")}));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerVip)).setLayoutManager(new GridLayoutManager(context, 3));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerVip)).setAdapter(new VipCategoryAdapter(mutableList5));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerVip)).setLayoutAnimation(animate);
        // Own categories are read from the "com.belnoza.guesswhat.categories" preferences file
        // under the key "categories", as JSON. The list type comes from
        // PointsHelper.CategoryListType, so whatever writes that key must use the same shape.
        Gson gson = new Gson();
        // list stays null when the key is absent, when parsing or the cast throws, or when the
        // stored JSON is the literal null. In every one of these cases the own grid is given a
        // null adapter, which also drops any adapter set on it by an earlier call.
        ArrayList list = null;
        try {
            // Mode 0 is Context.MODE_PRIVATE. getString returns the null default when no value has
            // ever been saved under "categories".
            String str = context.getSharedPreferences("com.belnoza.guesswhat.categories", 0).getString("categories", null);
            if (str != null) {
                // CategoryListType supplies a full generic Type, so Gson can build the list with
                // typed elements instead of the maps it would produce from a raw list type.
                Object fromJson = gson.fromJson(str, new PointsHelper.CategoryListType().getType());
                // The cast happens inside the try, so a parsed value that is not an ArrayList
                // raises ClassCastException, which the catch below turns into null.
                list = (ArrayList) fromJson;
            } else {
                list = null;
            }
        } catch (Exception e) {
            // Saved categories that cannot be read are treated as absent.
            list = null;
        }
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerOwn)).setLayoutManager(new GridLayoutManager(context, 3));
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerOwn)).setAdapter(list != null ? new OwnCategoryAdapter(list) : null);
        ((GridRecyclerView) findCachedView(com.belnoza.guesswhat.R.id.recyclerOwn)).setLayoutAnimation(animate);
    }

    @Override
    public final void onDestroyView() {
        // Calling the super method first keeps the base class teardown in its usual order before
        // the fragment's own cleanup.
        super.onDestroyView();
        // The fragment instance can outlive its view, for example on the back stack, and
        // onCreateView later inflates a new hierarchy. Without this clear, findCachedView would
        // hand setupCategories views from the detached old hierarchy, and the visible grids would
        // stay empty.
        this.viewCache.clear();
    }

    /**
     * The view parameter is not used. By this point getView() already returns the same root, so
     * findCachedView finds the grids through it. The first setupCategories call for a new view
     * happens here, before the fragment is resumed.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // This also builds the grids only for a non-null context from getContext(). When both this
        // method and onResume() run, setupCategories runs each time and replaces the adapters already set.
        Context context = getContext();
        if (context != null) {
            setupCategories(context);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container is passed only so the root gets layout params suited to
        // that parent.
        return inflater.inflate(com.belnoza.guesswhat.R.layout.categories_fragment, container, false);
    }
}
