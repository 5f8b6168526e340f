/*
 * Decides whether to show the review prompt by racing three one-shot signals and keeping whichever
 * finishes first.
 */
package com.squareup.reports.applet

import com.squareup.appletsdrawer.AppletsDrawerRunner
import com.squareup.reviewprompt.ReviewConditionsChecker
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.nextScreen
import io.reactivex.Single
import javax.inject.Inject

class ReportsAppletReviewPromptDecider @Inject constructor(
  private val appletsDrawerRunner: AppletsDrawerRunner,
  private val reviewConditionsChecker: ReviewConditionsChecker,
  private val container: PosContainer
) {

  fun showPrompt(): Single<Boolean> {
    val isConditionSatisfied = reviewConditionsChecker.areConditionsSatisfied()
        .firstOrError()
    val nextScreenIsNotReports = container.nextScreen()
        .filter { it != ReportsMasterScreen }
        .firstOrError()
    val drawerOpened = appletsDrawerRunner.drawerStatePublisher()
        .filter { it == AppletsDrawerRunner.DrawerState.OPEN }
        .firstOrError()

    // ambArray subscribes to all three sources and takes the first result. The condition checker's
    // first value wins only if neither a move to a non-Reports screen nor an opened drawer comes
    // first; either of those yields false. If any source completes empty first, firstOrError turns
    // that into an error for the whole race.
    return Single.ambArray(
        isConditionSatisfied,
        nextScreenIsNotReports.map { false },
        drawerOpened.map { false }
    )
  }
}
