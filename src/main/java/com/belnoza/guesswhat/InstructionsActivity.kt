/*
 * Shows the instructions layout. Its back button uses BackClickListener type 0, which plays the
 * back sound and finishes the screen.
 */
package com.belnoza.guesswhat

import android.os.Bundle

import com.belnoza.guesswhat.views.FlatButton

import app.listeners.BackClickListener

class InstructionsActivity : BelnozaActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions)
        findViewById<FlatButton>(R.id.backButton).setOnClickListener(BackClickListener(this, 0))
    }
}
