/*
 * Fills a recycled appointment reservation row from its item: it refreshes the timestamp and gives
 * the card a fixed icon, the row's title and subtitle, and a click listener.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.conversation.data.UtteranceRowData.AppointmentReservationUtteranceRow
import com.squareup.noho.NohoLabel
import com.squareup.ui.mosaic.core.DrawableModels

internal class AppointmentReservationBinder(
  private val timestamp: NohoLabel,
  private val card: UtteranceCardView
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    item as AppointmentReservationUtteranceRow
    timestamp.updateWith(item.timestamp)
    card.run {
      setIcon(DrawableModels.drawable(AppointmentReservationIconModel))
      setTitle(item.title)
      setSubtitle(item.subtitle)
      // Each bind sets a new listener for the current row, so a recycled view does not report taps
      // to a row it showed earlier.
      setOnClickListener(AppointmentReservationClickListener(item))
    }
  }
}
