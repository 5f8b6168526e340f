/*
 * Type predicate that returns true only when the given item is a CreateOptionButtonRow.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.CreateOptionButtonRow

internal object IsCreateOptionButtonRow : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean = it is CreateOptionButtonRow
}
