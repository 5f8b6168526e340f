/*
 * Zero-argument callback object that forwards each invocation to the screen's onDone.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

internal class ActionBarDoneHandler(private val rendering: SelectOptionValuesScreen) :
  () -> Unit {
  override fun invoke() {
    rendering.onDone()
  }
}
