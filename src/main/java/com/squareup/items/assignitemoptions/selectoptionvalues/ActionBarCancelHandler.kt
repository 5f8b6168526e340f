/*
 * Zero-argument callback object that forwards each invocation to the screen's onCancel.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

internal class ActionBarCancelHandler(private val rendering: SelectOptionValuesScreen) :
  () -> Unit {
  override fun invoke() {
    rendering.onCancel()
  }
}
