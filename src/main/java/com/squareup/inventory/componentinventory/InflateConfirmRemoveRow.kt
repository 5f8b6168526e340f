/*
 * Creates a confirm-remove row view: inflates the given layout, finds its confirm button, and
 * registers a binder that wires that button for each item.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.inventory.componentinventory.impl.R
import com.squareup.ui.ConfirmButton

class InflateConfirmRemoveRow<I : Any, S : I, V : View>(
  private val layoutId: Int
) : (StandardRowSpec.Creator<I, S, V>, Context) -> Unit {
  override fun invoke(creator: StandardRowSpec.Creator<I, S, V>, context: Context) {
    creator.view = View.inflate(context, layoutId, null) as V
    // The layout root must be a LinearLayout, or this cast throws.
    val button = (creator.view as LinearLayout)
        .findViewById<ConfirmButton>(R.id.edit_stock_by_variation_confirm_remove_button)
    creator.bind(ConfirmRemoveItemBinder(button))
  }
}
