package com.squareup.messages.ui.banner

import android.os.Parcelable
import com.squareup.messages.model.AppointmentReservationSummary
import kotlinx.parcelize.Parcelize

/**
 * [Parcelable] state machine defining a [ToolbarBannerWorkflow].
 */
sealed class ToolbarBannerState : Parcelable {
  /**
   * The [RealToolbarBannerWorkflow] is fetching Appointments.
   *
   * @property previousReservation The previous [AppointmentReservationSummary] that was seen, if any.
   */
  @Parcelize
  data class FetchingReservations(
    val previousReservation: AppointmentReservationSummary? = null
  ) : ToolbarBannerState()

  /**
   * Show the upcoming Appointment in [currentReservation].
   */
  @Parcelize
  data class ShowingUpcomingReservation(val currentReservation: AppointmentReservationSummary) :
      ToolbarBannerState()

  /**
   * Hide the banner.
   */
  @Parcelize
  object HidingBanner : ToolbarBannerState()
}
