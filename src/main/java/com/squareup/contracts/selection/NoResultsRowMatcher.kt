/*
 * Matches items that are Rows.NoResultsRow so the no-results row spec handles them.
 */
package com.squareup.contracts.selection

internal class NoResultsRowMatcher : Function1<Any, Boolean> {
  override fun invoke(it: Any): Boolean = it is Rows.NoResultsRow
}
