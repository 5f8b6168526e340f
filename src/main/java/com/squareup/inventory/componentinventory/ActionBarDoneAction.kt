/*
 * Wraps the screen's onDone callback as a plain no-argument function.
 */
package com.squareup.inventory.componentinventory

internal class ActionBarDoneAction(
  private val rendering: EditStockByVariationScreen
) : () -> Unit {
  override fun invoke() {
    rendering.onDone.invoke()
  }
}
