/*
 * Builds web URLs under the server's base URL for appointments, transactions and help articles,
 * and opens URLs through the injected browser launcher. The prefixes are concatenated once at
 * construction, so a later change to the server's base URL is not picked up.
 */
package com.squareup.messages.ui.conversation.util

import com.squareup.http.Server
import com.squareup.messages.model.AppointmentReservationSummary
import com.squareup.util.BrowserLauncher
import javax.inject.Inject

class MessagesBrowserLauncher @Inject internal constructor(
  private val browserLauncher: BrowserLauncher,
  server: Server
) {
  private val appointmentsUrlPrefix = server.baseUrl + "/appointments/reservations"
  private val dashboardUrlPrefix = server.baseUrl + "/dashboard"
  private val helpArticleUrlPrefix = server.baseUrl + "/help/article"

  /**
   * Example: reservation id r1 gives the base URL followed by /appointments/reservations/r1/edit.
   */
  fun getAppointmentUrl(reservation: AppointmentReservationSummary): String =
      "$appointmentsUrlPrefix/${reservation.reservationId}/edit"

  fun getTransactionUrl(paymentToken: String): String =
      "$dashboardUrlPrefix/sales/transactions/$paymentToken"

  /**
   * The article is appended as a path segment and may carry a #anchor for a section of the page.
   */
  fun openHelpArticle(article: String) {
    browserLauncher.launchBrowser("$helpArticleUrlPrefix/$article")
  }

  fun launchBrowser(url: String) {
    browserLauncher.launchBrowser(url)
  }
}
