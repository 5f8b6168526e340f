/*
 * Calls the screen's onCreateOptionTapped with null, passing no search text to the handler.
 */
package com.squareup.items.assignitemoptions.selectoptions

private class NullStateCreateOptionTapped(
  val rendering: SelectOptionsScreen
) : () -> Unit {
  override fun invoke() {
    rendering.onCreateOptionTapped.invoke(null)
  }
}
