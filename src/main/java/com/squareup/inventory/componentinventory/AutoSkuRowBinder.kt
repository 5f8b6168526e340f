/*
 * Binds an AutoSkuRow into its NohoSpinnerRow by choosing the view's look from the row's auto-SKU
 * state: a spinner while loading, or a tappable generate prompt when SKUs can be generated.
 */
package com.squareup.inventory.componentinventory

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.AutoSkuRow
import com.squareup.inventory.componentinventory.impl.R
import com.squareup.inventory.componentinventory.ui.NohoSpinnerRow

internal class AutoSkuRowBinder(
  private val creator: StandardRowSpec.Creator<EditStockByVariationRow, AutoSkuRow,
      NohoSpinnerRow>,
  private val context: Context
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    val skuRow = item as AutoSkuRow
    // NotApplicable leaves the view untouched, and both loading states, whether user-started or
    // automatic, show the same spinner.
    when (skuRow.autoSkuState) {
      AutoSkuState.NotApplicable -> {}
      AutoSkuState.LoadingSkuByUser, AutoSkuState.LoadingSkuAutomatically -> creator.view.showLoadingSpinner()
      AutoSkuState.ToLoadSku -> {
        creator.view.setValue(context.getString(R.string.edit_stock_by_variation_generate_sku))
        // A new listener is attached on each bind so taps reach the row currently bound.
        creator.view.setOnClickListener(AutoSkuClickListener(skuRow))
      }
    }
  }
}
