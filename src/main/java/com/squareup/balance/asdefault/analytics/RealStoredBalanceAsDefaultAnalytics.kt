/*
 * Sends analytics for the balance-as-default feature. Each public method maps to one fixed event
 * name and passes it to one of two private helpers. The helpers wrap the name as either a click
 * event or an impression event and log it through the injected Analytics. The class keeps no state
 * of its own, and Anvil binds it in AppScope as the StoredBalanceAsDefaultAnalytics
 * implementation.
 */
package com.squareup.balance.asdefault.analytics

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.AppScope
import com.squareup.log.balance.BizbankImpressionsEvent
import javax.inject.Inject

@ContributesBinding(AppScope::class)
class RealStoredBalanceAsDefaultAnalytics @Inject constructor(
  private val analytics: Analytics
) : StoredBalanceAsDefaultAnalytics {
  /**
   * These strings are sent as the event names themselves, so changing any text changes what gets
   * recorded, even though the Kotlin name stays the same.
   */
  private companion object {
    @Deprecated(
      message = "This analytics event should be a ClickLogEvent, but updating the type of log event " +
        "would make it be spread into multiple events."
    )
    const val ACCESS_FUNDS_CLICK = "Support: Access your funds"

    @Deprecated(
      message = "This analytics event should be a ClickLogEvent, but updating the type of log event " +
        "would make it be spread into multiple events."
    )
    const val SWITCH_TO_AUTOMATIC_CLICK =
      "Transfer settings: Automatic selection (Balance as default)"

    /**
     * This success name goes through logImpression rather than logClick, so it is recorded as a
     * BizbankImpressionsEvent.
     */
    @Deprecated(
      message = "This analytics event should be a ImpressionData, but updating the type of log " +
        "event would make it be spread into multiple events."
    )
    const val SWITCH_TO_AUTOMATIC_SUCCESS =
      "Transfer settings: Automatic selection success (Balance as default)"

    @Deprecated(
      message = "This analytics event should be a ClickLogEvent, but updating the type of log event " +
        "would make it be spread into multiple events."
    )
    const val SWITCH_TO_MANUAL_CLICK =
      "Transfer settings: Manual selection (Balance as default)"

    @Deprecated(
      message = "This analytics event should be a ImpressionData, but updating the type of log " +
        "event would make it be spread into multiple events."
    )
    const val SWITCH_TO_MANUAL_SUCCESS =
      "Transfer settings: Manual selection success (Balance as default)"

    @Deprecated(
      message = "This analytics event should be a ClickLogEvent, but updating the type of log event " +
        "would make it be spread into multiple events."
    )
    const val SET_UP_CARD_FROM_NOTIFICATIONS_CLICK =
      "Notifications center: Set up Square Card"

    @Deprecated(
      message =
        "This analytics event should be a ClickLogEvent, but updating the type of log event " +
          "would make it be spread into multiple events."
    )
    const val SET_UP_CARD_FROM_FIRST_PAYMENT_CLICK =
      "First payment tutorial: Set up Square Card"
  }

  override fun logAccessFundsClick() {
    logClick(ACCESS_FUNDS_CLICK)
  }

  override fun logSetUpSquareCardNotificationsClick() {
    logClick(SET_UP_CARD_FROM_NOTIFICATIONS_CLICK)
  }

  override fun logSetUpSquareCardFirstPaymentClick() {
    logClick(SET_UP_CARD_FROM_FIRST_PAYMENT_CLICK)
  }

  override fun logSwitchToAutomaticClick() {
    logClick(SWITCH_TO_AUTOMATIC_CLICK)
  }

  override fun logSwitchToManualClick() {
    logClick(SWITCH_TO_MANUAL_CLICK)
  }

  /**
   * Both success-view methods log impressions, while the other five methods log clicks.
   */
  override fun logSwitchToAutomaticSuccessView() {
    logImpression(SWITCH_TO_AUTOMATIC_SUCCESS)
  }

  override fun logSwitchToManualSuccessView() {
    logImpression(SWITCH_TO_MANUAL_SUCCESS)
  }

  /**
   * Wraps the raw name in a ClickEvent, which the five click methods share.
   */
  private fun logClick(eventName: String) {
    analytics.logEvent(ClickEvent(eventName))
  }

  /**
   * Used only by the two success-view methods.
   */
  private fun logImpression(eventName: String) {
    analytics.logEvent(BizbankImpressionsEvent(eventName))
  }
}
