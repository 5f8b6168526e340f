/*
 * Creates the spinner-row view for the auto-SKU row, labeled with the SKU field string, and
 * registers the binder that updates that view for each bound item.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.AutoSkuRow
import com.squareup.inventory.componentinventory.impl.R
import com.squareup.inventory.componentinventory.ui.NohoSpinnerRow

internal object AutoSkuRowCreator : (
  StandardRowSpec.Creator<EditStockByVariationRow, AutoSkuRow, NohoSpinnerRow>, Context
) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<EditStockByVariationRow, AutoSkuRow, NohoSpinnerRow>,
    context: Context
  ) {
    creator.view =
        NohoSpinnerRow(context, R.string.edit_stock_by_variation_sku_field_label)
    // AutoSkuRowBinder keeps the creator rather than the view and reads creator.view each time it
    // binds.
    creator.bind(AutoSkuRowBinder(creator, context))
  }
}
