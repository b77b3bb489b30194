/*
 * Runs the add and edit screen around one working CategoryItem and a separate mutable copy of its
 * words, so changing the list does not change the item's own list. The title field and one
 * TextView per word are filled from that item. Adding a word, saving and going back are handed to
 * listeners that receive this activity.
 */
package com.belnoza.guesswhat

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.belnoza.guesswhat.views.FlatButton

import app.listeners.ActionClickListener
import app.listeners.ActivityClickListener
import app.listeners.BackClickListener

import models.CategoryItem

class AddCategoryActivity : BelnozaActivity() {
    lateinit var titleInput: AppCompatEditText
    lateinit var wordInput: AppCompatEditText
    lateinit var wordsLayout: LinearLayout
    lateinit var words: MutableList<String>
    lateinit var categoryItem: CategoryItem

    /**
     * Read by the type 3 back listener: while false, back leaves without the discard dialog.
     */
    @JvmField
    var hasInput = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_category)

        titleInput = findViewById(R.id.titleInput)
        wordInput = findViewById(R.id.wordInput)
        wordsLayout = findViewById(R.id.wordsLayout)

        // Editing starts from the stored item; a new category is custom until it is saved.
        val item = intent.getSerializableExtra("categoryItem") as CategoryItem?
        categoryItem = item ?: CategoryItem(R.drawable.aa_hashtag, "", getColor(R.color.aa_backOwn), getColor(R.color.aa_borderOwn), null, 0).apply { custom = true }
        // A null word list, as on a fixed or new item, starts the copy empty.
        words = ArrayList(categoryItem.words ?: emptyList())
        titleInput.setText(categoryItem.title)
        words.forEach { addWordView(it) }

        findViewById<FlatButton>(R.id.addWord).setOnClickListener(ActivityClickListener(this, 0))
        findViewById<FlatButton>(R.id.save).setOnClickListener(ActionClickListener(0, this))
        findViewById<FlatButton>(R.id.backButton).setOnClickListener(BackClickListener(this, 3))
    }

    /**
     * Appends one TextView showing the word at 17sp; it does not add the word to words.
     */
    fun addWordView(word: String) {
        val textView = TextView(this)
        textView.text = word
        textView.textSize = 17f
        textView.setTextColor(getColor(R.color.color))
        wordsLayout.addView(textView)
    }
}
