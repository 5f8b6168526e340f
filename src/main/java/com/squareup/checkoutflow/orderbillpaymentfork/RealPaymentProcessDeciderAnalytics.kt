/*
 * Records one analytics event that explains how a checkout was routed and the settings that shaped
 * the choice. logPaymentRoutingDecisionEvent builds a PaymentRoutingDecisionEvent and passes it to
 * Analytics. It fills the event by flattening the cart proto, the tip, signature and receipt
 * configurations, the current feature flag values, the locale and the tender choices into
 * string-keyed maps. Feature flags are read from Features on every call, so each event reflects
 * the flag state at that moment. Apart from its injected collaborators the class holds no state,
 * so calls can come in any order.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.CountryCode
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics.ChosenApi
import com.squareup.checkoutflow.core.orderpayment.TenderOption
import com.squareup.checkoutflow.core.orderpayment.TenderOption.CardPresent
import com.squareup.checkoutflow.core.orderpayment.TenderOption.Cash
import com.squareup.checkoutflow.core.orderpayment.TenderOption.ManualCardEntry
import com.squareup.checkoutflow.core.orderpayment.TenderOption.ManualGiftCardEntry
import com.squareup.checkoutflow.core.orderpayment.TenderOption.Other
import com.squareup.checkoutflow.core.orderpayment.TenderOption.SwipedCard
import com.squareup.checkoutflow.core.orderpayment.TenderOption.SwipedGiftCard
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptEnabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration.SignatureDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration.SignatureEnabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipDisabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipEnabled
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity.HasAutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.AutoGratuity.NoAutoGratuity
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.Discount
import com.squareup.checkoutflow.datamodels.PaymentTypeInfo.PaymentInfo.CardLinkedDiscountedAmount.NoDiscount
import com.squareup.dagger.ActivityScope
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.protos.client.bills.Cart
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_SIGNATURE
import com.squareup.settings.server.Features.Feature.ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY
import com.squareup.settings.server.Features.Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION
import com.squareup.settings.server.Features.Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_DISCOUNTS
import com.squareup.settings.server.Features.Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_FEES
import com.squareup.settings.server.Features.Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_RULESET_VERSION_3
import java.util.Locale
import javax.inject.Inject

/**
 * Anvil binds this class as the PaymentProcessDeciderAnalytics implementation inside
 * ActivityScope. BillsCartConversionInfoAnalytics supplies the server-side cart conversion section
 * of the cart details.
 */
