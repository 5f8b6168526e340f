/*
 * Forwards a cancel request from the list to the screen's cancel callback.
 */
package com.squareup.items.assignitemoptions.selectoptions

internal class RecyclerCancelAction(private val rendering: SelectOptionsScreen) : () -> Unit {
  override fun invoke() {
    rendering.onCancelTapped.invoke()
  }
}
