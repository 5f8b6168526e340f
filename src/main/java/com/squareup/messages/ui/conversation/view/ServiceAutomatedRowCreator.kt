/*
 * Creates the view for a service-automated row using the same automated layout and view ids as the
 * bot row, then registers a ServiceAutomatedRowBinder with the timestamp and text labels found
 * once here.
 */
package com.squareup.messages.ui.conversation.view

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.cycler.StandardRowSpec
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.noho.NohoLabel
import com.squareup.util.Views

internal object ServiceAutomatedRowCreator : Function2<StandardRowSpec.Creator<UtteranceRowData,
  UtteranceRowData.AutomatedUtteranceRow.ServiceAutomatedUtteranceRow, ConstraintLayout>,
  @JvmSuppressWildcards Context, Unit> {
  override fun invoke(
    creator: StandardRowSpec.Creator<UtteranceRowData,
      UtteranceRowData.AutomatedUtteranceRow.ServiceAutomatedUtteranceRow, ConstraintLayout>,
    context: Context
  ) {
    creator.view =
      Views.inflate(context, R.layout.utterance_row_automated) as ConstraintLayout

    val timestamp: NohoLabel = creator.view.findViewById(R.id.utterance_timestamp)
    val textContent: NohoLabel = creator.view.findViewById(
        R.id.automated_utterance_text_content
    )

    // Uses the binder's two-label constructor, so no thumbnail, nub or service name views are
    // looked up.
    creator.bind(ServiceAutomatedRowBinder(timestamp, textContent))
  }
}
