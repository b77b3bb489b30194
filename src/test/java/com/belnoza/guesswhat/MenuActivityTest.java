/*
 * Covers MenuActivity: the first category grids and the once-a-day 5-coin bonus, the bottom tabs
 * swapping fragments and colours, settings written to their preference files, and the add and exit
 * actions. It also covers launch counting with a rating prompt, and the update listener. The
 * launch counters sit in static LaunchStats fields that outlive each test's fresh preferences.
 * @Before resets them so every test starts from zero launches and no prompt shown.
 */
package com.belnoza.guesswhat;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.listeners.AppUpdateListener;
import categories.CategoriesFragment;
import categories.FavoritesFragment;
import categories.InfoFragment;
import categories.SettingsFragment;
import helpers.LaunchStats;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetLaunchStats() {
        // These static fields are not cleared with the preferences between tests.
        LaunchStats.launches = 0;
        LaunchStats.rateDialogShown = false;
    }

    private SharedPreferences prefs(String name) {
        // Each setting has its own file named after it under the app prefix, and the tests read a
        // key of the same name.
        return context.getSharedPreferences("com.belnoza.guesswhat." + name, 0);
    }

    private Fragment shownFragment(MenuActivity activity) {
        // R.id.fragment is the container whose current fragment shows which tab is open.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    @Test
    public void opensWithTheCategoryGridsAndTheDailyBonusOncePerDay() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();

        assertTrue(shownFragment(activity) instanceof CategoriesFragment);
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.recyclerGeneral)).getAdapter().getItemCount());
        assertEquals(16, ((RecyclerView) activity.findViewById(R.id.recyclerTV)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerVip)).getAdapter().getItemCount());
        // The custom-category grid gets no adapter while nothing is saved.
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerOwn)).getAdapter());

        Dialog bonus = ShadowDialog.getLatestDialog();
        assertEquals("You won 5 coins!", ((TextView) bonus.findViewById(R.id.text)).getText().toString());
        // The first launch of the day credits 5 coins, and the counter shows them right away.
        assertEquals("5", activity.numCoins.getText().toString());
        bonus.findViewById(R.id.accept).performClick();
        assertFalse(bonus.isShowing());

        // Resetting forgets earlier dialogs, so the null check below sees only what the second
        // launch shows. A second launch on the same day gives no bonus and keeps the balance.
        ShadowDialog.reset();
        MenuActivity again = Robolectric.buildActivity(MenuActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("5", again.numCoins.getText().toString());
    }

    @Test
    public void tabsShowTheirPagesAndHighlightOnlyTheirItem() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        int selected = context.getColor(R.color.navIconSelected);
        int plain = context.getColor(R.color.navIcon);

        activity.settingsLayout.performClick();
        // The tab click queues its fragment change on the main looper; idling commits it before
        // the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof SettingsFragment);
        assertEquals(selected, activity.settingsText.getCurrentTextColor());
        assertEquals(plain, activity.categoriesText.getCurrentTextColor());

        activity.favoriteLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof FavoritesFragment);
        assertEquals(plain, activity.settingsText.getCurrentTextColor());

        activity.infoLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof InfoFragment);

        activity.categoriesLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shownFragment(activity) instanceof CategoriesFragment);
        assertEquals(selected, activity.categoriesText.getCurrentTextColor());
        assertEquals(plain, activity.infoText.getCurrentTextColor());
    }

    @Test
    public void settingsStoreTheRoundLengthAndVibration() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        activity.settingsLayout.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        NumberPicker gameTime = activity.findViewById(R.id.gameTime);
        CompoundButton vibrate = activity.findViewById(R.id.vibrate);
        // The defaults are a 90-second round with vibration on.
        assertEquals(90, gameTime.getValue());
        assertTrue(vibrate.isChecked());

        // The picker reports a change the way a scroll does.
        gameTime.setValue(45);
        // NumberPicker.setValue does not call the change listener, so the private notifyChange is
        // invoked by reflection, with the old value 90 and the new value 45.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(gameTime, "notifyChange",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 90),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, 45));
        vibrate.performClick();
        assertEquals(45, prefs("game_time").getInt("game_time", 0));
        // The default of true makes this pass only if false was actually written.
        assertFalse(prefs("is_vibrate").getBoolean("is_vibrate", true));
    }

    @Test
    public void addOpensAnEmptyAddScreenAndExitLeaves() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        activity.addLayout.performClick();
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCategoryActivity.class.getName(), started.getComponent().getClassName());
        // No extras means the add screen opens in create mode.
        assertNull(started.getExtras());

        activity.findViewById(R.id.exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countsLaunchesOncePerProcessAndPromptsForARatingWhenDue() {
        ActivityController<MenuActivity> first = Robolectric.buildActivity(MenuActivity.class).setup();
        // The first launch counts 1 and records a first-launch time.
        assertEquals(1, prefs("total_launches").getInt("total_launches", 0));
        assertEquals(1, LaunchStats.launches);
        long firstLaunch = prefs("first_launch").getLong("first_launch", 0);
        assertTrue(firstLaunch > 0);
        // recreate stays in the same process, so neither the count nor the first-launch time
        // changes.
        first.recreate();
        assertEquals(1, prefs("total_launches").getInt("total_launches", 0));
        assertEquals(firstLaunch, prefs("first_launch").getLong("first_launch", 0));

        // Five launches, four days since the first one and three screens started in this process.
        prefs("total_launches").edit().putInt("total_launches", 5).apply();
        // Four days is 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms.
        long fourDaysAgo = System.currentTimeMillis() - 4L * 24 * 60 * 60 * 1000;
        prefs("first_launch").edit().putLong("first_launch", fourDaysAgo).apply();
        ShadowDialog.reset();
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(rate.findViewById(R.id.rate) != null);
        assertTrue(LaunchStats.rateDialogShown);
        // Showing the prompt moves first_launch to a later time.
        assertTrue(prefs("first_launch").getLong("first_launch", 0) > fourDaysAgo);

        rate.findViewById(R.id.cancel).performClick();
        assertFalse(rate.isShowing());
        // Cancel leaves is_rated false.
        assertFalse(prefs("is_rated").getBoolean("is_rated", false));

        // Shown once a process.
        ShadowDialog.reset();
        // rateDialogShown is still true in this process, so no prompt appears.
        Robolectric.buildActivity(MenuActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateListenerStartsAnImmediateUpdateOnlyWhenOneIsAvailable() {
        List<AppUpdateInfo> flows = new ArrayList<>();
        // This manager records each update flow it is asked to start instead of starting one.
        AppUpdateManager manager = new AppUpdateManager() {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, android.app.Activity activity, int requestCode) {
                flows.add(info);
                return true;
            }
        };
        // get() without setup() only constructs the activity; the listener needs only a reference
        // to it.
        AppUpdateListener listener = new AppUpdateListener(manager, Robolectric.buildActivity(MenuActivity.class).get());
        listener.onSuccess(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
        assertTrue(flows.isEmpty());
        AppUpdateInfo available = new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE);
        listener.onSuccess(available);
        // Exactly one flow was started, for the info that reports an update as available.
        assertEquals(List.of(available), flows);
    }
}
