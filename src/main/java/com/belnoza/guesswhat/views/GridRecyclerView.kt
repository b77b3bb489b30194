/*
 * Overrides how layout animation parameters are attached, so that a GridLayoutAnimationController
 * can stagger children by row and column. With any other layout manager, the default RecyclerView
 * behaviour is kept.
 */
package com.belnoza.guesswhat.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.GridLayoutAnimationController

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that can run a grid layout animation: each child gets its row and column.
 */
class GridRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    override fun attachLayoutAnimationParameters(child: View, params: ViewGroup.LayoutParams, index: Int, count: Int) {
        val manager = layoutManager
        if (manager !is GridLayoutManager) {
            super.attachLayoutAnimationParameters(child, params, index, count)
            return
        }
        val animationParams = params.layoutAnimationParameters as? GridLayoutAnimationController.AnimationParameters
            ?: GridLayoutAnimationController.AnimationParameters()
        val columns = manager.spanCount
        animationParams.count = count
        animationParams.index = index
        animationParams.columnsCount = columns
        // Rows are rounded up so that a partly filled last row counts: 7 children in 3 columns
        // give (7 + 2) / 3 = 3 rows, and child 4 sits at row 1, column 1.
        animationParams.rowsCount = (count + columns - 1) / columns
        animationParams.column = index % columns
        animationParams.row = index / columns
        params.layoutAnimationParameters = animationParams
    }
}
