/*
 * Builds the view for a bot-automated row. It inflates the automated utterance layout, finds its
 * timestamp and text labels once, and registers a BotAutomatedRowBinder that holds them, so later
 * binds reuse those views without looking them up again.
 */
package com.squareup.messages.ui.conversation.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.util.Views

internal object BotAutomatedRowCreator : Function2<StandardRowSpec.Creator<UtteranceRowData,
  UtteranceRowData.BotAutomatedUtteranceRow, ConstraintLayout>, @JvmSuppressWildcards Context, Unit> {
  override fun invoke(
    creator: StandardRowSpec.Creator<UtteranceRowData, UtteranceRowData.BotAutomatedUtteranceRow,
      ConstraintLayout>,
    context: Context
  ) {
    // The cast throws if the layout's root is not a ConstraintLayout.
    creator.view =
      Views.inflate(context, R.layout.utterance_row_automated) as ConstraintLayout

    val timestamp: NohoLabel = creator.view.findViewById(R.id.utterance_timestamp)
    val textContent: NohoLabel = creator.view.findViewById(
        R.id.automated_utterance_text_content
    )

    creator.bind(BotAutomatedRowBinder(timestamp, textContent))
  }
}