@ContributesBinding(ActivityScope::class)
class RealPaymentProcessDeciderAnalytics @Inject constructor(
  private val analytics: Analytics,
  private val features: Features,
  private val billsCartConversionInfoAnalytics: BillsCartConversionInfoAnalytics,
) : PaymentProcessDeciderAnalytics {
  /**
   * Every argument ends up in a single event. Nothing is returned, and the event is only sent
   * through analytics.logEvent.
   */
  override fun logPaymentRoutingDecisionEvent(
    tipConfiguration: TipConfiguration,
    signatureConfiguration: SignatureConfiguration,
    receiptConfiguration: ReceiptConfiguration,
    checkoutCart: CheckoutCart,
    merchantCanEditTipAmountAfterApproved: Boolean,
    chosenApi: ChosenApi,
    locale: Locale,
    merchantCountryCode: CountryCode,
    tenderType: TenderOption?,
    tenderSelectionConfig: PaymentProcessEntryPoint.CheckoutStart.TenderSelectionConfig?,
    routingFactors: List<String>,
    usingNativelyProvidedOrder: Boolean,
  ) {
    // The cart map gains a "usingNativelyProvidedOrder" entry through map-plus-pair. cartDetails
    // never produces that key, so the entry is added and nothing is overwritten. A null tender or
    // selection config is logged as an empty string rather than left out. For example, Cash gives
    // {"tenderType": "Cash"} and null gives {"tenderType": ""}. For a language-only Locale such as
    // Locale("en"), locale.country is an empty string.
    analytics.logEvent(
      PaymentRoutingDecisionEvent(
        cart_details = cartDetails(checkoutCart.billsCartProto) +
          ("usingNativelyProvidedOrder" to usingNativelyProvidedOrder),
        checkout_features = checkoutFeatures(
          tipConfiguration,
          signatureConfiguration,
          receiptConfiguration,
          merchantCanEditTipAmountAfterApproved,
        ),
        chosen_api = chosenApi.apiForLogging(),
        feature_flag_details = rolloutFeatureFlags(),
        locale_country = locale.country,
        locale_language = locale.language,
        routing_factors = routingFactors,
        tender_info = mapOf(
          "tenderType" to (tenderType?.nameForLogging() ?: "")
        ),
        tender_selection = mapOf(
          "tenderSelectionConfig" to (
              tenderSelectionConfig?.nameForLogging() ?: ""
              )
        ),
        user_country = merchantCountryCode.name,
      )
    )
  }

  /**
   * The property names are snake_case, and the title puts chosen_api into the text. Each routed
   * API therefore logs under its own "Checkout: Routed via …" name on the ACTION stream.
   */
  data class PaymentRoutingDecisionEvent(
    // Details of the bills cart being checked out.
    val cart_details: Map<String, Any?>,

    // Checkout settings which could control the checkout behavior such as tipping, signatures,
    // receipt etc.
    val checkout_features: Map<String, Any>,

    // Name of the chosen api.
    val chosen_api: String,

    // Feature flag values that could affect the routing decision.
    val feature_flag_details: Map<String, Any>,

    val locale_country: String,

    val locale_language: String,

    // Reason strings associated with this decision.
    val routing_factors: List<String>,

    // The tender the user chose; empty when none was chosen.
    val tender_info: Map<String, Any>,

    // The Terminal API tender selection config; empty when there is none.
    val tender_selection: Map<String, Any>,

    val user_country: String,
  ) : EventStreamEvent(
    EventStream.Name.ACTION,
    "Checkout: Routed via $chosen_api",
  )

  /**
   * Logged on the ERROR stream, it carries the provided order amount next to the transaction
   * amount so the two can be compared. The checkout client id may be null.
   */
  data class ProvidedOrderIncorrectTotalEvent(
    val order_amount: Long,
    val transaction_amount: Long,
    val checkout_client_id: String?,
  ) : EventStreamEvent(
    EventStream.Name.ERROR,
    "Provided order and transaction amounts mismatch",
  )

  /**
   * Groups the three settings sections under the keys "tip", "signature" and "receipt". Only the
   * tip section uses merchantCanEditTipAmountAfterApproved.
   */
  private fun checkoutFeatures(
    tipConfiguration: TipConfiguration,
    signatureConfiguration: SignatureConfiguration,
    receiptConfiguration: ReceiptConfiguration,
    merchantCanEditTipAmountAfterApproved: Boolean,
  ) = mapOf(
    "tip" to tipConfiguration.details(merchantCanEditTipAmountAfterApproved),
    "signature" to signatureConfiguration.details(),
    "receipt" to receiptConfiguration.details(),
  )

  /**
   * A disabled configuration logs only its enabled flag, while an enabled one expands into every
   * tip setting. Auto gratuity and the card-linked discount become nested maps. preAuthRequired is
   * not stored on the configuration; it is the negation of the merchant's post-approval edit
   * permission. When the merchant can edit the tip after approval, preAuthRequired is logged as
   * false.
   */
  private fun TipConfiguration.details(
    merchantCanEditTipAmountAfterApproved: Boolean,
  ): Map<String, Any> =
    when (this) {
      is TipDisabled -> mapOf("isTippingEnabled" to false)
      is TipEnabled -> mapOf(
        "isTippingEnabled" to true,
        "autoGratuity" to autoGratuity.details(),
        "cardLinkedDiscountedAmount" to cardLinkedDiscountedAmount.details(),
        "isUsingCustomAmounts" to isUsingCustomAmounts,
        "tipOptions" to tipOptions,
        "customTipMaxMoney" to customTipMaxMoney,
        "preAuthPreferred" to preAuthPreferred,
        "preAuthRequired" to !merchantCanEditTipAmountAfterApproved,
        "separateTipAndSigScreenSetting" to separateTipAndSigScreenSetting,
        "tipOnReceiptSetting" to tipOnReceiptSetting,
      )
    }

  /**
   * NoAutoGratuity is matched by equality rather than by `is`, while HasAutoGratuity is a type
   * check. The amount appears only in the second case, and the boolean key is always present.
   */
  private fun AutoGratuity.details(): Map<String, Any> =
    when (this) {
      NoAutoGratuity -> mapOf("autoGratuity" to false)
      is HasAutoGratuity -> mapOf(
        "autoGratuity" to true,
        "amount" to amount,
      )
    }

  /**
   * Follows the same pattern as auto gratuity. The "discount" flag is always logged, and "amount"
   * is added only for a Discount.
   */
  private fun CardLinkedDiscountedAmount.details(): Map<String, Any> =
    when (this) {
      NoDiscount -> mapOf("discount" to false)
      is Discount -> mapOf(
        "discount" to true,
        "amount" to amount,
      )
    }

  /**
   * An enabled configuration logs its no-signature-required permission and opt-in, the
   * card-not-present and card-on-file display settings, the optional-signature money limit, and
   * the business name and refund policy values.
   */
  private fun SignatureConfiguration.details(): Map<String, Any> =
    when (this) {
      is SignatureDisabled -> mapOf("isSignaturesEnabled" to false)
      is SignatureEnabled -> mapOf(
        "isSignaturesEnabled" to true,
        "merchantIsAllowedToNSR" to merchantIsAllowedToNSR,
        "merchantOptedInToNSR" to merchantOptedInToNSR,
        "showSignatureForCardNotPresent" to showSignatureForCardNotPresent,
        "showSignatureForCardOnFile" to showSignatureForCardOnFile,
        "signatureOptionalMaxMoney" to signatureOptionalMaxMoney,
        "businessName" to businessName,
        "refundPolicy" to refundPolicy,
      )
    }

  /**
   * An enabled receipt configuration adds only its SMS support. A disabled one logs just the flag.
   */
  private fun ReceiptConfiguration.details(): Map<String, Any> =
    when (this) {
      is ReceiptDisabled -> mapOf("isReceiptsEnabled" to false)
      is ReceiptEnabled -> mapOf(
        "isReceiptsEnabled" to true,
        "supportsSms" to supportsSms,
      )
    }

  /**
   * Feature flags relevant to the decider routing logic.
   */
  private fun rolloutFeatureFlags(): Map<String, Boolean> {
    // Routing methods without a rollout feature flag are logged as false.
    val unsupported = false

    // Each entry is read live from Features when the event is built, so two events can disagree if
    // a flag changes in between. The cash, other-tender and non-gift-card swipe routes have no
    // flag and are always logged as false.
    return mapOf<String, Boolean>(
      "canRouteCashEnabled" to unsupported,

      "canRouteDigitalReceiptsEnabled" to features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT),

      "canRouteOtherTenderEnabled" to unsupported,

      "canRouteSwipesExcludingGiftCardsEnabled" to unsupported,

      "canRouteToOrdersBaseFeatureFlagEnabled" to features.isEnabled(CAN_USE_ORDERS_CHECKOUT),

      "canRouteToBuyerCheckoutForTerminalApi" to
        features.isEnabled(ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY),

      "canShowSignatureScreenEnabled" to features.isEnabled(CAN_USE_ORDERS_CHECKOUT_SIGNATURE),

      "canShowPaperReceipt" to features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_PAPER_RECEIPT),

      "canShowPreAuthTipping" to features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING),

      "canShowPostAuthTipping" to features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING),

      "includeBillsCartInRequest" to features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION),
    )
  }

  /**
   * totalMoney uses a safe call, so it is null when the cart has no amounts. That is why this map,
   * unlike the others, allows null values. Each boolean comes from a Cart extension function. The
   * conversion info receives the cart along with the current fees, discounts and ruleset-version-3
   * flags, in that order.
   */
  private fun cartDetails(cart: Cart): Map<String, Any?> =
    mapOf(
      "totalMoney" to cart.amounts?.total_money,
      "containsSingleCustomAmountItemization" to
        cart.isSupportedUninterestingSingleCustomAmountLineItem(),
      "hasDiningOption" to cart.hasDiningOption(),
      "hasDiscounts" to cart.hasDiscounts(),
      "hasFees" to cart.hasTaxes(),
      "hasOpenTicket" to cart.isOpenTicket(),
      "hasFulfillmentCreationDetails" to cart.hasFulfillmentCreationDetails(),
      "server_side_bill_cart_conversion_info" to
        billsCartConversionInfoAnalytics.serverSideBillCartConversionInfo(
          cart,
          features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_FEES),
          features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_DISCOUNTS),
          features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_RULESET_VERSION_3)
        )
    )

  /**
   * The when is used as an expression and has no else branch, so it must cover every TenderOption.
   * Any new option needs a label here before the code compiles. Manual entries are logged as
   * "Keyed", and gift cards are labelled separately from other cards.
   */
  private fun TenderOption.nameForLogging() = when (this) {
    ManualCardEntry -> "Keyed Card"
    ManualGiftCardEntry -> "Keyed (Gift) Card"
    CardPresent -> "Card Present"
    SwipedCard -> "Swiped Card"
    SwipedGiftCard -> "Swiped Gift Card"
    Cash -> "Cash"
    Other -> "Other"
  }

  /**
   * This when has only one branch, for Terminal API buyer checkout. Because there is no else, any
   * added TenderSelectionConfig case needs a label here before the code compiles.
   */
  private fun PaymentProcessEntryPoint.CheckoutStart.TenderSelectionConfig.nameForLogging() = when (this) {
    PaymentProcessEntryPoint.CheckoutStart.TenderSelectionConfig.TerminalApiOnlyBuyerCheckout ->
      "Terminal API (Buyer Checkout)"
  }
}
