/*
 * Type predicate that returns true only for sign-out rows; anything else gives false.
 */
package com.squareup.moreappletworkflow

internal class MoreSignOutUIRowMatcher : (Any) -> Boolean {
  override fun invoke(unknownItem: Any): Boolean = unknownItem is MoreUIRow.MoreSignOutUIRow
}
