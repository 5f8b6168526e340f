/*
 * Declares the analytics events for the Capital flexible loan flow: clicks on offer, plan and
 * application rows, and views of offers, plans, rows and errors. Offer IDs, plan IDs and error
 * codes are passed as strings.
 */
package com.squareup.capital.flexloan

/**
 * Track analytics for Capital flexible loan application flow.
 */
interface CapitalFlexLoanAnalytics {
  fun logClickCapitalChooseOffer()
  fun logClickCapitalManagePlan()
  fun logClickCapitalPendingApplicationRow()
  fun logClickCapitalActivePlanRow()
  fun logViewCapitalPlanError(
    planId: String,
    errorCode: String
  )

  fun logViewCapitalBalanceAppletRowError(errorCode: String)
  fun logViewCapitalClosedPlan(planId: String)
  fun logViewCapitalBalanceAppletRow()
  /**
   * Each argument defaults to an empty string, so callers pass only the identifiers they have,
   * such as just an errorCode.
   */
  fun logViewCapitalSessionBridgeError(
      offerId: String = "",
      planId: String = "",
      errorCode: String = ""
  )
  fun logViewCapitalClosedPlanRow()
  fun logViewCapitalIneligibleRow()
  fun logViewCapitalActiveOfferRow()
  fun logViewCapitalPendingApplicationRow()
  fun logViewCapitalActivePlanRow()
  fun logViewCapitalFlexOffer(offerId: String)
  fun logViewCapitalActivePlan(planId: String)
  fun logViewCapitalPendingApplication(offerId: String)
  fun logClickCapitalActiveOfferRow()
  fun logViewCapitalPastDuePlan(planId: String)
  fun logClickCapitalPastDuePlanRow()
  fun logClickCapitalClosedPlanRow()
}
