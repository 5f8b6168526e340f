/*
 * Adapts the screen's onDone callback into a no-argument function that calls it on each
 * invocation.
 */
package com.squareup.inventory.componentinventory

internal class CallOnDone(
  private val screen: EditStockByVariationScreen
) : () -> Unit {
  override fun invoke() {
    screen.onDone.invoke()
  }
}
