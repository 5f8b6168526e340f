/*
 * Builds report text and attachments from the injected builder, then opens the two-finger report
 * dialog with them.
 */
package com.squareup.bugreport

import android.app.Activity
import java.io.File
import javax.inject.Inject

/**
 * Allows this to be the injection point for two-finger two-tap.
 */
class TwoFingerBugReporter @Inject constructor(
  private val bugReporter: BugReporter,
  private val bugReportBuilder: BugReportBuilder
) {
  fun showDialogAndReport(
    activity: Activity,
    screenshot: File? = null
  ) {
    val bugReport = bugReportBuilder.buildBugReport()
    // The screenshot may be null, for example when called with no capture; the builder receives it
    // unchanged.
    val attachments = bugReportBuilder.createAttachments(screenshot)
    bugReporter.showTwoFingerBugReportDialog(activity, bugReport, attachments)
  }
}
