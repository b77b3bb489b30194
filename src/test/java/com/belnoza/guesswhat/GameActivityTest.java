/*
 * Plays GameActivity rounds against a fake accelerometer. tilt sends z readings, and wait moves
 * the main looper's clock so the timers fire. The tests show that a tilt while waiting to start is
 * ignored, and that holding the phone level starts a countdown. After that, z -9 scores, z 9
 * passes and 0 brings the next word. When time runs out, the round starts FinishActivity with one
 * outcome per word. WordLoader's choice of word source is tested here as well.
 */
package com.belnoza.guesswhat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import models.CategoryItem;
import words.WordLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> words = Arrays.asList("Ana", "Luis", "Eva");
    /**
     * Set by open(), so tilt only works after open has run.
     */
    private ShadowSensorManager sensors;

    private GameActivity open() {
        sensors = shadowOf((SensorManager) context.getSystemService(Context.SENSOR_SERVICE));
        // The accelerometer is registered before the activity is built, so one exists when the
        // activity sets up.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        CategoryItem item = new CategoryItem(R.drawable.aa_hashtag, "Friends", 0xFFFFE0B2, 0xFFE65100, words, -1);
        Intent intent = new Intent(context, GameActivity.class).putExtra("categoryItem", item);
        return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
    }

    /**
     * Only z varies: a positive value is treated as a pass, a negative one as correct, and 0 as
     * level.
     */
    private void tilt(float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0f, 0f, z}).build());
    }

    /**
     * idleFor moves the fake clock forward and runs every task due by then, so seconds pass
     * without real waiting.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static List<String> array(Context context, int id) {
        // Looks up the array named "words_" plus the id at run time; id 38 resolves to words_38.
        return Arrays.asList(context.getResources().getStringArray(context.getResources().getIdentifier("words_" + id, "array", context.getPackageName())));
    }

    @Test
    public void wordsComeFromTheItemOrFromTheArraysById() {
        // An item that carries words uses them as they are. With null words, the array for its id
        // is used.
        assertEquals(words, WordLoader.loadWords(context, new CategoryItem(0, "Own", 0, 0, words, -1)));
        assertEquals(array(context, 38), WordLoader.loadWords(context, new CategoryItem(0, "Halloween", 0, 0, null, 38)));

        List<String> free = new ArrayList<>();
        for (int id = 1; id <= 38; id++) {
            assertTrue("words_" + id, array(context, id).size() >= 10);
            // Ids 35 to 37 are left out of the free pool that the random modes draw from.
            if (id < 35 || id > 37) {
                free.addAll(array(context, id));
            }
        }
        List<String> random = WordLoader.loadWords(context, new CategoryItem(0, "Random", 0, 0, null, WordLoader.RANDOM));
        assertTrue(free.containsAll(random));
        // RANDOM's result lies within the free pool and does not cover all of category 35's words.
        assertFalse(random.containsAll(array(context, 35)));
        // SUPER_RANDOM returns the whole free pool, in the order of ids 1 to 38.
        assertEquals(free, WordLoader.loadWords(context, new CategoryItem(0, "Super random", 0, 0, null, WordLoader.SUPER_RANDOM)));
    }

    @Test
    public void aRoundCountsDownScoresPassesAndEndsWhenTimeIsUp() {
        context.getSharedPreferences("com.belnoza.guesswhat.game_time", 0).edit().putInt("game_time", 30).apply();
        GameActivity activity = open();
        assertEquals("Place the phone on your forehead", activity.wordView.getText().toString());

        // A tilt before the countdown counts nothing.
        tilt(9f);
        assertEquals(0, activity.getNumWrong());
        tilt(0f);
        wait(1);
        // One second after the phone is level, the countdown shows "3". Three more seconds end the
        // wait.
        assertEquals("3", activity.wordView.getText().toString());
        wait(3);
        assertFalse(activity.getAwaitingStart());
        String first = activity.wordView.getText().toString();
        assertTrue(words.contains(first));

        tilt(-9f);
        assertEquals("Right: 1", activity.numRightView.getText().toString());
        assertEquals("Correct!", activity.wordView.getText().toString());
        // A score shows "Correct!" and vibrates for 200 ms.
        assertEquals(200, shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Returning to level shows the next word, which differs from the first.
        tilt(0f);
        String second = activity.wordView.getText().toString();
        assertTrue(words.contains(second) && !second.equals(first));
        tilt(9f);
        assertEquals("Passed: 1", activity.numWrongView.getText().toString());

        wait(10);
        // Ten seconds into the 30-second round, 20 remain. Twenty more seconds reach 0 and end the
        // round.
        assertEquals("20", activity.timeView.getText().toString());
        wait(20);
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        // One outcome per word, in order: true for the scored word and false for the passed one.
        assertEquals(Arrays.asList(true, false), finish.getSerializableExtra("values"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingTheRound() {
        GameActivity activity = open();
        activity.buttonBack.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.stay).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.buttonBack.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.leave).performClick();
        assertTrue(activity.isFinishing());
    }
}
