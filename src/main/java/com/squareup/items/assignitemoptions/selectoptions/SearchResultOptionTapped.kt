/*
 * Passes the captured ItemOption to the screen's onOptionTapped when invoked, as
 * FullScreenAvailableOptionTapped does.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.cogs.itemoptions.ItemOption

private class SearchResultOptionTapped(
  val rendering: SelectOptionsScreen,
  val option: ItemOption
) : () -> Unit {
  override fun invoke() {
    rendering.onOptionTapped.invoke(option)
  }
}
