/*
 * Type predicate that returns true only when the given item is a NoSearchResultsRow.
 */
package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.items.assignitemoptions.selectoptions.SelectOptionsLayoutRunner.SelectOptionsRow.NoSearchResultsRow

internal object IsNoSearchResultsRow : (Any) -> Boolean {
  override fun invoke(it: Any): Boolean = it is NoSearchResultsRow
}
