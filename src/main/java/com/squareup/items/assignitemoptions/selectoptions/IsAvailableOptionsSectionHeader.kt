/*
 * Type predicate that returns true only when the given item is an AvailableOptionsSectionHeader.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.AvailableOptionsSectionHeader

internal object IsAvailableOptionsSectionHeader : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean = it is AvailableOptionsSectionHeader
}
