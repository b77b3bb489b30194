/*
 * Shows a locked category on its own colour, with its icon, its title and the player's coin count
 * from PointsHelper. Each tap on unlock builds a new unlock dialog: confirm goes to
 * UnlockClickListener with the category, and cancel only closes the dialog. Back plays the back
 * sound and finishes.
 */
package com.belnoza.guesswhat

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.belnoza.guesswhat.views.FlatButton

import app.listeners.BackClickListener
import app.listeners.CancelClickListener
import app.listeners.UnlockClickListener

import helpers.DialogHelper
import helpers.PointsHelper

import models.CategoryItem

class BlockedActivity : BelnozaActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blocked)

        // The extra is required: if it is missing or is not a CategoryItem, this cast throws.
        val categoryItem = intent.getSerializableExtra("categoryItem") as CategoryItem

        findViewById<LinearLayout>(R.id.background).setBackgroundColor(categoryItem.color)
        findViewById<ImageView>(R.id.icon).setImageResource(categoryItem.iconRes)
        findViewById<TextView>(R.id.title).text = categoryItem.title
        findViewById<TextView>(R.id.numCoins).text = PointsHelper.getPoints(this).toString()

        findViewById<FlatButton>(R.id.unlock).setOnClickListener {
            val dialog = DialogHelper.create(this, R.layout.unlock_dialog)
            dialog.findViewById<FlatButton>(R.id.confirm).setOnClickListener(UnlockClickListener(this, dialog, categoryItem))
            dialog.findViewById<FlatButton>(R.id.cancel).setOnClickListener(CancelClickListener(this, dialog, 0))
            dialog.show()
        }
        findViewById<FlatButton>(R.id.backButton).setOnClickListener(BackClickListener(this, 0))
    }
}
