/*
 * Forwards an action-bar cancel tap to the screen's cancel callback.
 */
package com.squareup.items.assignitemoptions.selectoptions

internal class ActionBarCancelAction(private val rendering: SelectOptionsScreen) : () -> Unit {
  override fun invoke() {
    rendering.onCancelTapped.invoke()
  }
}
