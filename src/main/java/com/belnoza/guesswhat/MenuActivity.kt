/*
 * Builds the main menu screen. On creation it starts an update check, logs an analytics event,
 * counts a launch, shows the categories fragment, wires the exit button and five navigation rows
 * to listener objects, and grants a coin bonus once per calendar day. Each resume refreshes the
 * coin counter and may show a rate dialog if several stored and in-memory launch conditions all
 * hold. Coins, total launches, first-launch time, the rated flag and the last login date each live
 * under their own SharedPreferences file and key.
 */
package com.belnoza.guesswhat

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.listeners.ActionClickListener
import app.listeners.ActivityClickListener
import app.listeners.AddClickListener
import app.listeners.AppUpdateListener
import app.listeners.BackClickListener
import app.listeners.CancelClickListener
import app.listeners.ConfirmClickListener
import app.listeners.DialogClickListener
import app.listeners.ExitClickListener
import app.listeners.SettingsClickListener

import categories.CategoriesFragment

import com.belnoza.guesswhat.views.FlatButton
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics

import java.text.SimpleDateFormat
import java.util.Date

import helpers.DialogHelper
import helpers.LaunchStats
import helpers.PointsHelper

class MenuActivity : BelnozaActivity() {
    /**
     * These public view fields are assigned only in onCreate, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var settingsLayout: LinearLayout
    lateinit var settingsIcon: ImageView
    lateinit var settingsText: TextView

    lateinit var addLayout: LinearLayout
    lateinit var addIcon: ImageView
    lateinit var addText: TextView

    lateinit var categoriesLayout: LinearLayout
    lateinit var categoriesIcon: ImageView
    lateinit var categoriesText: TextView

    lateinit var infoLayout: LinearLayout
    lateinit var infoIcon: ImageView
    lateinit var infoText: TextView

    lateinit var favoriteLayout: LinearLayout
    lateinit var favoriteIcon: ImageView
    lateinit var favoriteText: TextView

    /**
     * Assigned near the end of onCreate, so updateCoinsText must not run before that point.
     */
    lateinit var numCoins: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)

        val context: Context = this.applicationContext

        // Checks the store for an available update
        val appUpdateManager = AppUpdateManagerFactory.create(context)
        // The check is asynchronous and only a success listener is attached, so a failed lookup
        // does nothing here.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateListener(appUpdateManager, this))
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.logEvent("levels_activity_ready", null)

        PointsHelper.update(this, false)

        // The stored total grows only while the in-memory LaunchStats.launches is 0; this file
        // never changes that counter.
        if (LaunchStats.launches == 0) {
            val totalLaunchesSharedPreferences = this.getSharedPreferences("com.belnoza.guesswhat.total_launches", Context.MODE_PRIVATE)
            val totalLaunches = totalLaunchesSharedPreferences.getInt("total_launches", 0)
            val totalLaunchesEditor = totalLaunchesSharedPreferences.edit()
            // A stored 4 becomes 5 and meets the totalLaunches >= 5 rate condition in onResume;
            // apply updates the in-memory preferences at once and writes to disk later.
            totalLaunchesEditor.putInt("total_launches", totalLaunches + 1).apply()
        }


        val categoriesFragment = CategoriesFragment()

        // replace discards whatever fragment the container already holds, including one restored
        // from savedInstanceState.
        supportFragmentManager.beginTransaction().replace(R.id.fragment, categoriesFragment).commit()

        val bar = this.findViewById<ConstraintLayout>(R.id.bar)

        val exitButton = this.findViewById<FlatButton>(R.id.exit)
        exitButton.setOnClickListener(ExitClickListener(this, 1))

        settingsLayout = findViewById(R.id.settings)
        settingsIcon = findViewById(R.id.settingsIcon)
        settingsText = findViewById(R.id.settingsText)
        val settingsOnClickListener = SettingsClickListener(this, 1)
        settingsLayout.setOnClickListener(settingsOnClickListener)

        addLayout = findViewById(R.id.add)
        addIcon = findViewById(R.id.addIcon)
        addText = findViewById(R.id.addText)
        val addOnClickListener = AddClickListener(this, 0)
        addLayout.setOnClickListener(addOnClickListener)

        categoriesLayout = findViewById(R.id.categories)
        categoriesIcon = findViewById(R.id.categoriesIcon)
        categoriesText = findViewById(R.id.categoriesText)
        // Categories starts highlighted because its fragment is the one shown; resetNavColors
        // turns every row back to navIcon.
        tintIcon(categoriesIcon, R.color.navIconSelected)
        categoriesText.setTextColor(getColor(R.color.navIconSelected))
        val categoriesOnClickListener = BackClickListener(this, 2)
        categoriesLayout.setOnClickListener(categoriesOnClickListener)

        infoLayout = findViewById(R.id.info)
        infoIcon = findViewById(R.id.infoIcon)
        infoText = findViewById(R.id.infoText)
        val infoOnClickListener = ActivityClickListener(this, 1)
        infoLayout.setOnClickListener(infoOnClickListener)

        favoriteLayout = findViewById(R.id.favorite)
        favoriteIcon = findViewById(R.id.favoriteIcon)
        favoriteText = findViewById(R.id.favoriteText)
        val favoriteOnClickListener = ActionClickListener(2, this)
        favoriteLayout.setOnClickListener(favoriteOnClickListener)

        // Dates are compared as formatted day/month/year strings, so the bonus follows the
        // device's local calendar day and not a 24-hour interval.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy")

        val storage = this.getSharedPreferences("com.belnoza.guesswhat", Context.MODE_PRIVATE)
        val lastLogin = storage.getString("lastLogin", null)
        // A null value on first run, or a stored day other than today, grants the bonus; a second
        // launch on the same day finds a match and skips it.
        if (lastLogin == null || lastLogin != dateFormat.format(Date())) {
            val winDialog = DialogHelper.create(this, R.layout.win_dialog)
            val ok = winDialog.findViewById<View>(R.id.accept) as FlatButton
            val text = winDialog.findViewById<View>(R.id.text) as TextView
            // The 5 shown in the text must be kept equal to the 5 added to the coins below.
            text.text = getString(R.string.win_explain_dialog, 5)
            val date = SimpleDateFormat("dd/MM/yyyy").format(Date())
            val coinsSharedPreferences =
                this.getSharedPreferences("com.belnoza.guesswhat.coins", Context.MODE_PRIVATE)
            val coins = coinsSharedPreferences.getInt("coins", 0)
            val coinsEditor = coinsSharedPreferences.edit()
            // Coins are written before the dialog appears, so the bonus stands even if the dialog
            // is dismissed; for example, 12 stored coins become 17.
            coinsEditor.putInt("coins", coins + 5).apply()
            val editor = storage.edit()
            editor.putString("lastLogin", date).apply()
            ok.setOnClickListener(DialogClickListener(this, 1, winDialog))
            winDialog.show()
        }

        // The counter is read after the bonus block, so a bonus granted just now already shows.
        numCoins = findViewById(R.id.numCoins)
        updateCoinsText()


    }

    override fun onResume() {
        super.onResume()
        // The counter is refreshed on every resume, so changes to the stored coins made while
        // another screen was in front appear here.
        updateCoinsText()

        val rateSharedPreferences =
            this.getSharedPreferences("com.belnoza.guesswhat.first_launch", Context.MODE_PRIVATE)
        // A missing first_launch value defaults to 0, so the three-day condition below is then
        // already met.
        val firstLaunch = rateSharedPreferences.getLong("first_launch", 0)

        val totalLaunchesSharedPreferences = this.getSharedPreferences("com.belnoza.guesswhat.total_launches", Context.MODE_PRIVATE)
        val totalLaunches = totalLaunchesSharedPreferences.getInt("total_launches", 0)

        val checkRateSharedPreferences = this.getSharedPreferences("com.belnoza.guesswhat.is_rated", Context.MODE_PRIVATE)
        val isRated = checkRateSharedPreferences.getBoolean("is_rated", false)

        // 3*24*60*60*1000 is 259,200,000 ms (three days), which fits in an Int before it is added
        // to the Long; all five conditions must hold, and rateDialogShown keeps the dialog to one
        // showing per process.
        if (!LaunchStats.rateDialogShown && System.currentTimeMillis() >= (firstLaunch + 3*24*60*60*1000) && totalLaunches >= 5 && LaunchStats.launches >= 3 && !isRated) {
            val rateDialog = DialogHelper.create(this, R.layout.rate_dialog)
            val rate = rateDialog.findViewById<View>(R.id.rate) as FlatButton
            val cancel = rateDialog.findViewById<View>(R.id.cancel) as FlatButton
            rate.setOnClickListener(ConfirmClickListener(this, rateDialog, 2))
            cancel.setOnClickListener(CancelClickListener(this, rateDialog, 0))
            rateDialog.show()
            // Setting the flag right after showing stops later resumes in the same process from
            // opening a second rate dialog.
            LaunchStats.rateDialogShown = true
            // PointsHelper.update gets true here and false in onCreate.
            PointsHelper.update(this, true)
        }

    }


    /**
     * color is a colour resource id, resolved here; SRC_IN replaces the icon's colour but keeps
     * its alpha shape.
     */
    fun tintIcon(icon: ImageView, color: Int) {
        icon.setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Sets all five rows to the unselected colour; nothing in this method highlights a row again.
     */
    fun resetNavColors() {
        tintIcon(settingsIcon, R.color.navIcon)
        tintIcon(addIcon, R.color.navIcon)
        tintIcon(categoriesIcon, R.color.navIcon)
        tintIcon(infoIcon, R.color.navIcon)
        tintIcon(favoriteIcon, R.color.navIcon)

        settingsText.setTextColor(getColor(R.color.navIcon))
        addText.setTextColor(getColor(R.color.navIcon))
        categoriesText.setTextColor(getColor(R.color.navIcon))
        infoText.setTextColor(getColor(R.color.navIcon))
        favoriteText.setTextColor(getColor(R.color.navIcon))
    }

    /**
     * Reads coins with a default of 0, so a fresh install shows 0.
     */
    fun updateCoinsText() {
        val coinsSharedPreferences = this.getSharedPreferences("com.belnoza.guesswhat.coins", Context.MODE_PRIVATE)
        val coins = coinsSharedPreferences.getInt("coins", 0)
        numCoins.text = coins.toString()
    }
}
