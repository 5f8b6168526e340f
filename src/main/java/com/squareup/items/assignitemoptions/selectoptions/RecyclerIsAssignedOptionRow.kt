/*
 * Makes the same check as IsAssignedOptionRow, but its parameter is typed as SelectOptionsRow, so
 * it accepts only rows; it returns true only for an AssignedOptionRow.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow
import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.AssignedOptionRow

private object RecyclerIsAssignedOptionRow : (SelectOptionsRow) -> Boolean {
  override fun invoke(it: SelectOptionsRow): Boolean = it is AssignedOptionRow
}
