/*
 * Builds the label row that heads the sales information section: a NohoLabel showing the section
 * header text, styled as a LABEL and padded above and below. No binder is registered, so the view
 * stays the same for every item.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.SalesInformationSectionHeaderRow
import com.squareup.noho.NohoLabel

/** Label for the Sales information header on the sales information section */
internal object SalesInformationSectionHeaderCreator :
  (
  StandardRowSpec.Creator<EditStockByVariationRow, SalesInformationSectionHeaderRow, NohoLabel>,
  Context
) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<EditStockByVariationRow, SalesInformationSectionHeaderRow, NohoLabel>,
    context: Context
  ) {
    creator.view = NohoLabel(context)
    // getText keeps any styling in the string resource, unlike getString.
    creator.view.text = context.getText(
        com.squareup.inventory.componentinventory.impl.R.string.edit_stock_by_variation_sales_information_section_header
    )
    creator.view.apply(NohoLabel.Type.LABEL)

    // Large spacing above and small spacing below, with no horizontal padding, puts more space
    // between the header and the rows before it than between the header and the rows it
    // introduces.
    creator.view.setPadding(
        0,
        context.resources.getDimensionPixelSize(
            com.squareup.noho.R.dimen.noho_spacing_large
        ),
        0,
        context.resources.getDimensionPixelSize(
            com.squareup.noho.R.dimen.noho_spacing_small
        )
    )
  }
}
