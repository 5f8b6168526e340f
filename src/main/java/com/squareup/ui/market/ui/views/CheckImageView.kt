/*
 * An image view that exposes checked, indeterminate and error flags as drawable states, so a
 * state-list drawable can pick its look from them; every flag change calls refreshDrawableState,
 * which rebuilds the state through onCreateDrawableState.
 */
package com.squareup.ui.market.ui.views

import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckImageView(context: Context) : AppCompatImageView(context), Checkable {
    private var checked: Boolean = false

    var isIndeterminate: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    var isError: Boolean = false
        set(value) {
            field = value
            refreshDrawableState()
        }

    override fun toggle() {
        isChecked = !isChecked
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // Refreshing only on a real change avoids a needless drawable-state rebuild.
        if (checked != isChecked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Three extra slots are reserved, one per flag merged below, because mergeDrawableStates
        // writes into the array's unused space.
        val drawableState = super.onCreateDrawableState(extraSpace + 3)
        if (isChecked) View.mergeDrawableStates(drawableState, CHECKED_STATE)
        if (isIndeterminate) View.mergeDrawableStates(drawableState, INDETERMINATE_STATE)
        if (isError) View.mergeDrawableStates(drawableState, ERROR_STATE)
        return drawableState
    }
}
