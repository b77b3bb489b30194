package com.belnoza.guesswhat

import androidx.appcompat.app.AppCompatActivity

import helpers.LaunchStats

/**
 * The activity every screen extends; each screen start counts in LaunchStats.launches.
 */
open class BelnozaActivity : AppCompatActivity() {
    override fun onStart() {
        super.onStart()
        // onStart also runs when a screen comes back into view, so returns are counted too.
        LaunchStats.launches++
    }
}
