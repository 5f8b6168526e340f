/*
 * Binds an automated contextual-card row by setting its timestamp label and handing the whole row
 * to the card view as its model.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.noho.NohoLabel

class ContextualCardAutomatedRowBinder(
  private val timestamp: NohoLabel,
  private val container: UtteranceCardView
) : Function2<Int, Any, Unit> {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    // Any other row type fails this cast.
    val row = item as UtteranceRowData.AutomatedUtteranceRow.ContextualCardAutomatedRow

    timestamp.updateWith(row.timestamp)
    container.setContextualCardModel(row)
  }
}
