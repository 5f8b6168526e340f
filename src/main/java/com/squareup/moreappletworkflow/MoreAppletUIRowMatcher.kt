/*
 * Type predicate that returns true only for More applet rows; anything else gives false.
 */
package com.squareup.moreappletworkflow

internal class MoreAppletUIRowMatcher : (Any) -> Boolean {
  override fun invoke(unknownItem: Any): Boolean = unknownItem is MoreUIRow.MoreAppletUIRow
}
