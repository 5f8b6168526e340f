package com.squareup.crm.profile.configuration

import com.squareup.crm.profile.configuration.CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel
import io.reactivex.Observable

/** Gives the appointments of a customer for the profile's appointments sections. */
interface CrmAppointmentsDataRenderer {
  /** Both sections, for the customer of [contactToken]. */
  fun getAppointmentSummaryData(contactToken: String): Observable<CrmAppointmentsViewModel>

  /** All of the customer's past appointments. */
  fun getAllPastAppointmentData(contactToken: String): Observable<List<CrmAppointmentRowViewModel>>

  /** All of the customer's upcoming appointments. */
  fun getAllUpcomingAppointmentData(contactToken: String): Observable<List<CrmAppointmentRowViewModel>>
}
