package com.squareup.crm.profile.configuration

import com.squareup.ui.model.resources.TextModel
import org.threeten.bp.Instant

/** The appointments shown on a customer's profile: the upcoming ones and the past ones. */
data class CrmAppointmentsViewModel(
  @JvmField val upcomingAppointments: CrmAppointmentsSectionViewModel,
  @JvmField val pastAppointments: CrmAppointmentsSectionViewModel
) {
  /**
   * One section of appointments: its title, whether it shows at all, its rows, and whether its
   * book and view-all buttons show.
   */
  data class CrmAppointmentsSectionViewModel(
    @JvmField val title: TextModel<CharSequence>,
    @JvmField val isEnabled: Boolean,
    @JvmField val appointments: List<CrmAppointmentRowViewModel>,
    @JvmField val actionButtonEnabled: Boolean,
    @JvmField val viewAllButtonEnabled: Boolean
  ) {
    /** One appointment: what it opens, when it starts, and how its row shows it. */
    data class CrmAppointmentRowViewModel(
      @JvmField val appointmentId: String,
      @JvmField val occurrenceStart: Instant,
      @JvmField val type: AppointmentType,
      @JvmField val iconText: String,
      @JvmField val title: TextModel<CharSequence>,
      @JvmField val subtitle: String
    ) {
      /** How an appointment stands, which sets its row's icon and color. */
      enum class AppointmentType {
        UPCOMING,
        UPCOMING_PENDING,
        PAST,
        PAST_PENDING,
        CANCELLED,
        NO_SHOW,
      }
    }
  }
}
