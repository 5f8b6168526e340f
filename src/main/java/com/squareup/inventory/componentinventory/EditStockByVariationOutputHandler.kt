/*
 * Callback contract for receiving outputs emitted by the edit-stock-by-variation flow.
 */
package com.squareup.inventory.componentinventory

interface EditStockByVariationOutputHandler {
  fun handleOutput(output: EditStockByVariationOutput)
}
