/*
 * Creates the view for an automated contextual-card row from the automated card layout. It looks
 * up the card container and timestamp label once and binds them through a
 * ContextualCardAutomatedRowBinder, which reuses them on every bind.
 */
package com.squareup.messages.ui.conversation.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.util.Views

internal object ContextualCardAutomatedRowCreator :
  Function2<StandardRowSpec.Creator<UtteranceRowData,
    UtteranceRowData.AutomatedUtteranceRow.ContextualCardAutomatedRow,
    ConstraintLayout>, @JvmSuppressWildcards Context, Unit> {
  override fun invoke(
    creator: StandardRowSpec.Creator<UtteranceRowData,
      UtteranceRowData.AutomatedUtteranceRow.ContextualCardAutomatedRow, ConstraintLayout>,
    context: Context
  ) {
    // This is assigned before the lookups below, which search within this inflated view; the cast
    // fails if the root is not a ConstraintLayout.
    creator.view =
      Views.inflate(context, R.layout.utterance_row_automated_card_view) as ConstraintLayout

    val container: UtteranceCardView =
      creator.view.findViewById(R.id.automated_utterance_container)
    val timestamp: NohoLabel = creator.view.findViewById(R.id.utterance_timestamp)

    creator.bind(ContextualCardAutomatedRowBinder(timestamp, container))
  }
}
