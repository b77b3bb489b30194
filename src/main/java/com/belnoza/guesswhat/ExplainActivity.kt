/*
 * Shows the details of one category before a game starts, taking the CategoryItem passed in the
 * launching intent and filling the screen with its color, icon and title. Shared preferences
 * supply three things: the stored game time, whether the first-game tooltip still needs showing,
 * and the comma-separated favorites list. updateFavoriteIcon reads that list to choose the heart
 * icon, and it is public so it can be called again with the same item. Taps are handed to listener
 * objects built with this activity and, where needed, the category.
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

import com.belnoza.guesswhat.views.FlatButton
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

import app.listeners.ActionClickListener
import app.listeners.BackClickListener
import app.listeners.ConfirmClickListener
import app.listeners.ExplainEventListener
import app.listeners.InfoClickListener
import app.listeners.MiscClickListener

import models.CategoryItem

class ExplainActivity : BelnozaActivity() {
    lateinit var background: ConstraintLayout
    lateinit var buttonInfo: ImageView
    lateinit var buttonPlay: FlatButton
    lateinit var buttonBack: FlatButton
    lateinit var iconView: ImageView
    lateinit var tooltip: LinearLayout
    lateinit var instructionsText: TextView
    lateinit var titleView: TextView
    lateinit var timeView: TextView
    lateinit var favorite: ImageView
    /**
     * A banner ad that is filled as soon as the screen is created.
     */
    lateinit var mAdView: AdView
    lateinit var rewardCoinText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explain)

        MobileAds.initialize(this, ExplainEventListener())
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        val bundle = intent.extras
        // The intent must carry a CategoryItem under "categoryItem"; the rest of setup depends on
        // it.
        val categoryItem = bundle?.getSerializable("categoryItem") as CategoryItem

        background = findViewById(R.id.background)
        iconView = findViewById(R.id.icon)
        instructionsText = findViewById(R.id.seeInstructions)
        tooltip = findViewById(R.id.tooltip)
        titleView = findViewById(R.id.title)
        timeView = findViewById(R.id.time)
        favorite = findViewById(R.id.favorite)
        buttonInfo = findViewById(R.id.info)
        buttonPlay = findViewById(R.id.play)
        buttonBack = findViewById(R.id.backButton)
        rewardCoinText = findViewById(R.id.rewardCoins)

        background.setBackgroundColor(categoryItem.color)
        iconView.background = ContextCompat.getDrawable(this, categoryItem.iconRes)
        titleView.text = categoryItem.title
        // Shows the saved game length, or 90 if none was saved, followed by an apostrophe, so the
        // default reads 90'.
        timeView.text = "${getSharedPreferences("com.belnoza.guesswhat.game_time", Context.MODE_PRIVATE).getInt("game_time", 90)}'"

        // Sets the icon for the current state; the favorite listener gets the same item.
        updateFavoriteIcon(categoryItem)
        favorite.setOnClickListener(MiscClickListener(this, categoryItem, 0))

        instructionsText.setOnClickListener(ActionClickListener(1, this))

        buttonInfo.setColorFilter(ContextCompat.getColor(this, R.color.color), PorterDuff.Mode.SRC_IN)
        buttonInfo.setOnClickListener(InfoClickListener(this, 0))

        // The tooltip is only shown before the first game
        val isFirstGame = getSharedPreferences("com.belnoza.guesswhat.is_first_game", Context.MODE_PRIVATE).getBoolean("is_first_game", true)
        if (!isFirstGame) {
            tooltip.visibility = View.GONE
        } else {
            // Fades the tooltip to full opacity over 300 ms, starting 500 ms after the call.
            tooltip.animate()
                .alpha(1.0f)
                .setDuration(300)
                .setStartDelay(500)
            // Clearing the flag here means every later visit takes the hidden branch above.
            getSharedPreferences("com.belnoza.guesswhat.is_first_game", Context.MODE_PRIVATE).edit().putBoolean("is_first_game", false).apply()
        }

        buttonPlay.setOnClickListener(ConfirmClickListener(this, categoryItem, 1))
        buttonBack.setOnClickListener(BackClickListener(this, 0))

        rewardCoinText.text = getString(R.string.reward_coins, 10)
    }

    /**
     * Picks the filled or outlined heart for the item from the saved favorites list, and treats
     * any failure while reading it as not a favorite.
     */
    fun updateFavoriteIcon(categoryItem: CategoryItem) {
        val isFavorite = try {
            val prefs = getSharedPreferences("com.belnoza.guesswhat.favorites", Context.MODE_PRIVATE)
            val favoritesString = prefs.getString("favorites", "")
            // Splitting and matching whole entries keeps id 1 from matching inside "12". For
            // example, "3,7,12" holds 7 but not 1. An empty list splits to a single empty entry,
            // which matches no id.
            favoritesString!!.split(",").contains(categoryItem.id.toString())
        } catch (e: Exception) {
            false
        }

        if (isFavorite) {
            favorite.setImageResource(R.drawable.favorite)
            favorite.setColorFilter(ContextCompat.getColor(this, R.color.color), PorterDuff.Mode.SRC_IN)
        } else {
            favorite.setImageResource(R.drawable.favorite_border)
        }
    }
}
