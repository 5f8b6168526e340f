/*
 * Dismiss callback that delegates to the prompt row's onClick handler.
 */
package com.squareup.contracts.selection

internal class DashboardPromptDismissAction(private val row: Rows.DashboardEditPromptRow) : () -> Unit {
  override fun invoke() = row.onClick()
}
