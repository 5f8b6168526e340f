package com.squareup.items.assignitemoptions.selectoptions

/**
 * For example, a drag from adapter row 3 to row 1 reports a move of option 2 to option 0.
 */
internal class AssignedOptionMovedAction(private val rendering: SelectOptionsScreen) : (
  Int,
  Int
) -> Unit {
  override fun invoke(
    startIndex: Int,
    endIndex: Int
  ) {
    // The indexes are the positions in the adapter. We want the positions in our Option list, so we
    // subtract 1 to account for the first row of the list.
    rendering.onAssignedOptionMoved.invoke(startIndex - 1, endIndex - 1)
  }
}
