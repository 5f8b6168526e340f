/*
 * Type predicate for list rows: any object other than a title header row gives false.
 */
package com.squareup.moreappletworkflow

/**
 * Matches a [MoreUIRow.MoreHeaderTitleUIRow].
 */
internal class MoreHeaderTitleUIRowMatcher : (Any) -> Boolean {
  override fun invoke(unknownItem: Any): Boolean = unknownItem is MoreUIRow.MoreHeaderTitleUIRow
}
