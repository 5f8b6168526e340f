package com.squareup.balance.squarecard.order

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import com.squareup.dagger.ActivityScope
import com.squareup.mailorderv2.MailOrderAnalytics
import javax.inject.Inject

/**
 * This is bound only as OrderSquareCardAnalytics in ActivityScope, although it also implements
 * MailOrderAnalytics.
 */
@ContributesBinding(ActivityScope::class, boundType = OrderSquareCardAnalytics::class)
internal class RealOrderSquareCardAnalytics @Inject constructor(
  private val analyticsLogger: BizBankAnalyticsLogger
) : OrderSquareCardAnalytics, MailOrderAnalytics {

  /**
   * Each description string is the event name that gets logged, so editing its text logs the event
   * under a different name.
   */
  override fun logOrderSquareCardClick() =
    logClick("Square Card: Create My Square Card")

  override fun logOrderSquareCardTermsOfServiceClick() =
    logClick("Square Card: No Card Page Terms Of Service")

  override fun logCancelFromOrderSplash() =
    logClick("Square Card: Create Card Cancel")

  override fun logPersonalizeCardClick() =
    logClick("Create Card: Personalize Card")

  override fun logShippingDetailsContinueClick() =
    logClick("Create Card: Shipping Details Continue")

  override fun logConfirmAddToDigitalWallet() =
    logClick("Create Card: Order Confirmed Add to Digital Wallet")

  override fun logConfirmAddToDigitalWalletLater() =
    logClick("Create Card: Order Confirmed Add to Digital Wallet later")

  /**
   * Screens being shown go through logImpression, and user actions go through logClick. Keep new
   * events on the matching helper.
   */
  override fun logShippingDetailsCorrectedAddressScreen() =
    logImpression("Create Card: Shipping Details Address Modified")

  override fun logShippingDetailsCorrectedAddressRecommendedSubmitted() =
    logClick("Create Card: Shipping Details Continue With Recommended Address")

  override fun logShippingDetailsCorrectedAddressOriginalSubmitted() =
    logClick("Create Card: Shipping Details Continue With Old Address")

  override fun logShippingDetailsUnverifiedAddressScreen() =
    logImpression("Create Card: Shipping Details Unrecognized Address")

  override fun logShippingDetailsUnverifiedAddressProceedClick() =
    logClick("Create Card: Shipping Details Unrecognized Address Continue")

  override fun logShippingDetailsUnverifiedAddressReenterClick() =
    logClick("Create Card: Shipping Details Unrecognized Address Reenter")

  override fun logOrderSquareCardScreen() =
    logImpression("Square Card: No Card Page")

  override fun logBusinessInfoErrorScreen() =
    logImpression("Create Card: Business Info Error")

  override fun logNoOwnerNameBusinessInfoErrorScreen() =
    logImpression("Create Card: Business Info No Owner Name Error")

  override fun logBusinessInfoScreen() =
    logImpression("Create Card: Business Info")

  override fun logHowItWorksScreen() =
    logImpression("Create Card: How it works")

  override fun logShippingDetailsScreen() =
    logImpression("Create Card: Shipping Details")

  override fun logShippingDetailsServerErrorScreen() =
    logImpression("Create Card: Shipping Details Server Error")

  override fun logShippingDetailsMissingInfoErrorScreen() =
    logImpression("Create Card: Shipping Details Missing Info")

  override fun logShippingDetailsUnverifiedAddressErrorScreen() =
    logImpression("Create Card: Shipping Details Unverified Address")

  override fun logShippingDetailsCorrectedAddressAlertScreen() =
    logImpression("Create Card: Shipping Details Corrected Address Alert")

  override fun logShippingOrderConfirmedScreen() =
    logImpression("Create Card: Order Confirmed")

  override fun logShippingOrderConfirmedWithSignatureOnly() =
    logImpression("Create Card: Order Confirmed Signature Only")

  override fun logShippingOrderConfirmedWithStampsOnly() =
    logImpression("Create Card: Order Confirmed Stamps Only")

  override fun logShippingOrderConfirmedWithStampsAndSignature() =
    logImpression("Create Card: Order Confirmed Stamps And Signature")

  override fun logShippingOrderErrorScreen() =
    logImpression("Create Card: Order Confirmation Server Error")

  /**
   * All click events go through here, so every click is logged by description alone, with no other
   * fields.
   */
  private fun logClick(description: String) {
    analyticsLogger.logClick(description = description)
  }

  private fun logImpression(description: String) {
    analyticsLogger.logImpression(description = description)
  }
}
