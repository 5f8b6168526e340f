/*
 * Wraps the screen's onCancel callback as a no-argument function object.
 */
package com.squareup.inventory.componentinventory

internal class ActionBarCancelAction(
  private val rendering: EditStockByVariationScreen
) : () -> Unit {
  override fun invoke() {
    rendering.onCancel()
  }
}
