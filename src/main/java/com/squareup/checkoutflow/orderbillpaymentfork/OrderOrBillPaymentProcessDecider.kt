/*
 * Decides whether a checkout payment is processed through the orders payment engine or through
 * bills, by inspecting the bills cart proto together with feature flags and the checkout's tip,
 * signature and receipt settings. The decider collects a list of readable reasons ("factors")
 * against orders, and the Cart extension functions feed the cart-related reasons. An empty list
 * routes through orders with the cart total; any reason routes through bills with the reasons
 * joined into one string. Both outcomes are logged through the analytics interface along with the
 * factors.
 */
package com.squareup.checkoutflow.orderbillpaymentfork

import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics.ChosenApi
import com.squareup.checkoutflow.core.orderpayment.TenderOption
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.ReceiptConfiguration.ReceiptEnabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.SignatureConfiguration.SignatureEnabled
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations.TipConfiguration.TipEnabled
import com.squareup.money.MoneyMath
import com.squareup.money.isNotNullOrZero
import com.squareup.money.isNullOrZero
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.client.bills.Itemization
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING
import com.squareup.settings.server.Features.Feature.CAN_USE_ORDERS_CHECKOUT_SIGNATURE
import com.squareup.settings.server.Features.Feature.ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY
import com.squareup.settings.server.Features.Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION
import com.squareup.settings.server.Features.Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_DISCOUNTS
import com.squareup.settings.server.Features.Feature.ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_FEES
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider

/**
 * True only if the cart has:
 * - Single custom amount line item
 * - No other line items
 * - No discounts, taxes, surcharges, or tips
 * - No special customizations or other attributes
 */
fun Cart.isSupportedUninterestingSingleCustomAmountLineItem(): Boolean {
  // Cart-level totals must carry no discount, surcharge, tax or tip; a null money counts the same
  // as zero.
  val isUninterestingCart = all(
      amounts.discount_money.isNullOrZero,
      amounts.surcharge_money.isNullOrZero,
      amounts.tax_money.isNullOrZero,
      amounts.tip_money.isNullOrZero
  )

  // The cart must have no fee, discount, void or surcharge entries and no rounding adjustment;
  // null lists pass the same as empty ones.
  val itemsAreAllZero = all(
      line_items.fee.isNullOrEmpty(),
      line_items.discount.isNullOrEmpty(),
      line_items.rounding_adjustment == null,
      line_items.void_itemization.isNullOrEmpty(),
      line_items.surcharge.isNullOrEmpty()
  )

  // singleOrNull yields null for zero itemizations or for two or more, so the trailing ?: false
  // rejects both. The quantity is compared as text with BigDecimal.ONE.toPlainString(), which is
  // "1", so a quantity stored as "1.0" fails.
  val singleItemIsSupported = line_items.itemization.singleOrNull()?.let { itemization ->
    val basicValidation = all(
        itemization.amounts.item_variation_price_times_quantity_money != null,
        itemization.itemization_id_pair != null,
        itemization.quantity == BigDecimal.ONE.toPlainString(),
        itemization.measurement_unit == null,
        itemization.quantity_entry_type == Itemization.QuantityEntryType.MANUALLY_ENTERED
    )

    // The && skips the second check set when basicValidation is false. The configured price and
    // the unit price must both equal the price-times-quantity amount, which holds when a single
    // custom amount of, say, 5.00 has quantity one.
    basicValidation && all(
        itemization.configuration?.backing_type == Itemization.Configuration.BackingType.CUSTOM_AMOUNT,
        itemization.configuration?.category == null,
        itemization.configuration?.selected_options == null,
        MoneyMath.isEqualNullSafe(
            itemization.configuration?.item_variation_price_money,
            itemization.amounts.item_variation_price_times_quantity_money
        ),
        itemization.write_only_backing_details.let {
          // When the backing details are null, every safe call yields null and this block passes.
          all(
              it?.menu == null,
              it?.category == null,
              it?.item == null,
          )
        },
        itemization.amounts.discount_money.isNullOrZero,
        itemization.amounts.tax_money.isNullOrZero,
        MoneyMath.isEqualNullSafe(
            itemization.amounts.item_variation_price_money,
            itemization.amounts.item_variation_price_times_quantity_money
        ),
        itemization.employee_attributions.isNullOrEmpty(),
        itemization.feature_details.let {
          // A null feature_details passes, because each safe-call chain yields null and
          // isNullOrEmpty() is true on null.
          all(
              it?.appointments_service_details == null,
              it?.course_id_pair == null,
              it?.inherited_itemization_details == null,
              it?.kitchen_display == null,
              it?.pricing_engine_state?.blacklisted_discount_ids.isNullOrEmpty(),
              it?.pricing_engine_state?.blocklisted_tax_ids.isNullOrEmpty(),
              it?.seating == null,
          )
        }
    )
  } ?: false
  // The result is true only when the cart totals, the cart-level entries and the single
  // itemization all pass.
  return isUninterestingCart && itemsAreAllZero && singleItemIsSupported
}

