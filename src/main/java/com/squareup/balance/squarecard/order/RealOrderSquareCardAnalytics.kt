/*
 * Turns each card-ordering analytics callback into a fixed description string and passes it to a
 * shared logger as either a click or an impression. User actions such as button taps go through
 * logClick, and screens being shown go through logImpression. The two private helpers are the only
 * places that touch the logger, so every public method ends in one of those two calls. The
 * description text is all that separates one event from another at the logger, so editing a string
 * changes which event the logger receives.
 */
package com.squareup.balance.squarecard.order

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.analytics.BizBankAnalyticsLogger
import com.squareup.dagger.ActivityScope
import com.squareup.mailorderv2.MailOrderAnalytics
import javax.inject.Inject

/**
 * Anvil contributes this class to the activity-scoped component as the binding for
 * OrderSquareCardAnalytics only. The boundType names just that interface, even though the class
 * also implements MailOrderAnalytics.
 */
@ContributesBinding(ActivityScope::class, boundType = OrderSquareCardAnalytics::class)
internal class RealOrderSquareCardAnalytics @Inject constructor(
  private val analyticsLogger: BizBankAnalyticsLogger
) : OrderSquareCardAnalytics, MailOrderAnalytics {

  /**
   * These two clicks come from the page shown when no card exists yet. That page's impression is
   * logged by logOrderSquareCardScreen below.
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

  /**
   * "Add now" and "add later" on the order-confirmed screen differ only by the trailing word
   * "later" in their descriptions.
   */
  override fun logConfirmAddToDigitalWallet() =
    logClick("Create Card: Order Confirmed Add to Digital Wallet")

  override fun logConfirmAddToDigitalWalletLater() =
    logClick("Create Card: Order Confirmed Add to Digital Wallet later")

  /**
   * The corrected-address screen logs one impression. Its two choices, recommended and original
   * address, are logged as separate clicks.
   */
  override fun logShippingDetailsCorrectedAddressScreen() =
    logImpression("Create Card: Shipping Details Address Modified")

  override fun logShippingDetailsCorrectedAddressRecommendedSubmitted() =
    logClick("Create Card: Shipping Details Continue With Recommended Address")

  override fun logShippingDetailsCorrectedAddressOriginalSubmitted() =
    logClick("Create Card: Shipping Details Continue With Old Address")

  /**
   * The unrecognized-address screen follows the same pattern: one impression, then a continue
   * click or a re-enter click.
   */
  override fun logShippingDetailsUnverifiedAddressScreen() =
    logImpression("Create Card: Shipping Details Unrecognized Address")

  override fun logShippingDetailsUnverifiedAddressProceedClick() =
    logClick("Create Card: Shipping Details Unrecognized Address Continue")

  override fun logShippingDetailsUnverifiedAddressReenterClick() =
    logClick("Create Card: Shipping Details Unrecognized Address Reenter")

  override fun logOrderSquareCardScreen() =
    logImpression("Square Card: No Card Page")

  /**
   * There are two business-info error impressions, a general one and one specific to a missing
   * owner name. Their descriptions differ only by the "No Owner Name" part.
   */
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

  /**
   * The shipping-details error impressions cover a server error, missing information, and an
   * unverified address. Each one has its own description.
   */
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

  /**
   * These three impressions are variants of the order-confirmed screen: signature only, stamps
   * only, and both. logShippingOrderConfirmedScreen above logs the plain confirmed screen.
   */
  override fun logShippingOrderConfirmedWithSignatureOnly() =
    logImpression("Create Card: Order Confirmed Signature Only")

  override fun logShippingOrderConfirmedWithStampsOnly() =
    logImpression("Create Card: Order Confirmed Stamps Only")

  override fun logShippingOrderConfirmedWithStampsAndSignature() =
    logImpression("Create Card: Order Confirmed Stamps And Signature")

  override fun logShippingOrderErrorScreen() =
    logImpression("Create Card: Order Confirmation Server Error")

  /**
   * The description is passed as a named argument to the logger's click call, and the result is
   * discarded, so each public click method returns Unit.
   */
  private fun logClick(description: String) {
    analyticsLogger.logClick(description = description)
  }

  /**
   * This is the impression counterpart of logClick and is used by every screen-shown method in
   * this class.
   */
  private fun logImpression(description: String) {
    analyticsLogger.logImpression(description = description)
  }
}

