/*
 * Forwards an action-bar next tap to the screen's next callback.
 */
package com.squareup.items.assignitemoptions.selectoptions

internal class ActionBarNextAction(
  private val rendering: SelectOptionsScreen
) : () -> Unit {
  override fun invoke() {
    rendering.onNextTapped.invoke()
  }
}
