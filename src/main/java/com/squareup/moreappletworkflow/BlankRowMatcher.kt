/*
 * Type predicate that returns true only for blank rows in a list.
 */
package com.squareup.moreappletworkflow

internal class BlankRowMatcher : (Any) -> Boolean {
  override fun invoke(unknownItem: Any): Boolean = unknownItem is MoreUIRow.BlankRow
}
