/*
 * On each bind, points the message view's dismiss callback at the currently bound dashboard edit
 * prompt row, so dismissing runs that row's onClick.
 */
package com.squareup.contracts.selection

import com.squareup.cycler.StandardRowSpec
import com.squareup.ui.DismissableMessageView

internal class DashboardPromptBinder(
  private val creator: StandardRowSpec.Creator<Rows, Rows.DashboardEditPromptRow, DismissableMessageView>
) : Function2<Int, Any, Unit> {
  override fun invoke(
    index: Int,
    dataItem: Any
  ) {
    // The cast throws ClassCastException for any other item type.
    val row = dataItem as Rows.DashboardEditPromptRow
    creator.view.setOnDismissListener(DashboardPromptDismissAction(row))
  }
}
