/*
 * Defines how a finished report with its attachments is submitted, returning the service's
 * response asynchronously.
 */
package com.squareup.bugreport

import android.app.Activity
import io.reactivex.Single

/**
 * Submits bug reports to a service.
 */
interface BugReportSender {
  fun send(
    activity: Activity,
    reporter: String,
    title: String,
    description: String,
    bugReport: String,
    attachments: List<Attachment>
  ): Single<SendResponse>

  /**
   * By default a two-finger report is sent exactly like a normal one; implementations may override
   * it to treat that case differently.
   */
  fun sendTwoFinger(
    activity: Activity,
    reporter: String,
    title: String,
    description: String,
    bugReport: String,
    attachments: List<Attachment>
  ): Single<SendResponse> = send(activity, reporter, title, description, bugReport, attachments)
}