/**
 * The arguments of a vararg call are all evaluated before the check runs, so unlike && this never
 * short-circuits.
 */
private fun all(vararg conditions: Boolean) = conditions.all { it }

/**
 * Whether the cart or any of its itemizations carries taxes, fees or surcharges.
 */
fun Cart.hasTaxes() =
  (line_items.surcharge.isNotEmpty() or
  line_items.fee.isNotEmpty() or
  amounts.tax_money.isNotNullOrZero()) or
  /**
   * Fees and surcharges count as taxes here. An itemization with null amounts counts as untaxed.
   * The infix `or` evaluates every operand.
   */
  line_items.itemization.any {
    it.amounts?.tax_money?.isNotNullOrZero() ?: false
  }

fun Cart.hasDiscounts() =
  (line_items.discount.isNotEmpty() or amounts.discount_money.isNotNullOrZero()) or
    /**
     * An itemization-level discount is enough, even when the cart-level discount list and total
     * are empty.
     */
    line_items.itemization.any {
      it.amounts?.discount_money?.isNotNullOrZero() ?: false
    }

fun Cart.hasDiningOption(): Boolean {
  return line_items.default_dining_option != null
}

fun Cart.isOpenTicket(): Boolean {
  return feature_details?.open_ticket != null
}

fun Cart.hasFulfillmentCreationDetails(): Boolean {
  // Comparing with true turns a null anywhere in the chain into false.
  return feature_details?.order_details?.fulfillment_creation_details?.isNotEmpty() == true
}

fun Cart.hasOrderTicket(): Boolean {
  // A kitchen printing entry with an empty or null name does not count as a ticket.
  return feature_details?.kitchen_printing?.name?.isNotEmpty() ?: false
}

/**
 * Routes a payment through the orders payment engine when the rollout flags allow every part of
 * it (the entry point or tender, the cart's contents, tipping, signature and receipt), and
 * through bills otherwise. Each decision is logged with the factors that sent it to bills.
 */
