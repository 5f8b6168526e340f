/*
 * One mutable record holds the interaction under way: start view, optional tap, start time, and
 * optional item shape or discount kind. Every start call resets that record, the set calls add to
 * it, and a log call turns it into an event and clears it. So a set call between a start and a log
 * fills in what that log reports.
 */
package com.squareup.log.cart

import android.os.SystemClock
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName
import com.squareup.analytics.RegisterViewName
import javax.inject.Inject

/**
 * Logs each timed cart interaction as a [TransactionInteractionEvent]. A log call with no
 * interaction under way logs nothing; each log call ends the interaction.
 */
class RealTransactionInteractionsLogger @Inject constructor(
  private val analytics: Analytics
) : TransactionInteractionsLogger {
  /**
   * Null means no interaction is under way; log checks only this field.
   */
  private var startView: RegisterViewName? = null
  private var startTap: RegisterTapName? = null
  /**
   * Uptime rather than wall clock, so a change of the device's clock doesn't distort the duration;
   * it pauses in deep sleep.
   */
  private var startUptimeMs = 0L
  private var itemEventData: ItemEventData? = null
  private var discountEventType: DiscountEventType? = null

  /**
   * Clears every optional field first so nothing from an earlier, unlogged interaction leaks into
   * this one.
   */
  override fun start(viewName: RegisterViewName) {
    startView = viewName
    startTap = null
    itemEventData = null
    discountEventType = null
    startUptimeMs = SystemClock.uptimeMillis()
  }

  override fun start(
    viewName: RegisterViewName,
    tapName: RegisterTapName
  ) {
    // Resets through the plain start, then adds the tap; the reverse order would wipe the tap.
    start(viewName)
    startTap = tapName
  }

  override fun start(
    viewName: RegisterViewName,
    itemEventData: ItemEventData
  ) {
    start(viewName)
    this.itemEventData = itemEventData
  }

  override fun start(
    viewName: RegisterViewName,
    discountEventType: DiscountEventType
  ) {
    start(viewName)
    this.discountEventType = discountEventType
  }

  override fun setItemEventData(itemEventData: ItemEventData) {
    this.itemEventData = itemEventData
  }

  override fun setDiscountEventType(discountEventType: DiscountEventType) {
    this.discountEventType = discountEventType
  }

  override fun logEvent(viewName: RegisterViewName) = log("Event", viewName)

  override fun logItemEvent(
    viewName: RegisterViewName,
    itemEventData: ItemEventData
  ) {
    // Overwrites any shape given at start with the one known at the end.
    this.itemEventData = itemEventData
    log("Item", viewName)
  }

  override fun logDiscountEvent(
    viewName: RegisterViewName,
    discountEventType: DiscountEventType
  ) {
    this.discountEventType = discountEventType
    log("Discount", viewName)
  }

  override fun logAllTaxesEvent(viewName: RegisterViewName) = log("All Taxes", viewName)

  override fun logAllDiscountsEvent(viewName: RegisterViewName) = log("All Discounts", viewName)

  private fun log(
    kind: String,
    endView: RegisterViewName
  ) {
    // Without a start there is nothing to time, so the call is dropped and the state left as it
    // is.
    val start = startView ?: return
    // Duration is uptime now minus uptime at start, e.g. started at 10,000 ms and logged at 12,500
    // ms gives 2,500 ms; missing optional fields are sent as nulls.
    analytics.logEvent(
        TransactionInteractionEvent(
            kind = kind,
            start_view = start.value,
            start_tap = startTap?.value,
            end_view = endView.value,
            duration_ms = SystemClock.uptimeMillis() - startUptimeMs,
            variation_count = itemEventData?.variationCount,
            modifier_list_count = itemEventData?.modifierListCount,
            discount_type = discountEventType?.name
        )
    )
    // Clearing here makes a second log call without a new start log nothing.
    startView = null
    startTap = null
    itemEventData = null
    discountEventType = null
  }
}
