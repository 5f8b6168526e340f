/*
 * Builds the conversation row for an appointment reservation. The item name becomes the title. The
 * subtitle is a phrase that combines the staff name with a localized status string, which
 * asTextModel chooses. The timestamp and most-recent flag come from the per-row props rather than
 * from the summary.
 */
package com.squareup.messages.ui.conversation.data.mappers

import com.squareup.messages.graphql.AppointmentReservation.ReservationStatus
import com.squareup.messages.model.AppointmentReservationSummary
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.messages.ui.conversation.impl.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

class AppointmentReservationRowDataMapper @Inject constructor() : RowDataMapper<AppointmentReservationSummary, UtteranceRowData.AppointmentReservationUtteranceRow> {
  /**
   * The click lambda calls props.currentRendering only when the row is tapped, so
   * onViewAppointment comes from whichever rendering is current then, and it receives this same
   * summary.
   */
  override fun map(
    summary: AppointmentReservationSummary,
    props: RowDataMapper.RowMapperProps
  ) = UtteranceRowData.AppointmentReservationUtteranceRow(
      id = summary.id,
      timestamp = props.timestamp,
      isMostRecentUtterance = props.isMostRecentUtterance,
      medium = summary.medium,
      title = FixedText(summary.itemName),
      subtitle = PhraseModel(R.string.appointment_reservation_staff_name_and_status)
          .with("staff_name", summary.staffName)
          .with("status", asTextModel(summary.status)),
      onViewClicked = {
        props.currentRendering.invoke()
            .onViewAppointment.invoke(summary)
      }
  )

  /**
   * The when is used as an expression with no else branch, so a new ReservationStatus value stops
   * compilation here until it gets a string.
   */
  private fun asTextModel(status: ReservationStatus): TextModel<CharSequence> {
    // For example, Pending selects reservation_status_pending, and that string fills the "status"
    // slot of the subtitle phrase.
    val statusId = when (status) {
      ReservationStatus.Unknown -> R.string.reservation_status_unknown
      ReservationStatus.Pending -> R.string.reservation_status_pending
      ReservationStatus.Declined -> R.string.reservation_status_declined
      ReservationStatus.Accepted -> R.string.reservation_status_accepted
      ReservationStatus.CancelledByBuyer -> R.string.reservation_status_cancelled_by_buyer
      ReservationStatus.CancelledBySeller -> R.string.reservation_status_cancelled_by_seller
      ReservationStatus.NoShow -> R.string.reservation_status_no_show
      ReservationStatus.Temporary -> R.string.reservation_status_temporary
    }

    return ResourceString(statusId)
  }
}