class OrderOrBillPaymentProcessDecider @Inject constructor(
  private val features: Features,
  private val settings: AccountStatusSettings,
  private val localeProvider: Provider<Locale>,
  private val analytics: PaymentProcessDeciderAnalytics,
) : PaymentProcessDecider {

  /**
   * Every check appends its reason rather than returning early, so the logged factors list every
   * cause that sent the payment to bills.
   */
  override fun shouldProcessPaymentUsingPaymentV2(
    entryPoint: PaymentProcessEntryPoint,
    checkoutCart: CheckoutCart,
    tipConfiguration: TipConfiguration,
    signatureConfiguration: SignatureConfiguration,
    receiptConfiguration: ReceiptConfiguration
  ): PaymentProcessDecision {
    // The cart checks read the bills proto, but the whole CheckoutCart is passed on with an orders
    // decision.
    val cart = checkoutCart.billsCartProto
    val factors = mutableListOf<String>()
    if (!features.isEnabled(CAN_USE_ORDERS_CHECKOUT)) factors += "Orders checkout is off"
    // CheckoutStart depends only on the third-party buyer checkout flag. ProcessTender passes only
    // for card-present or manual card entry tenders. UnsupportedTender always adds a reason.
    when (entryPoint) {
      is PaymentProcessEntryPoint.CheckoutStart ->
        if (!features.isEnabled(ORDERS_INTEGRATION_CHECKOUT_TERMINAL_API_BUYER_CHECKOUT_FOR_THIRD_PARTY)) {
          factors += "Terminal API buyer checkout is off"
        }
      is PaymentProcessEntryPoint.ProcessTender ->
        if (entryPoint.tenderOption !in ROUTABLE_TENDERS) factors += "Tender not supported"
      PaymentProcessEntryPoint.UnsupportedTender -> factors += "Tender not supported"
    }
    // Ticket, dining option and fulfillment reasons are added regardless of the cart's shape.
    factors += cartFactors(cart)
    if (tipConfiguration is TipEnabled) {
      val preAuth = features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_PRE_AUTH_TIPPING)
      val postAuth = features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING)
      // Pre-auth support allows any tipping. Without it, post-auth tipping can still go to orders
      // unless pre-auth is preferred. For example, with pre-auth off, post-auth on and
      // preAuthPreferred false, no reason is added; if preAuthPreferred is true, the payment goes
      // to bills.
      if (!preAuth && (tipConfiguration.preAuthPreferred || !postAuth)) factors += "Tipping not supported"
    }
    if (signatureConfiguration is SignatureEnabled && !features.isEnabled(CAN_USE_ORDERS_CHECKOUT_SIGNATURE)) {
      factors += "Signature not supported"
    }
    if (receiptConfiguration is ReceiptEnabled &&
      !features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_DIGITAL_RECEIPT)
    ) {
      factors += "Receipt not supported"
    }
    val amountDue = cart.amounts?.total_money
    // A missing total becomes a reason, so the orders branch below is reached only with a non-null
    // amountDue, and the !! there cannot throw.
    if (amountDue == null) factors += "Cart has no total"

    val decision = if (factors.isEmpty()) {
      PaymentProcessDecision.RouteThroughOrders(amountDue!!, checkoutCart)
    } else {
      // joinToString uses ", ", giving for example "Orders checkout is off, Cart has a ticket".
      PaymentProcessDecision.RouteThroughBills(factors.joinToString())
    }
    // The event is logged for both outcomes. Only one of tenderType and tenderSelectionConfig can
    // be non-null, depending on the entry point subtype; for UnsupportedTender both are null.
    analytics.logPaymentRoutingDecisionEvent(
      tipConfiguration = tipConfiguration,
      signatureConfiguration = signatureConfiguration,
      receiptConfiguration = receiptConfiguration,
      checkoutCart = checkoutCart,
      merchantCanEditTipAmountAfterApproved =
        features.isEnabled(CAN_USE_ORDERS_CHECKOUT_FOR_POST_AUTH_TIPPING),
      chosenApi = if (decision is PaymentProcessDecision.RouteThroughOrders) ChosenApi.Orders else ChosenApi.Bills,
      locale = localeProvider.get(),
      merchantCountryCode = settings.merchantLocationSettings.countryCode,
      tenderType = (entryPoint as? PaymentProcessEntryPoint.ProcessTender)?.tenderOption,
      tenderSelectionConfig = (entryPoint as? PaymentProcessEntryPoint.CheckoutStart)?.tenderSelectionConfig,
      routingFactors = factors,
    )
    // The decision is returned after logging, so the analytics event always precedes the caller's
    // handling.
    return decision
  }

  /**
   * A single custom amount always goes; an itemized cart only when the server converts it and
   * allows its fees and discounts. Tickets, dining options and fulfillments stay with bills.
   */
  private fun cartFactors(cart: Cart): List<String> {
    val factors = mutableListOf<String>()
    // A cart that passes the single custom amount check needs no itemized-conversion flags at all.
    if (!cart.isSupportedUninterestingSingleCustomAmountLineItem()) {
      // Without server conversion, any other cart shape gets one reason, and the tax and discount
      // checks are skipped.
      if (!features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION)) {
        factors += "Cart is not a single custom amount"
      } else {
        // The fees flag covers everything hasTaxes reports, including taxes and surcharges as well
        // as fees.
        if (cart.hasTaxes() && !features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_FEES)) {
          factors += "Cart has fees"
        }
        if (cart.hasDiscounts() &&
          !features.isEnabled(ORDERS_ITEMIZED_CART_SERVER_CONVERSION_ALLOWS_DISCOUNTS)
        ) {
          factors += "Cart has discounts"
        }
      }
    }
    // An open ticket and a named kitchen printing ticket produce the same single reason, even when
    // both are present.
    if (cart.isOpenTicket() || cart.hasOrderTicket()) factors += "Cart has a ticket"
    if (cart.hasDiningOption()) factors += "Cart has a dining option"
    if (cart.hasFulfillmentCreationDetails()) factors += "Cart has fulfillments"
    return factors
  }

  private companion object {
    /**
     * Only these two tenders may take the orders path when the entry point is ProcessTender.
     */
    val ROUTABLE_TENDERS = setOf(TenderOption.CardPresent, TenderOption.ManualCardEntry)
  }
}
