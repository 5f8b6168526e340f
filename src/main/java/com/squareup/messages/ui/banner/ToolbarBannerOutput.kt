/*
 * Events sent to the parent: open a given reservation, or no appointments remain.
 */
package com.squareup.messages.ui.banner

import com.squareup.messages.model.AppointmentReservationSummary

sealed class ToolbarBannerOutput {
  data class ViewAppointment(val reservation: AppointmentReservationSummary) :
      ToolbarBannerOutput()

  object NoMoreAppointments : ToolbarBannerOutput()
}
