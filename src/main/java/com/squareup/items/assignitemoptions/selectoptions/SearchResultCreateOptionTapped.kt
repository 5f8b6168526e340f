/*
 * Calls onCreateOptionTapped with the captured search text instead of null.
 */
package com.squareup.items.assignitemoptions.selectoptions

private class SearchResultCreateOptionTapped(
  val rendering: SelectOptionsScreen,
  val searchText: String
) : () -> Unit {
  override fun invoke() {
    rendering.onCreateOptionTapped.invoke(searchText)
  }
}
