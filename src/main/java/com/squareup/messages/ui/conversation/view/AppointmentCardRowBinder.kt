package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.conversation.data.UtteranceRowData.AppointmentReservationUtteranceRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView

/**
 * Binds an appointment reservation row to a message view: the row's title and subtitle, and a
 * click that opens the reservation. A missing message view leaves only the timestamp.
 */
internal class AppointmentCardRowBinder(
  private val message: NohoMessageView?,
  private val timestamp: NohoLabel
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    item as AppointmentReservationUtteranceRow
    timestamp.updateWith(item.timestamp)
    message?.run {
      setTitle(item.title.evaluate(context))
      setMessage(item.subtitle.evaluate(context))
      // Replaces the listener of an earlier bind, so a recycled view opens the row bound last.
      setOnClickListener { item.onViewClicked() }
    }
  }
}
