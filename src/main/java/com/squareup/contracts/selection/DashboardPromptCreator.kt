/*
 * Creates the dismissable message view for a dashboard edit prompt row and registers
 * DashboardPromptBinder for the per-item dismiss wiring.
 */
package com.squareup.contracts.selection

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.ui.DismissableMessageView

internal object DashboardPromptCreator :
  Function2<StandardRowSpec.Creator<Rows, Rows.DashboardEditPromptRow, DismissableMessageView>, Context, Unit> {
  override fun invoke(
    creator: StandardRowSpec.Creator<Rows, Rows.DashboardEditPromptRow, DismissableMessageView>,
    context: Context
  ) {
    creator.view = DismissableMessageView(context).apply {
      // The prompt text is set once at creation because it does not depend on the row; resources
      // is the new view's own, reached through apply.
      setMessage(resources.getString(com.squareup.contracts.impl.R.string.selection_dashboard_prompt))
    }
    creator.bind(DashboardPromptBinder(creator))
  }
}
