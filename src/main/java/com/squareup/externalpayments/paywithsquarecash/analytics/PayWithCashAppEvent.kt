package com.squareup.externalpayments.paywithsquarecash.analytics

import com.squareup.eventstream.v2.AppEvent

/**
 * This class consolidates all the PayWithCashApp events.
 */
internal class PayWithCashAppEvent(
  private val pay_with_cash_app_event_name: String,
  private val pay_with_cash_app_timestamp_ms: Long,
  private val pay_with_cash_app_transaction_id: String?
) : AppEvent(CATALOG_NAME) {
  companion object {
    /**
     * Every event built here reports under this one catalog name.
     */
    private const val CATALOG_NAME = "pay_with_cash_app"
    /**
     * The event name tells events apart within the catalog.
     */
    private const val BUYER_LINKED_EVENT_NAME = "BUYER_LINKED"
    private const val PUSH_NOTIFICATION_RECEIVED_EVENT_NAME =
      "PUSH_NOTIFICATION_RECEIVED"

    /**
     * @param timeStampMs The timestamp of the event
     * @param transactionId The transaction token
     * @return [PayWithCashAppEvent]
     */
    fun buyerLinkedEvent(timeStampMs: Long, transactionId: String?): PayWithCashAppEvent {
      // transactionId may be null; it is passed through unchanged.
      return PayWithCashAppEvent(BUYER_LINKED_EVENT_NAME, timeStampMs, transactionId)
    }

    /**
     * @param timeStampMs The timestamp of the event
     * @param transactionId The transaction token
     * @return [PayWithCashAppEvent]
     */
    fun pushNotificationReceivedEvent(
      timeStampMs: Long,
      transactionId: String?
    ): PayWithCashAppEvent {
      // Same fields as the buyer-linked event; only the event name differs.
      return PayWithCashAppEvent(
          PUSH_NOTIFICATION_RECEIVED_EVENT_NAME, timeStampMs, transactionId
      )
    }
  }
}
