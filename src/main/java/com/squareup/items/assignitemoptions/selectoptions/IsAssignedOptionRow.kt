/*
 * Type predicate that returns true only when the given item is an AssignedOptionRow.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.AssignedOptionRow

internal object IsAssignedOptionRow : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean = it is AssignedOptionRow
}