private const val CANCEL_FROM_ORDER_SPLASH = "Square Card: Create Card Cancel"

private const val BUSINESS_INFO_SCREEN = "Create Card: Business Info"
private const val HOW_IT_WORKS_SCREEN = "Create Card: How it works"
private const val ORDER_SQUARE_CARD = "Square Card: Create My Square Card"
private const val ORDER_SQUARE_CARD_SCREEN = "Square Card: No Card Page"
private const val PERSONALIZE_CARD = "Create Card: Personalize Card"
private const val SHIPPING_DETAILS_CORRECTED_ADDRESS_ALERT_SCREEN =
  "Create Card: Shipping Details Corrected Address Alert"
private const val LOADING_BUSINESS_INFO_ERROR_SCREEN = "Create Card: Business Info Error"
private const val NO_OWNER_NAME_BUSINESS_INFO_ERROR_SCREEN =
  "Create Card: Business Info No Owner Name Error"
private const val SHIPPING_DETAILS_SCREEN = "Create Card: Shipping Details"
private const val SHIPPING_DETAILS_MISSING_INFO_ERROR_SCREEN =
  "Create Card: Shipping Details Missing Info"
private const val SHIPPING_DETAILS_UNVERIFIED_ADDRESS_BACK =
  "Create Card: Shipping Details Unrecognized Address Reenter"
private const val SHIPPING_DETAILS_UNVERIFIED_ADDRESS_IMPRESSION =
  "Create Card: Shipping Details Unrecognized Address"
private const val SHIPPING_DETAILS_CORRECTED_ADDRESS_SCREEN =
  "Create Card: Shipping Details Address Modified"
private const val SHIPPING_DETAILS_CORRECTED_ADDRESS_ORIGINAL_SELECTED =
  "Create Card: Shipping Details Continue With Old Address"
private const val SHIPPING_DETAILS_CORRECTED_ADDRESS_RECOMMENDED_SELECTED =
  "Create Card: Shipping Details Continue With Recommended Address"
private const val SHIPPING_DETAILS_UNVERIFIED_ADDRESS_ERROR_SCREEN =
  "Create Card: Shipping Details Unverified Address"
private const val SHIPPING_DETAILS_UNVERIFIED_ADDRESS_CONFIRMED =
  "Create Card: Shipping Details Unrecognized Address Continue"
private const val SHIPPING_DETAILS_SERVER_ERROR_SCREEN =
  "Create Card: Shipping Details Server Error"

private const val SHIPPING_DETAILS_CONTINUE = "Create Card: Shipping Details Continue"

private const val SHIPPING_ORDER_CONFIRMED_SCREEN = "Create Card: Order Confirmed"
private const val SHIPPING_ORDER_CONFIRMED_SIG_ONLY = "Create Card: Order Confirmed Signature Only"
private const val SHIPPING_ORDER_CONFIRMED_STAMPS_AND_SIG =
  "Create Card: Order Confirmed Stamps And Signature"
private const val SHIPPING_ORDER_CONFIRMED_STAMPS_ONLY =
  "Create Card: Order Confirmed Stamps Only"
private const val SHIPPING_ORDER_ERROR_SCREEN = "Create Card: Order Confirmation Server Error"

private const val ORDER_SQUARE_CARD_TERMS_OF_SERVICE =
  "Square Card: No Card Page Terms Of Service"

private const val ADD_TO_DIGITAL_WALLET_CLICK =
  "Create Card: Order Confirmed Add to Digital Wallet"
private const val ADD_TO_DIGITAL_WALLET_CLICK_LATER =
  "Create Card: Order Confirmed Add to Digital Wallet later"
