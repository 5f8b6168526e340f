package com.squareup.messages.ui.conversation.view

import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.messages.ui.conversation.data.UtteranceRowData.BotAutomatedUtteranceRow
import com.squareup.noho.NohoLabel

/**
 * Binds an automated text row. The circle holds the automated sender's badge from the layout;
 * nothing in it depends on the row.
 */
internal class AutomatedTextRowBinder(
  private val timestamp: NohoLabel,
  private val automatedCircle: ConstraintLayout,
  private val textContent: NohoLabel
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    item as BotAutomatedUtteranceRow
    timestamp.updateWith(item.timestamp)
    textContent.updateTextContentWith(item)
  }
}
