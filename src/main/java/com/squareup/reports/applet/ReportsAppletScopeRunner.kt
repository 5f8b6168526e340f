/*
 * Runs for the lifetime of the Reports applet scope. On entry it watches for the sales report
 * exiting, asks the decider whether to show a review prompt, and then selects the applet. On exit
 * it revokes the pinned employee's detailed sales-report permission. It also receives the prompt
 * dialog's result, logging the choice and opening the Play Store when Rate Now is chosen.
 */
package com.squareup.reports.applet

import com.squareup.api.salesreport.SalesReportDetailLevelHolder
import com.squareup.dagger.SingleIn
import com.squareup.intents.PlayStoreLauncher
import com.squareup.mortar.subscribeWith
import com.squareup.reports.applet.ReviewPromptDialogStatusRunner.Status
import com.squareup.reportsapplet.ReportsApplet
import com.squareup.reviewprompt.ReviewPromptAnalytics
import com.squareup.reviewprompt.ReviewPromptEventPublisher
import com.squareup.salesreport.SalesReportStatus
import flow.Flow
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

@SingleIn(ReportsAppletScope::class)
class ReportsAppletScopeRunner @Inject constructor(
  private val reports: ReportsApplet,
  private val salesReportDetailLevelHolder: SalesReportDetailLevelHolder,
  private val salesReportStatus: SalesReportStatus,
  private val reportsAppletReviewPromptDecider: ReportsAppletReviewPromptDecider,
  private val flow: Flow,
  private val playStoreLauncher: PlayStoreLauncher,
  private val reviewPromptEventPublisher: ReviewPromptEventPublisher,
  private val reviewPromptAnalytics: ReviewPromptAnalytics
) : Scoped, ReviewPromptDialogStatusRunner {
  override fun onEnterScope(scope: MortarScope) {
    // Each Exited status starts a new decision. switchMapSingle drops any decision still pending
    // when another exit arrives, and only a true result opens the dialog.
    salesReportStatus.status()
        .filter { status -> status == SalesReportStatus.Status.Exited }
        .switchMapSingle { reportsAppletReviewPromptDecider.showPrompt() }
        .filter { we -> we }
        .subscribeWith(scope) {
          reviewPromptAnalytics.logReviewPromptShown()
          flow.set(ReviewPromptDialog)
          reviewPromptEventPublisher.publishPromptShown()
        }
    reports.select()
  }

  override fun onExitScope() {
    // Make sure the pinned employee does not keep detailed sales report permission
    // after they exit the Reports applet.
    salesReportDetailLevelHolder.revokePermissionForPinnedEmployee()
  }

  /**
   * Statuses other than RateNowChosen and LaterChosen are ignored. Only Rate Now launches the
   * store and publishes the review-app event.
   */
  override fun onReviewPromptDialogStatus(status: Status) {
    if (status == Status.RateNowChosen) {
      reviewPromptAnalytics.logRateNowClicked()
      playStoreLauncher.launchPlayStore()
      reviewPromptEventPublisher.publishReviewAppChosen()
    } else if (status == Status.LaterChosen) {
      reviewPromptAnalytics.logLaterClicked()
    }
  }
}
