/*
 * Type predicate that returns true only for customize-button rows; anything else gives false.
 */
package com.squareup.moreappletworkflow

internal class CustomizeButtonUIRowMatcher : (Any) -> Boolean {
  override fun invoke(unknownItem: Any): Boolean = unknownItem is MoreUIRow.CustomizeButtonUIRow
}
