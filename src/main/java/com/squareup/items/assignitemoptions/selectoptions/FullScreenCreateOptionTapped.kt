/*
 * Calls onCreateOptionTapped with null rather than search text, unlike
 * SearchResultCreateOptionTapped.
 */
package com.squareup.items.assignitemoptions.selectoptions

private class FullScreenCreateOptionTapped(
  val rendering: SelectOptionsScreen
) : () -> Unit {
  override fun invoke() {
    rendering.onCreateOptionTapped.invoke(null)
  }
}
