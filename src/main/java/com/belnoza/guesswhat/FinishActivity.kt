/*
 * Shows the result of a finished game. It awards coins once, lays out each guessed word under a
 * correct or wrong heading, and opens a dialog announcing the win. An interstitial ad is requested
 * when the screen is created. The load callback stores the ad in interstitialAd, and onBackPressed
 * reads it to decide whether back shows the ad first or leaves straight away. Word results come
 * from two parallel lists in the intent, matched by index.
 */
package com.belnoza.guesswhat

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belnoza.guesswhat.views.FlatButton
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import app.listeners.DialogClickListener
import app.listeners.FinishBackClickListener
import app.listeners.FinishPlayClickListener

import helpers.DialogHelper
import helpers.PointsHelper

import models.CategoryItem

class FinishActivity : BelnozaActivity() {
    /**
     * Null until the load succeeds, and set back to null on failure or once the ad is dismissed.
     */
    var interstitialAd: InterstitialAd? = null
    lateinit var background: ConstraintLayout
    lateinit var buttonPlay: FlatButton
    lateinit var buttonBack: FlatButton
    lateinit var iconView: ImageView
    lateinit var titleText: TextView
    lateinit var correctLayout: LinearLayout
    lateinit var wrongLayout: LinearLayout
    lateinit var correctText: TextView
    lateinit var wrongText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_finish)

        // Ten points are added once per game; a recreated screen has saved state and adds none.
        if (savedInstanceState == null) PointsHelper.addPoints(this, 10)

        val adRequest = AdRequest.Builder().build()
        // The load finishes asynchronously, so a back press that comes before it ends finds null
        // and leaves without an ad.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitialAd = ad
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
            }
        })

        val bundle = intent.extras!!
        val categoryItem = bundle.getSerializable("categoryItem") as CategoryItem
        // Words and their outcomes are read as separate lists, linked by position. Each "keys"
        // entry must be a CharSequence, and "values" must have a Boolean at every index of "keys".
        val correctAnswers = bundle.getSerializable("keys") as ArrayList<*>
        val correctAnswersMap = bundle.getSerializable("values") as ArrayList<*>

        background = findViewById(R.id.background)
        iconView = findViewById(R.id.icon)
        titleText = findViewById(R.id.title)
        buttonPlay = findViewById(R.id.play)
        buttonBack = findViewById(R.id.backButton)
        correctLayout = findViewById(R.id.correctLayout)
        wrongLayout = findViewById(R.id.wrongLayout)
        correctText = findViewById(R.id.correct)
        wrongText = findViewById(R.id.wrong)

        val numCoins = findViewById<TextView>(R.id.numCoins)
        // Read after the award above, so the total shown includes this game's coins.
        numCoins.text = PointsHelper.getPoints(this).toString()

        background.setBackgroundColor(categoryItem.color)
        iconView.background = ContextCompat.getDrawable(this, categoryItem.iconRes)

        titleText.text = categoryItem.title

        var correctCount = 0
        var wrongCount = 0
        // Each word gets a centered TextView in the column its flag selects. For example, keys
        // [cat, dog, sun] with values [true, false, true] give 2 correct and 1 wrong.
        for (i in correctAnswers.indices) {
            val textView = TextView(this).apply {
                text = correctAnswers[i] as CharSequence
                gravity = Gravity.CENTER
                textSize = 17F
                setTextColor(this@FinishActivity.resources.getColor(R.color.color, null))
            }
            if (correctAnswersMap[i] as Boolean) {
                correctLayout.addView(textView)
                correctCount++
            } else {
                wrongLayout.addView(textView)
                wrongCount++
            }
        }
        // The label's current text from the layout goes into the format together with its count.
        correctText.text = getString(R.string.data, correctText.text.toString(), correctCount)
        wrongText.text = getString(R.string.data, wrongText.text.toString(), wrongCount)

        buttonPlay.setOnClickListener(FinishPlayClickListener(this, categoryItem, 0))
        buttonBack.setOnClickListener(FinishBackClickListener(this, 0))

        // Dialog announcing the coins won for this game
        val dialog = DialogHelper.create(this, R.layout.win_dialog)
        val buttonAccept = dialog.findViewById<View>(R.id.accept) as FlatButton
        val dialogText = dialog.findViewById<View>(R.id.text) as TextView
        dialogText.text = getString(R.string.win_explain_dialog, 10)
        // The dialog's accept button gets its own listener, built with the dialog so it can act on
        // it.
        buttonAccept.setOnClickListener(DialogClickListener(this, 1, dialog))
        dialog.show()
    }

    override fun onBackPressed() {
        // With a loaded ad, back shows the ad, and the activity only finishes once the ad is
        // dismissed; the reference is cleared first so the ad is not shown twice.
        if (interstitialAd != null) {
            interstitialAd?.show(this)
            interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    interstitialAd = null
                    finish()
                }
            }
        } else {
            // With no ad ready, back behaves as usual.
            super.onBackPressed()
        }
    }
}
