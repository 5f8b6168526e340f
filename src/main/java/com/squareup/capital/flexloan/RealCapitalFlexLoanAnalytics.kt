/*
 * Turns Capital flex loan screen views and taps into analytics events. View methods pass a fixed
 * description, plus any offer, plan or error identifiers, to logImpression, which sends a
 * CapitalFlexLoanImpressionsEvent. Click methods pass only a description to logClick, which sends
 * a ClickEvent. Both paths use the one injected Analytics instance, and the class keeps no other
 * state, so its methods can be called in any order.
 */
package com.squareup.capital.flexloan

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.LoggedInScope
import com.squareup.eventstream.v2.AppEvent
import javax.inject.Inject

/**
 * Anvil binds this class as the CapitalFlexLoanAnalytics implementation in the logged-in scope, so
 * callers inject the interface rather than this type.
 */
@ContributesBinding(LoggedInScope::class)
class RealCapitalFlexLoanAnalytics @Inject constructor(
  private val analytics: Analytics
) : CapitalFlexLoanAnalytics {

  /**
   * Row-level view events carry only a description; the offer, plan and error fields keep the
   * defaults declared by logImpression.
   */
  override fun logViewCapitalBalanceAppletRow() {
    logImpression(
        description = VIEW_CAPITAL_BALANCE_APPLET_ROW
    )
  }

  /**
   * The error code goes unchanged into the impression's error field, and no offer or plan
   * identifier is attached.
   */
  override fun logViewCapitalBalanceAppletRowError(errorCode: String) {
    logImpression(
        description = VIEW_CAPITAL_BALANCE_APPLET_ROW_ERROR,
        errorCode = errorCode
    )
  }

  override fun logViewCapitalClosedPlanRow() {
    logImpression(
        description = VIEW_CAPITAL_ROW_CLOSED_PLAN
    )
  }

  override fun logViewCapitalActivePlanRow() {
    logImpression(
        description = VIEW_CAPITAL_ROW_ACTIVE_PLAN
    )
  }

  override fun logViewCapitalActiveOfferRow() {
    logImpression(
        description = VIEW_CAPITAL_ROW_ACTIVE_OFFER
    )
  }

  override fun logViewCapitalIneligibleRow() {
    logImpression(
        description = VIEW_CAPITAL_ROW_INELIGIBLE
    )
  }

  override fun logViewCapitalPendingApplicationRow() {
    logImpression(
        description = VIEW_CAPITAL_ROW_PENDING_APPLICATION
    )
  }

  /**
   * Offer and pending-application views record the offer identifier, while the plan views below
   * record the plan identifier instead.
   */
  override fun logViewCapitalFlexOffer(offerId: String) {
    logImpression(
        description = VIEW_CAPITAL_FLEX_OFFER,
        offerId = offerId
    )
  }

  override fun logViewCapitalActivePlan(planId: String) {
    logImpression(
        description = VIEW_CAPITAL_ACTIVE_PLAN,
        planId = planId
    )
  }

  override fun logViewCapitalPastDuePlan(planId: String) {
    logImpression(
        description = VIEW_CAPITAL_PAST_DUE_PLAN,
        planId = planId
    )
  }

  override fun logViewCapitalClosedPlan(planId: String) {
    logImpression(
        description = VIEW_CAPITAL_CLOSED_PLAN,
        planId = planId
    )
  }

  override fun logViewCapitalPendingApplication(offerId: String) {
    logImpression(
        description = VIEW_CAPITAL_PENDING_APPLICATION,
        offerId = offerId
    )
  }

  override fun logViewCapitalPlanError(
    `planId`: String,
    `errorCode`: String
  ) {
    logImpression(
      description = VIEW_CAPITAL_PLAN_ERROR,
      planId = planId,
      errorCode = errorCode
    )
  }

  /**
   * This is the only event that fills all three identifier fields at once.
   */
  override fun logViewCapitalSessionBridgeError(
    offerId: String,
    planId: String,
    errorCode: String
  ) {
    logImpression(
        description = VIEW_CAPITAL_SESSION_BRIDGE_ERROR,
        offerId = offerId,
        planId = planId,
        errorCode = errorCode
    )
  }

  /**
   * Click events carry no identifiers because logClick accepts only a description, so the event
   * itself cannot tie a tap to a specific offer or plan.
   */
  override fun logClickCapitalActiveOfferRow() {
    logClick(
        description = CLICK_CAPITAL_ACTIVE_OFFER_ROW
    )
  }

  override fun logClickCapitalActivePlanRow() {
    logClick(
        description = CLICK_CAPITAL_ACTIVE_PLAN_ROW
    )
  }

  override fun logClickCapitalPastDuePlanRow() {
    logClick(
        description = CLICK_CAPITAL_PAST_DUE_PLAN_ROW
    )
  }

  override fun logClickCapitalClosedPlanRow() {
    logClick(
        description = CLICK_CAPITAL_CLOSED_PLAN_ROW
    )
  }

  override fun logClickCapitalPendingApplicationRow() {
    logClick(
        description = CLICK_CAPITAL_PENDING_APPLICATION_ROW
    )
  }

  override fun logClickCapitalChooseOffer() {
    logClick(
        description = CLICK_CAPITAL_CHOOSE_OFFER
    )
  }

  override fun logClickCapitalManagePlan() {
    logClick(
        description = CLICK_CAPITAL_MANAGE_PLAN
    )
  }

  /**
   * Builds one impression per call from the description and whichever identifiers the caller
   * supplied. Parameters left out keep their declared defaults, so every impression has all four
   * fields set.
   */
  private fun logImpression(
      description: String,
      offerId: String = "",
      planId: String = "",
      errorCode: String = ""
  ) {
    analytics.logEvent(
        CapitalFlexLoanImpressionsEvent(
            capital_pos_description = description,
            capital_pos_offer_id = offerId,
            capital_pos_plan_id = planId,
            capital_pos_error_code = errorCode
        )
    )
  }

  /**
   * Clicks use the shared ClickEvent type from the analytics library rather than the
   * capital-specific impression class.
   */
  private fun logClick(description: String) {
    analytics.logEvent(
        ClickEvent(description)
    )
  }

  /**
   * Carries the four impression fields to Analytics under the catalog name passed to AppEvent; as
   * a data class it also gets equals and toString over these fields.
   */
  data class CapitalFlexLoanImpressionsEvent(
      private val capital_pos_description: String,
      private val capital_pos_offer_id: String,
      private val capital_pos_plan_id: String,
      private val capital_pos_error_code: String
  ) : AppEvent(ES2_CATALOG_NAME)
}

