/*
 * Queued task that asks the report email service to send a sales report covering a start and end
 * time to one email address, optionally including items. The request body is built once from the
 * constructor arguments and kept as a field. The service is transient and only filled in when
 * injectTask passes this task to the component, so injection has to happen before receivedResponse
 * is called.
 */
package com.squareup.reports.applet.ui.report.sales

import com.squareup.queue.Retrofit2Task
import com.squareup.receiving.ReceivedResponse
import com.squareup.server.SimpleResponse
import com.squareup.server.reporting.ReportEmailBody
import com.squareup.server.reporting.ReportEmailService
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope

class SalesReportEmail(
  startTimeISO8601: String,
  endTimeISO8601: String,
  emailAddress: String,
  includeItems: Boolean,
) : Retrofit2Task<SimpleResponse, ReportLoggedInComponent>() {

  @Transient @Inject lateinit var reportEmailService: ReportEmailService
  val request: ReportEmailBody =
    ReportEmailBody(startTimeISO8601, endTimeISO8601, emailAddress, includeItems)

  override fun receivedResponse(): Single<ReceivedResponse<SimpleResponse>> =
    with(reportEmailService.emailReport(request)) {
      this.receivedResponse()
    }

  /**
   * Hands the request's string form to the logs in place of the task object.
   */
  override fun secureCopyWithoutPIIForLogs(): Any = request.toString()

  override fun injectTask(
    component: ReportLoggedInComponent,
    scope: MortarScope
  ) {
    component.inject(this)
  }
}
