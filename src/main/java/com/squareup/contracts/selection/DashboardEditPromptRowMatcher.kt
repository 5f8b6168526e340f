/*
 * Matches items that are Rows.DashboardEditPromptRow so the prompt row spec handles them.
 */
package com.squareup.contracts.selection

internal object DashboardEditPromptRowMatcher : (Any) -> Boolean {
  override fun invoke(it: Any) = it is Rows.DashboardEditPromptRow
}