/**
 * This catalog name is given to AppEvent for every impression event this class sends.
 */
private const val ES2_CATALOG_NAME = "capital_pos"

/**
 * View descriptions for the balance-applet rows begin with a Deposits prefix, and those for detail
 * screens begin with a Capital prefix.
 */
private const val VIEW_CAPITAL_BALANCE_APPLET_ROW = "Deposits: View Capital"
private const val VIEW_CAPITAL_BALANCE_APPLET_ROW_ERROR = "Deposits: View Capital Error"
private const val VIEW_CAPITAL_ROW_CLOSED_PLAN = "Deposits: View Capital Closed Plan Row"
private const val VIEW_CAPITAL_ROW_ACTIVE_PLAN = "Deposits: View Capital Active Plan Row"
private const val VIEW_CAPITAL_ROW_ACTIVE_OFFER = "Deposits: View Capital Offer Row"
private const val VIEW_CAPITAL_ROW_INELIGIBLE = "Deposits: View Capital Ineligible Row"
private const val VIEW_CAPITAL_ROW_PENDING_APPLICATION = "Deposits: View Capital Application Row"
private const val VIEW_CAPITAL_FLEX_OFFER = "Capital: View Offer"
private const val VIEW_CAPITAL_ACTIVE_PLAN = "Capital: View Active Plan"
private const val VIEW_CAPITAL_PAST_DUE_PLAN = "Capital: View Past Due Plan"
private const val VIEW_CAPITAL_CLOSED_PLAN = "Capital: View Closed Plan"
private const val VIEW_CAPITAL_PENDING_APPLICATION = "Capital: View Pending Application"
private const val VIEW_CAPITAL_PLAN_ERROR = "Capital: View Plan Error"
private const val VIEW_CAPITAL_SESSION_BRIDGE_ERROR = "Capital: View Session Bridge Error"

/**
 * Click descriptions, which logClick sends as the ClickEvent description.
 */
private const val CLICK_CAPITAL_ACTIVE_OFFER_ROW = "Capital: Active Offer Row"
private const val CLICK_CAPITAL_ACTIVE_PLAN_ROW = "Capital: Active Plan Row"
private const val CLICK_CAPITAL_PAST_DUE_PLAN_ROW = "Capital: Past Due Plan Row"
private const val CLICK_CAPITAL_CLOSED_PLAN_ROW = "Capital: Closed Plan Row"
private const val CLICK_CAPITAL_PENDING_APPLICATION_ROW = "Capital: Pending Application Row"
private const val CLICK_CAPITAL_CHOOSE_OFFER = "Capital: Choose Offer"
private const val CLICK_CAPITAL_MANAGE_PLAN = "Capital: Manage Plan"
