/*
 * Input to gift card entry: third-party card support, an optional prefill value, and analytics
 * tokens tagged with the flow type.
 */
package com.squareup.giftcard.entry

data class GiftCardEntryProps(
  val supportsThirdPartyGiftCards: Boolean,
  val optionalPrefill: String?,
  val analyticsData: AnalyticsData
) {
  data class AnalyticsData(
    val clientToken: String?,
    val serverToken: String?,
    val analyticsType: AnalyticsType
  ) {
    enum class AnalyticsType {
      REFUND,
      LOAD,
      REDEEM
    }
  }
}
