/*
 * Type predicate for list rows: any object other than a subtitle header row gives false.
 */
package com.squareup.moreappletworkflow

/**
 * Matches a [MoreUIRow.MoreHeaderSubTitleUIRow].
 */
internal class MoreHeaderSubTitleUIRowMatcher : (Any) -> Boolean {
  override fun invoke(unknownItem: Any): Boolean = unknownItem is MoreUIRow.MoreHeaderSubTitleUIRow
}
