package com.squareup.messages.ui.conversation.view

import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.conversation.data.UtteranceRowData.AutomatedUtteranceRow.ContextualCardAutomatedRow
import com.squareup.noho.NohoLabel

/**
 * Binds an automated contextual card row. The circle holds the automated sender's badge from the
 * layout; nothing in it depends on the row.
 */
internal class AutomatedCardRowBinder(
  private val timestamp: NohoLabel,
  private val cardView: UtteranceCardView,
  private val automatedCircle: ConstraintLayout
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    item as ContextualCardAutomatedRow
    timestamp.updateWith(item.timestamp)
    cardView.setContextualCardModel(item)
  }
}
