package com.belnoza.guesswhat.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

/**
 * The app's button: a plain button that shows its text.
 */
class FlatButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
