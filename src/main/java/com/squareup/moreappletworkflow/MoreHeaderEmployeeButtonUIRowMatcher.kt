/*
 * Type predicate for list rows: any object other than an employee-button header row gives false.
 */
package com.squareup.moreappletworkflow

/**
 * Matches a [MoreUIRow.MoreHeaderEmployeeButtonUIRow].
 */
internal class MoreHeaderEmployeeButtonUIRowMatcher : (Any) -> Boolean {
  override fun invoke(unknownItem: Any): Boolean =
    unknownItem is MoreUIRow.MoreHeaderEmployeeButtonUIRow
}
