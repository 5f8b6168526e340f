/*
 * Tap callback that passes the assigned option's underlying ItemOption, not the assignment wrapper
 * itself, to the screen's onOptionTapped.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.models.AssignedItemOption

private class FullScreenAssignedOptionTapped(
  val rendering: SelectOptionsScreen,
  val assignedOption: AssignedItemOption
) : () -> Unit {
  override fun invoke() {
    rendering.onOptionTapped.invoke(assignedOption.option)
  }
}
