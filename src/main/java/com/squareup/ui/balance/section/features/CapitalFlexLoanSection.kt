/*
 * Turns a stream of flex loan statuses into the text for the capital row and logs view and click
 * analytics for that row. All subscribers share one status fetch, and a subscriber that joins
 * later is given the latest status. Each emitted status is stored in displayedFlexStatus before it
 * is mapped to text, and the click logger and getter read that stored value. So logSectionClick
 * logs nothing until valueTextObservable has emitted at least once.
 */
package com.squareup.ui.balance.section.features

import com.squareup.balance.applet.R
import com.squareup.capital.flexloan.CapitalFlexLoanAnalytics
import com.squareup.capital.flexloan.CapitalFlexLoanDataRepository
import com.squareup.capital.flexloan.CapitalFlexLoanOfferFormatter
import com.squareup.capital.flexloan.CapitalFlexLoanStatus
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Builds the value text of the flex loan section from the current [CapitalFlexLoanStatus]
 * and logs the views and clicks of the section.
 */
@SingleIn(ActivityScope::class)
class CapitalFlexLoanSection @Inject constructor(
  capitalData: CapitalFlexLoanDataRepository,
  private val res: Res,
  private val capitalOfferFormatter: CapitalFlexLoanOfferFormatter,
  private val analytics: CapitalFlexLoanAnalytics
) {
  /**
   * Null until a status passes through valueTextObservable; after that it holds the most recently
   * emitted status.
   */
  private var displayedFlexStatus: CapitalFlexLoanStatus? = null
  /**
   * replay(1).refCount() lets subscribers that overlap share one upstream fetch and replays the
   * last status to late ones.
   */
  private val flexStatus: Observable<CapitalFlexLoanStatus> =
    capitalData.fetchFlexLoanStatus().replay(1).refCount()

  /**
   * Returns an observable that will contain the string text of the flex loan status;
   * it is empty for NoOffer and Failure.
   */
  val valueTextObservable: Observable<String>
    get() = flexStatus.doOnNext { status ->
      displayedFlexStatus = status
      // Runs after the assignment so the log matches this status. The getter builds a new chain on
      // each access, so every subscriber logs one view per status.
      logManageCapitalEntryView()
    }.map { status ->
      when (status) {
        is CapitalFlexLoanStatus.Offer -> capitalOfferFormatter.offerLimit(status)
        is CapitalFlexLoanStatus.NoOffer -> ""
        is CapitalFlexLoanStatus.CurrentPlan ->
          res.getString(R.string.square_capital_flex_status_current_plan)
        is CapitalFlexLoanStatus.PreviousPlan ->
          res.getString(R.string.square_capital_flex_status_previous_plan)
        is CapitalFlexLoanStatus.FinancingRequest ->
          res.getString(R.string.square_capital_flex_status_financing_request)
        is CapitalFlexLoanStatus.Failure -> ""
      }
    }

  fun logSectionClick() {
    // Null (no status yet), NoOffer and Failure all log no click.
    when (displayedFlexStatus) {
      is CapitalFlexLoanStatus.Offer -> analytics.logClickCapitalActiveOfferRow()
      is CapitalFlexLoanStatus.CurrentPlan -> analytics.logClickCapitalActivePlanRow()
      is CapitalFlexLoanStatus.PreviousPlan -> analytics.logClickCapitalClosedPlanRow()
      is CapitalFlexLoanStatus.FinancingRequest -> analytics.logClickCapitalPendingApplicationRow()
      else -> {}
    }
  }

  /**
   * Returns null before the first emission.
   */
  fun getDisplayedFlexStatus() = displayedFlexStatus

  private fun logManageCapitalEntryView() {
    // Unlike clicks, NoOffer logs an ineligible view here, while Failure logs nothing.
    when (displayedFlexStatus) {
      is CapitalFlexLoanStatus.Offer -> analytics.logViewCapitalActiveOfferRow()
      is CapitalFlexLoanStatus.CurrentPlan -> analytics.logViewCapitalActivePlanRow()
      is CapitalFlexLoanStatus.PreviousPlan -> analytics.logViewCapitalClosedPlanRow()
      is CapitalFlexLoanStatus.FinancingRequest -> analytics.logViewCapitalPendingApplicationRow()
      is CapitalFlexLoanStatus.NoOffer -> analytics.logViewCapitalIneligibleRow()
      else -> {}
    }
  }
}
