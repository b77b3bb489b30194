/*
 * Runs one round of a tilt-to-answer word game driven by the accelerometer's z-axis. Words for the
 * chosen category are loaded, shuffled and numbered in onCreate, and the sensor listener is
 * registered only between onResume and onPause. The first reading in the neutral band starts a
 * countdown, and after that onSensorChanged scores the current word through recordAnswer and then
 * moves on through nextWord. The answered flag and the parallel arrayKeys/arrayValues lists are
 * shared by these three methods. Once every word has been answered correctly, openFinishScreen
 * hands the results to FinishActivity.
 */
package com.belnoza.guesswhat

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.listeners.BackClickListener
import app.listeners.RoundTimer
import app.listeners.StartCountdownTimer
import models.CategoryItem
import com.belnoza.guesswhat.views.FlatButton
import helpers.SoundHelper
import words.WordLoader
import java.util.ArrayList

class GameActivity : BelnozaActivity(), SensorEventListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var categoryItem: CategoryItem
    lateinit var sensorManager: SensorManager

    /**
     * Position in arrayNames of the word currently on screen; it wraps to 0 in nextWord.
     */
    var currentIndex: Int = DEFAULT_INDEX
    /**
     * Set when a tilt is scored and cleared only when the phone returns to the neutral band, so
     * one tilt scores at most once.
     */
    var answered: Boolean = false

    lateinit var background: ConstraintLayout
    lateinit var buttonBack: FlatButton
    lateinit var wordView: TextView
    lateinit var replaceView: TextView
    lateinit var timeView: TextView
    lateinit var numRightView: TextView
    lateinit var numWrongView: TextView

    lateinit var arrayNames: MutableList<String>
    /**
     * Parallel to arrayValues: arrayKeys[i] is a numbered word as stored in arrayNames, and
     * arrayValues[i] is its latest result.
     */
    lateinit var arrayKeys: ArrayList<String>
    lateinit var arrayValues: ArrayList<Boolean>

    var numRight = 0
    var numWrong = 0

    var countdownStart = 4
    var started = false
    var awaitingStart = true
    var startCountdown: StartCountdownTimer? = null
    var roundTimer: RoundTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        val extras = intent.extras
        // The cast throws if the extras or the "categoryItem" entry is missing, because a null
        // value cannot be cast to the non-null CategoryItem.
        categoryItem = extras?.getSerializable("categoryItem") as CategoryItem

        background = findViewById(R.id.background)
        buttonBack = findViewById(R.id.backButton)
        wordView = findViewById(R.id.word)
        replaceView = findViewById(R.id.replace)
        timeView = findViewById(R.id.time)
        numRightView = findViewById(R.id.numRight)
        numWrongView = findViewById(R.id.numWrong)

        wordView.text = countdownStart.toString()

        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        background.setBackgroundColor(categoryItem.color)
        arrayKeys = ArrayList()
        arrayValues = ArrayList()
        arrayNames = WordLoader.loadWords(this, categoryItem)
        arrayNames.shuffle()
        // Prefix each word with its position in the shuffled list
        for (i in 0 until arrayNames.size) {
            val index = i + 1
            arrayNames[i] = "$index - ${arrayNames[i]}"
        }

        // The text set here replaces the countdown number set earlier, so the player first sees
        // the instruction to place the phone.
        buttonBack.setOnClickListener(BackClickListener(this, 1))
        wordView.text = getString(R.string.place_phone)
        wordView.textSize = 46f
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling both timers keeps them from firing against a destroyed activity.
        startCountdown?.cancel()
        roundTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // This is paired with the registration in onResume, so no readings arrive while the
        // activity is paused.
        sensorManager.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(sensorEvent: SensorEvent?) {
        // Only the first reading with z between -4 and 4 starts the countdown, because started
        // then stays true.
        if (!started && sensorEvent!!.values[2] < 4f && sensorEvent.values[2] > -4f) {
            started = true
            wordView.textSize = 76f
            startCountdown = StartCountdownTimer(4000, this, this)
            startCountdown!!.start()
        }
        if (awaitingStart) {
            return
        }
        // A z value below -7, as when the screen faces the floor, counts as a correct guess; a
        // value above 7 counts as a pass.
        if (sensorEvent!!.values[2] < -7f && !answered) {
            answered = true
            recordAnswer(arrayNames[currentIndex], true)
            background.setBackgroundColor(resources.getColor(R.color.correct, null))
            wordView.text = resources.getText(R.string.correct)
            replaceView.text = getString(R.string.replace_phone)
            // When numRight equals the number of words, every word has been guessed, so the round
            // ends. This check must come before nextWord, which would otherwise find no unguessed
            // word to stop on.
            if (arrayNames.size == numRight) {
                openFinishScreen()
            } else {
                nextWord()
            }
            val isVibrateSharedPreference =
                getSharedPreferences("com.belnoza.guesswhat.is_vibrate", Context.MODE_PRIVATE)

            // Vibration is on unless the preference has been stored as false.
            val isVibrate = isVibrateSharedPreference.getBoolean("is_vibrate", true)

            if (isVibrate) {
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // On API 26 and above a 200 ms one-shot effect is used; older devices get the 300
                // ms call that takes a duration.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(300)
                }
            }
            // Any exception from playing the sound is caught and ignored, so scoring and the
            // display still go ahead.
            try {
                SoundHelper.play(this, R.raw.win)
            } catch (e: Exception) {
            }
        } else if (sensorEvent.values[2] > 7f && !answered) {
            answered = true
            recordAnswer(arrayNames[currentIndex], false)
            background.setBackgroundColor(resources.getColor(R.color.wrong, null))
            wordView.text = resources.getText(R.string.wrong)
            replaceView.text = getString(R.string.replace_phone)
            nextWord()
            val isVibrateSharedPreference =
                getSharedPreferences("com.belnoza.guesswhat.is_vibrate", Context.MODE_PRIVATE)

            val isVibrate = isVibrateSharedPreference.getBoolean("is_vibrate", true)

            if (isVibrate) {
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(300)
                }
            }

            try {
                SoundHelper.play(this, R.raw.pass)
            } catch (e: Exception) {
            }
        } else if (sensorEvent.values[2] < 4f && sensorEvent.values[2] > -4f) {
            // Returning to the neutral band re-arms answering and shows the next word without its
            // "n - " prefix.
            answered = false
            background.setBackgroundColor(categoryItem.color)
            wordView.text = arrayNames[currentIndex].substringAfter(" - ")
            replaceView.text = ""
        } else {
            // Between the neutral and answer thresholds, a result that is already shown stays on
            // screen.
            if (answered) {
                return
            }
            wordView.text = arrayNames[currentIndex].substringAfter(" - ")
            replaceView.text = ""
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * If a word is already in arrayKeys, its value is overwritten. A later correct answer then
     * moves one point from wrong to right: a word passed once gives 0 right and 1 wrong, and
     * guessing it later gives 1 right and 0 wrong. Passing a word again leaves both counts
     * unchanged.
     */
    fun recordAnswer(word: String, correct: Boolean) {
        var containsEntry = false
        if (arrayKeys.size > 0) {
            for (i in 0 until arrayKeys.size) {
                if (arrayKeys[i] == word) {
                    arrayValues[i] = correct
                    if (correct) {
                        numRight++
                        numRightView.text = getString(R.string.num_right, numRight)
                        numWrong--
                        numWrongView.text = getString(R.string.num_wrong, numWrong)
                    }
                    containsEntry = true
                    break
                }
            }
        }
        if (!containsEntry) {
            arrayKeys.add(word)
            arrayValues.add(correct)
            if (correct) {
                numRight++
                numRightView.text = getString(R.string.num_right, numRight)
            } else {
                numWrong++
                numWrongView.text = getString(R.string.num_wrong, numWrong)
            }
        }
    }

    /**
     * It advances with wraparound and then calls itself again while the landing word is recorded
     * as correct. It needs at least one word that is not yet correct.
     */
    fun nextWord() {
        if (currentIndex < arrayNames.size - 1) {
            currentIndex++
        } else {
            currentIndex = 0
        }
        // Skip words that were already guessed correctly
        for (i in 0 until arrayKeys.size) {
            if (arrayKeys[i] == arrayNames[currentIndex]) {
                if (arrayValues[i]) {
                    nextWord()
                }
            }
        }
    }

    fun openFinishScreen() {
        // The numbered keys and their results travel as two parallel list extras.
        val intent = Intent(this, FinishActivity::class.java)
        intent.putExtra("categoryItem", categoryItem)
        intent.putExtra("keys", arrayKeys)
        intent.putExtra("values", arrayValues)
        startActivity(intent)
        // Finishing removes the game from the back stack, so going back from the finish screen
        // does not return to this round.
        finish()
    }
}
