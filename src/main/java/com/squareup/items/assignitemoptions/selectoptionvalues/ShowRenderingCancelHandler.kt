/*
 * Function object usable wherever a no-argument callback is expected; it behaves like
 * ActionBarCancelHandler.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

/**
 * Forwards to [SelectOptionValuesScreen.onCancel].
 */
internal class ShowRenderingCancelHandler(private val rendering: SelectOptionValuesScreen) :
  () -> Unit {
  override fun invoke() {
    rendering.onCancel()
  }
}
