/*
 * Binds an SKU input row to its NohoEditRow, coloring the text by the row's error flag and then
 * pushing the row's workflow text into the view.
 */
package com.squareup.inventory.componentinventory

import com.squareup.cycler.StandardRowSpec
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow
import com.squareup.inventory.componentinventory.EditStockByVariationLayoutRunner.EditStockByVariationRow.SKUInputRow
import com.squareup.noho.NohoEditRow
import com.squareup.workflow.pos.text.setWorkflowText

internal class SkuInputRowBinder(
  private val creator: StandardRowSpec.Creator<EditStockByVariationRow, SKUInputRow,
      NohoEditRow>,
  private val runner: EditStockByVariationLayoutRunner
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    val skuRow = item as SKUInputRow
    // Both branches set a color on every bind, so a recycled view never keeps the error color from
    // an earlier row.
    creator.view.setTextColor(if (skuRow.shouldShowRedSku) runner.marinErrorColor else runner.nohoEditTextColor)
    creator.view.setWorkflowText(skuRow.sku)
  }
}
