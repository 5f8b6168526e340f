/*
 * Result of the refund flow: either cancellation, or the chosen card plus token and type strings
 * for analytics.
 */
package com.squareup.giftcard.refund

import com.squareup.Card

sealed interface GiftCardRefundOutput {
  object Cancelled: GiftCardRefundOutput
  data class GiftCardToRefundTo(val card: Card, val analyticsData: AnalyticsData):
    GiftCardRefundOutput {
    data class AnalyticsData(
      val giftCardToken: String,
      val giftCardCreationType: String,
      val giftCardType: String,
    )
  }
}
