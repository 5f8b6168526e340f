package com.squareup.messages

import com.squareup.messages.model.AppointmentReservationSummary

/** The outcome of fetching a customer's upcoming appointments. */
sealed class UpcomingAppointmentsResult {
  data class UpcomingAppointmentsSuccess(
    val reservations: List<AppointmentReservationSummary>
  ) : UpcomingAppointmentsResult()

  object UpcomingAppointmentsError : UpcomingAppointmentsResult()
}
