/*
 * Binds a create-option row to its NohoButton: it attaches a click listener for the row and, when
 * the row reports assigned options, sets the button's bottom margin to the large Noho spacing
 * dimension.
 */
package com.squareup.items.assignitemoptions.selectoptions

import android.content.Context
import android.view.ViewGroup
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.CreateOptionButtonRow
import com.squareup.noho.NohoButton
import com.squareup.noho.R

private class CreateOptionRowBinder(
  private val thisCreate: Creator<*, *, NohoButton>,
  private val context: Context
) : (Int, Any) -> Unit {
  override fun invoke(
    @Suppress("UNUSED_PARAMETER") position: Int,
    item: Any
  ) {
    // The cast throws for any item that is not a CreateOptionButtonRow.
    val row: CreateOptionButtonRow = item as CreateOptionButtonRow
    thisCreate.view.run {
      setOnClickListener(CreateOptionClickListener(row))
      if (row.hasAssignedOptions) {
        // Add some additional bottom margin when there are assigned options.
        (layoutParams as ViewGroup.MarginLayoutParams).run {
          val extraSpace = context.resources
              .getDimensionPixelSize(R.dimen.noho_spacing_large)
          setMargins(leftMargin, topMargin, rightMargin, extraSpace)
        }
      }
    }
  }
}
