/*
 * Shows a dialog that collects reporter name, summary and description, and on OK hands them, with
 * the prepared report text and attachments, to the injected sender. The two public entry points
 * share one private builder and differ only in the initial subject and the two-finger flag, which
 * later selects send or sendTwoFinger. The send result is only logged.
 */
package com.squareup.bugreport

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.squareup.util.findById
import com.squareup.widgets.dialog.ThemedAlertDialog
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * A simple class that shows a dialog to the user, with simple input
 * fields for the reporter name, a short summary, and a description of
 * what happened.
 */
class BugReporter @Inject constructor(
  private val bugReportSender: BugReportSender
) {
  fun showTwoFingerBugReportDialog(
    activity: Activity,
    bugReport: String,
    attachments: List<Attachment>
  ) {
    // The two-finger flow never pre-fills a subject, so the summary field keeps its layout
    // default.
    showBugReportDialog(activity, "", bugReport, attachments, true)
  }

  fun showBugReportDialog(
    activity: Activity,
    defaultSubject: String,
    bugReport: String,
    attachments: List<Attachment>
  ) {
    showBugReportDialog(activity, defaultSubject, bugReport, attachments, false)
  }

  private fun showBugReportDialog(
    activity: Activity,
    defaultSubject: String,
    bugReport: String,
    attachments: List<Attachment>,
    isTwoFinger: Boolean
  ) {
    // Inflated without a parent because the dialog attaches it as its content view.
    val dialogContent = View.inflate(activity, R.layout.bug_report_dialog_input, null)

    val reporterNameView = dialogContent.findById<TextView>(R.id.bug_reporter_name)
    val reporterSummaryView = dialogContent.findById<TextView>(R.id.bug_reporter_summary)
    // Whitespace-only subjects are ignored, leaving the field as the layout defines it.
    if (defaultSubject.isNotBlank()) {
      reporterSummaryView.text = defaultSubject
    }
    val reporterDescriptionView = dialogContent.findById<TextView>(R.id.bug_reporter_description)
    // Field text is read only when OK is pressed, so edits up to that moment are included;
    // cancelling sends nothing.
    ThemedAlertDialog.Builder(activity)
        .setTitle("Report a bug")
        .setView(dialogContent)
        .setPositiveButton(android.R.string.ok) { _, _ ->
          sendReport(
              isTwoFinger = isTwoFinger,
              activity = activity,
              reporter = reporterNameView.text.toString(),
              title = reporterSummaryView.text.toString(),
              description = reporterDescriptionView.text.toString(),
              bugReport = bugReport,
              attachments = attachments
          )
            .subscribe { response -> Timber.tag("BugReporter").d(response.toString()) }
        }
        .show()
  }

  private fun sendReport(
    isTwoFinger: Boolean,
    activity: Activity,
    reporter: String,
    title: String,
    description: String,
    bugReport: String,
    attachments: List<Attachment>
  ): Single<SendResponse> {
    // The flag set by the public entry point picks the sender method, so two-finger reports reach
    // sendTwoFinger.
    return if (isTwoFinger) {
      bugReportSender.sendTwoFinger(activity, reporter, title, description, bugReport, attachments)
    } else {
      bugReportSender.send(activity, reporter, title, description, bugReport, attachments)
    }
  }
}
