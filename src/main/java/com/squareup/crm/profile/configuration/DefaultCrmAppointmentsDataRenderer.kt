/*
 * Supplies fixed appointment data for an app with none: every call returns an Observable that
 * emits one value and completes, and the contact token is never read, so any token gives the same
 * answer.
 */
package com.squareup.crm.profile.configuration

import com.squareup.crm.profile.configuration.CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel
import com.squareup.crm.profile.configuration.CrmAppointmentsViewModel.CrmAppointmentsSectionViewModel.CrmAppointmentRowViewModel
import com.squareup.ui.model.resources.TextModel
import io.reactivex.Observable

/**
 * An app without appointments: both sections are hidden and there are no appointments to list.
 */
object DefaultCrmAppointmentsDataRenderer : CrmAppointmentsDataRenderer {
  /**
   * Shared by both halves of the summary; all its flags are false and its list is empty, so the
   * section, its rows and both buttons stay hidden.
   */
  private val hiddenSection = CrmAppointmentsSectionViewModel(
    title = TextModel.empty,
    isEnabled = false,
    appointments = emptyList(),
    actionButtonEnabled = false,
    viewAllButtonEnabled = false
  )

  /**
   * Emits the hidden section as both the upcoming and the past halves.
   */
  override fun getAppointmentSummaryData(contactToken: String): Observable<CrmAppointmentsViewModel> =
    Observable.just(CrmAppointmentsViewModel(hiddenSection, hiddenSection))

  override fun getAllPastAppointmentData(
    contactToken: String
  ): Observable<List<CrmAppointmentRowViewModel>> = Observable.just(emptyList())

  override fun getAllUpcomingAppointmentData(
    contactToken: String
  ): Observable<List<CrmAppointmentRowViewModel>> = Observable.just(emptyList())
}
