/*
 * Creates a read-only name row: inflates the given layout, finds the name NohoRow inside it, and
 * registers a binder that writes each item's name there.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.inventory.componentinventory.impl.R
import com.squareup.noho.NohoRow

class InflateReadOnlyNameRow<I : Any, S : I, V : View>(
  private val layoutId: Int
) : (StandardRowSpec.Creator<I, S, V>, Context) -> Unit {
  override fun invoke(creator: StandardRowSpec.Creator<I, S, V>, context: Context) {
    creator.view = View.inflate(context, layoutId, null) as V
    // This cast throws unless the layout root is a LinearLayout.
    val row = (creator.view as LinearLayout)
        .findViewById<NohoRow>(R.id.edit_item_variation_name_readonly_field)
    creator.bind(ReadOnlyNameItemBinder(row))
  }
}
