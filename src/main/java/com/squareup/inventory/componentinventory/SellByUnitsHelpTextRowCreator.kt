/*
 * Creates the help text label for sell-by-units rows. The creator builds a centered, medium-gray
 * body label with top padding taken from the helper text spacing dimension, and each bind only
 * replaces its text.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import android.view.Gravity
import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.SellByUnitsHelpTextRow
import com.squareup.noho.NohoLabel
import com.squareup.marin.R as MarinR
import com.squareup.noho.R as NohoR

internal object SellByUnitsHelpTextRowCreator :
  (Creator<EditStockByVariationRow, SellByUnitsHelpTextRow, NohoLabel>, Context) -> Unit by {
      create, context ->
    create.view = NohoLabel(context)
    create.view.apply(NohoLabel.Type.BODY_2)
    create.view.setTextColor(context.resources.getColor(MarinR.color.marin_medium_gray))
    create.view.setGravity(Gravity.CENTER_HORIZONTAL)
    create.view.setPadding(
      0,
      context.resources.getDimensionPixelSize(NohoR.dimen.noho_spacing_before_helper_text),
      0,
      0
    )
    /**
     * Styling is applied once at creation, so binding a different row changes only the help text.
     */
    create.bind { _, row -> create.view.text = row.helpText }
  }
