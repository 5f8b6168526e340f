/*
 * Type predicate that returns true only when the given item is a CreateFromSearchButtonRow.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.CreateFromSearchButtonRow

internal object IsCreateFromSearchButtonRow : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean = it is CreateFromSearchButtonRow
}
