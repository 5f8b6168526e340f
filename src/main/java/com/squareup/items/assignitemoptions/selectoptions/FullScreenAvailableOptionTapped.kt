/*
 * Tap callback that hands the captured ItemOption to the screen's onOptionTapped handler when
 * invoked.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.cogs.itemoptions.ItemOption

private class FullScreenAvailableOptionTapped(
  val rendering: SelectOptionsScreen,
  val option: ItemOption
) : () -> Unit {
  override fun invoke() {
    rendering.onOptionTapped.invoke(option)
  }
}
