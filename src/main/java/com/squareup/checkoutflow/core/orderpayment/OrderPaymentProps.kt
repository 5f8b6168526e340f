/*
 * Holds the inputs for taking a payment against an order and maps each payment type to its tender
 * option. The props class only groups values and has no behaviour. The mapping is a single
 * exhaustive `when` expression.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.CountryCode
import com.squareup.checkoutflow.datamodels.CheckoutSettingConfigurations
import com.squareup.orders.model.Order
import com.squareup.protos.client.bills.Cart
import com.squareup.protos.common.Money
import com.squareup.sdk.reader2.services.payment.PaymentAttribution
import java.util.Locale

/**
 * The money, configuration and behaviour fields are required, while the app fee, note, reference
 * ID, customer ID and cart proto may be null.
 */
data class OrderPaymentProps(
  val order: Order,
  val amountDue: Money,
  val appFee: Money?,
  val note: String?,
  val referenceId: String?,
  val customerId: String?,
  val defaultBuyerLocale: Locale,
  val countryCode: CountryCode,
  val tipConfiguration: CheckoutSettingConfigurations.TipConfiguration,
  val signatureConfiguration: CheckoutSettingConfigurations.SignatureConfiguration,
  val receiptConfiguration: CheckoutSettingConfigurations.ReceiptConfiguration,
  val paymentAttribution: PaymentAttribution,
  val showCcpaNotice: Boolean,
  val merchantCanEditTipAmountAfterApproved: Boolean,
  val tipBehavior: SposTipBehavior,
  val signatureBehavior: SposSignatureBehavior,
  val billsCartProto: Cart?,
  val includeBillsCartInRequest: Boolean,
  val startAtStep: PaymentType.StartAtStep,
  val createOrderMode: CreateOrderMode,
  val paymentCompletion: PaymentCompletionSetting,
  val allowPartialAuthorization: Boolean
)

/**
 * Convert PaymentType to TenderOption.
 */
fun PaymentType.toTenderOption(): TenderOption = when (this) {
  is PaymentType.ManualCardEntry ->
    if (this.isGiftCard) TenderOption.ManualGiftCardEntry else TenderOption.ManualCardEntry
  is PaymentType.Swipe -> if (this.isGiftCard) TenderOption.SwipedGiftCard else TenderOption.SwipedCard
  is PaymentType.Cash -> TenderOption.Cash
  is PaymentType.Other -> TenderOption.Other
  /**
   * `CardPresent` is matched by equality, not `is`, so it is a single object. Because the `when`
   * has no `else`, a new `PaymentType` subtype will not compile until it gets a branch here. Only
   * the manual-entry and swipe branches read `isGiftCard`. For example, a `Swipe` with
   * `isGiftCard` set to true maps to `SwipedGiftCard`.
   */
  PaymentType.CardPresent -> TenderOption.CardPresent
}
