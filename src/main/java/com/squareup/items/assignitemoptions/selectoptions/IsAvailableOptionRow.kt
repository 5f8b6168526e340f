/*
 * Type predicate that returns true only when the given item is an AvailableOptionRow.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.AvailableOptionRow

internal object IsAvailableOptionRow : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean = it is AvailableOptionRow
}
