package com.squareup.messages.ui.conversation.view

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.noho.NohoImageView
import com.squareup.noho.NohoLabel

class ServiceAutomatedRowBinder(
  private val timestamp: NohoLabel,
  private val textContent: NohoLabel
) : Function2<Int, Any, Unit> {
  /**
   * The service row layout's form. The row carries only its text, so the thumbnail, the timeline
   * nub, the service name and the container keep what the layout gives them.
   */
  constructor(
    timestamp: NohoLabel,
    serviceThumbnail: NohoImageView,
    timelineNub: UtteranceTimelineNubView,
    serviceThumbnailContainer: ConstraintLayout?,
    textContent: NohoLabel,
    serviceName: NohoLabel?,
    container: ViewGroup
  ) : this(timestamp, textContent)

  override fun invoke(
    index: Int,
    item: Any
  ) {
    // The cast throws ClassCastException unless the item is a service automated row.
    val row = item as UtteranceRowData.AutomatedUtteranceRow.ServiceAutomatedUtteranceRow
    timestamp.updateWith(row.timestamp)
    textContent.updateTextContentWith(row)
  }
}
