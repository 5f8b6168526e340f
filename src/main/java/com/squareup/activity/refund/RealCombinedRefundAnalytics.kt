/*
 * Each refund step is logged as a click of the transactions applet through the eventstream logger.
 * Issuing a refund, completing an exchange and a cross-location return also go to CDP as a track
 * message on the merchant entity, under the same event name and with the same properties, through
 * the private track helper. Choosing the tender and reason, and choosing the refund mode, are
 * logged as clicks only.
 */
package com.squareup.activity.refund

import com.squareup.analytics.Analytics
import com.squareup.analytics.event.ClickEvent
import com.squareup.analytics.event.PosEs2CdpLogger
import com.squareup.cdp.CdpClient
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.cdphelper.AutomaticLoggingCdpClient
import com.squareup.user.MerchantToken
import java.util.Locale
import javax.inject.Inject

/**
 * Logs the refund flow's steps to eventstream v2 (as clicks of the activity applet) and the
 * refunds issued to CDP as well, on the merchant. The flow's eventstream v1 events are logged by
 * its scope runner through the same [analytics].
 */
class RealCombinedRefundAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val cdp: PosEs2CdpLogger,
  @AutomaticLoggingCdpClient private val cdpClient: CdpClient,
  @MerchantToken private val merchantToken: String
) : CombinedRefundAnalytics {

  override fun logIssueRefundEvent(data: RefundData) {
    // The mode name is lowercased with Locale.ROOT so the value doesn't change with the device
    // language: RefundMode.ITEMS is sent as "items". The item count is the number of selected
    // items, and the restocked count is the size of restockIndices, which holds indexes into the
    // selected items.
    val properties = mapOf(
      "refund_mode" to data.refundMode.name.lowercase(Locale.ROOT),
      "tender_count" to data.tenderDetails.size,
      "tender_types" to data.tenderDetails.map { RefundIssueAmountTenderTypeName(it).toString() },
      "refunded_item_count" to data.itemNames.size,
      "restocked_item_count" to data.restockIndices.size,
      "is_exchange" to data.isExchange,
      "is_cross_location_return" to data.isCrossLocationReturn,
      "is_refunding_to_gift_card" to data.isRefundingToGiftCard
    )
    cdp.logClickEvent(ClickEvent(ISSUE_REFUND, APPLET, properties))
    // The same map goes to both sinks, so the click and the track event carry identical
    // properties.
    track(ISSUE_REFUND, properties)
  }

  override fun logExchangedCompletedReturnEvent() {
    cdp.logClickEvent(ClickEvent(EXCHANGE_COMPLETED, APPLET))
    track(EXCHANGE_COMPLETED, emptyMap())
  }

  override fun logRefundCrossLocationReturnEvent(
    sourceUnitToken: String,
    currentUnitToken: String
  ) {
    val properties = mapOf(
      "source_unit_token" to sourceUnitToken,
      "current_unit_token" to currentUnitToken
    )
    cdp.logClickEvent(ClickEvent(CROSS_LOCATION_RETURN, APPLET, properties))
    track(CROSS_LOCATION_RETURN, properties)
  }

  override fun logRefundChooseTenderAndReason() {
    cdp.logClickEvent(ClickEvent(CHOOSE_TENDER_AND_REASON, APPLET))
  }

  /**
   * The when covers both RefundMode values, so each mode maps to its own event name.
   */
  override fun logRefundEventByMode(mode: RefundMode) {
    cdp.logClickEvent(
      ClickEvent(
        when (mode) {
          RefundMode.AMOUNT -> REFUND_BY_AMOUNT
          RefundMode.ITEMS -> REFUND_BY_ITEMS
        },
        APPLET
      )
    )
  }

  /**
   * The CDP entity is of type "merchant", keyed by the merchant token injected into this class.
   */
  private fun track(eventName: String, properties: Map<String, Any>) {
    cdpClient.log(
      CdpMessage.Track(
        entity = CdpEntity.ofType("merchant", merchantToken),
        eventName = eventName,
        properties = properties
      )
    )
  }

  /**
   * These event names are shared by the click and track paths. APPLET is the applet the clicks are
   * attributed to.
   */
  private companion object {
    const val APPLET = "transactions"
    const val ISSUE_REFUND = "Refund: Issue Refund"
    const val EXCHANGE_COMPLETED = "Refund: Exchange Completed"
    const val CROSS_LOCATION_RETURN = "Refund: Cross Location Return"
    const val CHOOSE_TENDER_AND_REASON = "Refund: Choose Tender and Reason"
    const val REFUND_BY_AMOUNT = "Refund: By Amount"
    const val REFUND_BY_ITEMS = "Refund: By Items"
  }
}
